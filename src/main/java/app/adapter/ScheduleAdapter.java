/*
 * Lists a doctor's schedule slots in a `RecyclerView`, one time range per row. Binding formats the
 * start and end times with `AppUtils.formatTime`. Each row gets a `DoctorClickListener`, which
 * turns a tap into a booking request with that slot's data.
 */
package app.adapter;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.slot.Slot;

import com.brarozo.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    /**
     * The initial list is discarded in the constructor, so the adapter reads the caller's list
     * directly.
     */
    private List<Slot> items = new ArrayList<Slot>();
    private int selectedPosition = -1;
    private Context context;

    public ScheduleAdapter(Context context, List<Slot> rowItem) {
        this.context = context;
        this.items = rowItem;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, final int position) {
        final Slot rowItem = items.get(position);

        // The raw start time is kept and formatted below. The end time is formatted right away, so
        // the emptiness check applies to the formatted end.
        final String timeFrom = rowItem.getApptStartTime();
        final String timeTo = AppUtils.formatTime(rowItem.getApptEndTime());
        String timeFromFormat = AppUtils.formatTime(timeFrom);

        String fullTime = "";
        // A range is shown only when the formatted end is non-null and not blank. Start `A` with
        // end `B` gives `"A - B"`, while a blank end gives just `"A"`.
        if ((timeTo != null) && !timeTo.trim().equalsIgnoreCase("")) {
            fullTime = timeFromFormat + " - " + timeTo;
        } else
            fullTime = timeFromFormat;

        holder.timeText.setText(fullTime);

        // Rebuilt per bind so the tap refers to this position's slot.
        holder.mainLayout.setOnClickListener(new DoctorClickListener(this,rowItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent for layout params without attaching, as the `RecyclerView` adds the view
        // itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_schedule_lay, parent, false);
        return new ScheduleViewHolder(convertView);
    }

    class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public MyTextView_Regular timeText;

        /**
         * Child views are looked up once per holder and reused on every later bind.
         */
        public ScheduleViewHolder(View itemView) {
            super(itemView);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.LinearLayout_MainLay);
            this.timeText = (MyTextView_Regular) itemView.findViewById(R.id.MyTextView_Regular_Time);
        }
    }
}
