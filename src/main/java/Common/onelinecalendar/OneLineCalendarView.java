package Common.onelinecalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import Common.theme.ColorPrefs;

/**
 * A one-line calendar: the month's name between previous and next arrows, over one scrolling row
 * of that month's days. Today is selected at first. A tapped day goes to the listener's
 * onDateSelected and is marked when it returns true; each day's tag is its date as yyyy-MM-dd.
 */
public class OneLineCalendarView extends LinearLayout {

    private final TextView monthTitle;
    private final HorizontalScrollView scroller;
    private final LinearLayout dayRow;
    private final Calendar month = Calendar.getInstance();
    private final SimpleDateFormat dayKey = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private String selectedDay;
    private DateSelectionListener listener;

    public OneLineCalendarView(Context context) {
        this(context, null);
    }

    public OneLineCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectedDay = dayKey.format(month.getTime());
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "\u2039", -1);
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        TextView next = arrow(context, "\u203A", 1);
        header.addView(previous);
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        dayRow = new LinearLayout(context);
        scroller.addView(dayRow);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    public void setOnDateClickListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    private TextView arrow(Context context, String text, final int step) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextSize(22);
        arrow.setPadding(24, 8, 24, 8);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, step);
                showMonth();
                if (listener != null) {
                    listener.onCalendarChanged();
                }
            }
        });
        return arrow;
    }

    private void showMonth() {
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        dayRow.removeAllViews();
        Calendar day = (Calendar) month.clone();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        View selected = null;
        for (int i = 0; i < days; i++) {
            View cell = dayCell(day.getTime());
            dayRow.addView(cell);
            if (cell.getTag().equals(selectedDay)) {
                selected = cell;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        mark();
        if (selected != null) {
            final View target = selected;
            scroller.post(new Runnable() {
                @Override
                public void run() {
                    scroller.scrollTo(target.getLeft(), 0);
                }
            });
        }
    }

    private View dayCell(final Date date) {
        Context context = getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(20, 8, 20, 8);
        cell.setTag(dayKey.format(date));
        TextView weekday = new TextView(context);
        weekday.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(date));
        TextView number = new TextView(context);
        number.setText(new SimpleDateFormat("d", Locale.getDefault()).format(date));
        number.setTextSize(18);
        cell.addView(weekday);
        cell.addView(number);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !listener.isSelectable()) {
                    return;
                }
                if (listener == null || listener.onDateSelected(date)) {
                    selectedDay = dayKey.format(date);
                    mark();
                }
            }
        });
        return cell;
    }

    /**
     * The selected day gets the top bar's colour with white text; the others are plain.
     */
    private void mark() {
        int accent = Color.parseColor(ColorPrefs.getTopBarColor(getContext()));
        for (int i = 0; i < dayRow.getChildCount(); i++) {
            LinearLayout cell = (LinearLayout) dayRow.getChildAt(i);
            boolean on = cell.getTag().equals(selectedDay);
            cell.setBackgroundColor(on ? accent : Color.TRANSPARENT);
            for (int j = 0; j < cell.getChildCount(); j++) {
                ((TextView) cell.getChildAt(j)).setTextColor(on ? Color.WHITE : Color.BLACK);
            }
        }
    }
}
