// Stand-in for belka AndroidToggleSwitch (not served): a row of text toggles; the checked ones take the active
// background colour, and each change is reported to the listener.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseToggleSwitch extends LinearLayout {
    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    final List<TextView> toggles = new ArrayList<>();
    private int activeBgColor = Color.parseColor("#009688");
    private final int inactiveBgColor = Color.parseColor("#EEEEEE");
    OnToggleSwitchChangeListener listener;

    /** The app's layout names no labels, so the defaults show. */
    BaseToggleSwitch(Context context, AttributeSet attrs, String defaultLeft, String defaultRight) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addToggle(defaultLeft);
        addToggle(defaultRight);
    }

    private void addToggle(String label) {
        final TextView toggle = new TextView(getContext());
        toggle.setText(label);
        toggle.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, pad, pad, pad);
        final int position = toggles.size();
        toggle.setOnClickListener(v -> onToggleClicked(position));
        toggles.add(toggle);
        addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        paint(toggle);
    }

    abstract void onToggleClicked(int position);

    void setChecked(int position, boolean checked) {
        TextView toggle = toggles.get(position);
        toggle.setSelected(checked);
        paint(toggle);
    }

    private void paint(TextView toggle) {
        toggle.setBackgroundColor(toggle.isSelected() ? activeBgColor : inactiveBgColor);
        toggle.setTextColor(toggle.isSelected() ? Color.WHITE : Color.DKGRAY);
    }

    public void setActiveBgColor(int color) {
        activeBgColor = color;
        for (TextView toggle : toggles) {
            paint(toggle);
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }
}
