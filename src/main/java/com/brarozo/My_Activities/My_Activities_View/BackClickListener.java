/*
 * Click handler that closes the activity it was built with, by calling finish() on every click.
 */
package com.brarozo.My_Activities.My_Activities_View;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final My_Activities_View activity;

    BackClickListener(My_Activities_View activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
