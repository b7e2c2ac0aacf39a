package app.activities;

import android.view.View;

/**
 * Forwards a report tap; the position indexes filteredActivities, not the unfiltered activities.
 */
class ActivityReportClickListener implements View.OnClickListener {
    final ActivityAdapter listener;
    final int position;

    ActivityReportClickListener(ActivityAdapter messageAdapter, int i) {
        this.listener = messageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.listener.listener.onReport(this.position);
    }
}
