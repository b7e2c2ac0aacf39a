/*
 * Swipe menu handler that records which member row was swiped and opens the delete dialog when the
 * Delete item is tapped.
 */
package com.brarozo;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class PatientMemberSwipeItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final Patient_Members members;

    PatientMemberSwipeItemListener(Patient_Members members) {
        this.members = members;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        String ButtonName = menu.getMenuItem(index).getTitle();
        // The index is stored before the title check, so MemberDeleteConfirmListener later reads
        // this row.
        members.index = position;

        if (ButtonName.equalsIgnoreCase("Delete")) {
            members.showDeleteDialog();
        }

        // Returning false lets the swipe list close the open menu.
        return false;
    }
}
