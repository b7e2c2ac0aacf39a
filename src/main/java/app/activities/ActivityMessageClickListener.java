package app.activities;

import android.view.View;

/**
 * Forwards a message tap; the position indexes filteredActivities, not the unfiltered activities.
 */
class ActivityMessageClickListener implements View.OnClickListener {
    final ActivityAdapter listener;
    final int position;

    ActivityMessageClickListener(ActivityAdapter messageAdapter, int i) {
        this.listener = messageAdapter;
        this.position = i;
    }
    @Override
    public void onClick(View view) {
        this.listener.listener.onMessage(this.position);
    }
}
