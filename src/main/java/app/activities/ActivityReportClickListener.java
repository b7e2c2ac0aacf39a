/*
 * Forwards a tap on a row's report area to the adapter's listener, passing the row position
 * captured at bind time.
 */
package app.activities;

import android.view.View;

class ActivityReportClickListener implements View.OnClickListener {
    final ActivityAdapter adapter;
    final int position;

    ActivityReportClickListener(ActivityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onReport(this.position);
    }
}
