/*
 * Click handler that shows the activity's popupMenu, which showFilterMenu or showCompletedMenu
 * rebuilt on the most recent selection of page 1 or 2.
 */
package com.brarozo.My_Activities.My_Activities_View;

import android.view.View;

class FilterClickListener implements View.OnClickListener{


    final My_Activities_View activity;

    FilterClickListener(My_Activities_View activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupMenu.show();
    }
}
