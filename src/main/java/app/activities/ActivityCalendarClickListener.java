/*
 * Forwards a tap on a row's calendar icon to the adapter's ActivityActionListener, passing the
 * booking id captured at bind time.
 */
package app.activities;

import android.view.View;

class ActivityCalendarClickListener implements View.OnClickListener {
    final ActivityAdapter listener;
    final String item;

    ActivityCalendarClickListener(ActivityAdapter messageAdapter, String str) {
        this.listener = messageAdapter;
        this.item = str;
    }

    @Override
    public void onClick(View view) {
        this.listener.listener.onCalendar(this.item);
    }
}
