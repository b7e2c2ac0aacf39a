/*
 * Forwards a tap on a row's delete icon to the adapter's listener, passing the row position
 * captured when the row was bound.
 */
package app.activities;

import android.view.View;

class ActivityDeleteClickListener implements View.OnClickListener {
    final ActivityAdapter adapter;
    final int position;

    ActivityDeleteClickListener(ActivityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onDelete(this.position);
    }
}
