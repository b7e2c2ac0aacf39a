package com.brarozo;

import android.graphics.Color;

class PatientMemberSwipeMenuCreator implements com.baoyz.swipemenulistview.c_2 {
    final Patient_Members members;

    PatientMemberSwipeMenuCreator(Patient_Members members) {
        this.members = members;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.a_2 menu) {

        // Each row gets one "Delete" item.
        com.baoyz.swipemenulistview.d_2 deleteItem = new com.baoyz.swipemenulistview.d_2(members.getApplicationContext());
        deleteItem.a(R.drawable.round_delete_layout);
        // 110 is in dp and is converted to pixels for the current density.
        deleteItem.d(members.dpToPx(110));
        // This title must match the text PatientMemberSwipeItemListener compares before opening
        // the delete dialog.
        deleteItem.a("Delete");
        deleteItem.c(16);
        deleteItem.b(Color.WHITE);
        menu.a(deleteItem);

    }
}
