/*
 * Builds the swipe menu for each Patient_Members row, with a single white-titled Delete item.
 */
package com.brarozo;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class PatientMemberSwipeMenuCreator implements SwipeMenuCreator {
    final Patient_Members members;

    PatientMemberSwipeMenuCreator(Patient_Members members) {
        this.members = members;
    }

    @Override
    public void create(SwipeMenu menu) {

        SwipeMenuItem deleteItem = new SwipeMenuItem(members.getApplicationContext());
        deleteItem.setBackground(R.drawable.round_delete_layout);
        // The screen's dpToPx converts 110 dp to pixels, so the item's width matches across screen
        // densities.
        deleteItem.setWidth(members.dpToPx(110));
        // This title must stay "Delete", because PatientMemberSwipeItemListener compares against
        // it.
        deleteItem.setTitle("Delete");
        deleteItem.setTitleSize(16);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);

    }
}
