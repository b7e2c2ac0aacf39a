/*
 * Binds time slots to cards in a RecyclerView. Each card shows the slot's start time in 12-hour
 * form and a green or red dot for availability, and tapping it hands the slot to a
 * WeekViewClickListener. Cards slide in the first time their position is bound while scrolling
 * forward, which lastAnimatedPosition tracks across binds.
 */
package app.adapter;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.slot.Slot;

import com.brarozo.R;

import java.util.ArrayList;
import java.util.List;

public class WeekViewAdapter extends RecyclerView.Adapter<WeekViewAdapter.WeekViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the one passed in, which is held by reference.
     */
    private List<Slot> items = new ArrayList();
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate. It only grows, so
     * rows scrolled back to, or rebound after a data change, don't animate again.
     */
    private int lastAnimatedPosition = -1;

    class WeekViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView iconView;
        public LinearLayout mainLayout;
        public MyTextView_Regular timeText;

        public WeekViewHolder(View itemView) {
            super(itemView);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.LinearLayout_MainLay);
            this.timeText = (MyTextView_Regular) itemView.findViewById(R.id.MyTextView_Regular_Time);
            this.iconView = (ImageView) itemView.findViewById(R.id.ImageView_Icon);
            this.cardView = (CardView) itemView.findViewById(R.id.card_view);
        }
    }

    public WeekViewAdapter(Context context, List<Slot> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached, since
        // RecyclerView adds the view itself.
        return new WeekViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_weekview_lay, parent, false));
    }

    @Override
    public void onBindViewHolder(WeekViewHolder holder, int position) {
        Slot item = this.items.get(position);
        item.getId();
        item.getDoctorId();
        item.getApptDate();
        String startTime = item.getApptStartTime();
        item.getApptEndTime();
        item.getPatientId();
        String availableStatus = item.getAvailableStatus();
        String time12 = AppUtils.formatTime(startTime);
        holder.timeText.setText(time12);
        // Only status "Y" (free), in any case, shows green. Any other value shows red, including an
        // empty one. The status must not be null, since equalsIgnoreCase is called on it.
        if (availableStatus.equalsIgnoreCase("Y")) {
            holder.iconView.setImageResource(R.drawable.green_dot);
        } else {
            holder.iconView.setImageResource(R.drawable.red_dot);
        }
        // A new listener is set on each bind, so a recycled card clicks through to the slot it now
        // shows.
        holder.mainLayout.setOnClickListener(new WeekViewClickListener(this, item));
        animateItem(holder.cardView, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    private void animateItem(View viewToAnimate, int position) {
        // After binding positions 0 to 5, lastAnimatedPosition is 5. Scrolling back to 3 skips the
        // animation, while binding 6 animates and moves the mark to 6.
        if (position > this.lastAnimatedPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.slide_pright));
            this.lastAnimatedPosition = position;
        }
    }
}
