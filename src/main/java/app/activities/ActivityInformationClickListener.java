/*
 * Forwards a tap on a row's information icon to the adapter's ActivityActionListener, passing the
 * position captured at bind time.
 */
package app.activities;

import android.view.View;

class ActivityInformationClickListener implements View.OnClickListener {
    final ActivityAdapter adapter;
    final int position;

    ActivityInformationClickListener(ActivityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onInformation(this.position);
    }
}
