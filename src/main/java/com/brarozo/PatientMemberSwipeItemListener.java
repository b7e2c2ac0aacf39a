package com.brarozo;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class PatientMemberSwipeItemListener implements SwipeMenuListView.a_2 {
    final Patient_Members members;

    PatientMemberSwipeItemListener(Patient_Members members) {
        this.members = members;
    }

    @Override
    public boolean a(int position, com.baoyz.swipemenulistview.a_2 menu, int index) {

        String ButtonName = menu.a(index).c();
        // This is stored for every button, before the title check, and MemberDeleteConfirmListener
        // reads it to pick the record.
        members.index = position;

        if (ButtonName.equalsIgnoreCase("Delete")) {
            members.showDeleteDialog();
        }

        return false;
    }
}
