/*
 * Confirm handler for deleting a family member on Patient_Members. It reads the record id at the
 * swiped index and asks the screen to delete that member.
 */
package com.brarozo;

import android.content.DialogInterface;

import Common.AppUtils;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class MemberDeleteConfirmListener implements DialogInterface.OnClickListener {
    final Patient_Members members;

    MemberDeleteConfirmListener(Patient_Members members) {
        this.members = members;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(members)) {
            // members.index is set by the swipe handler.
            String recordId = members.members.get(members.index).getRecordId();
            members.deleteMember(recordId);
        } else {
            // When offline, nothing is deleted; only the Internet_error snackbar appears.
            SnackbarManager.show(Snackbar.with(members).text(R.string.Internet_error));
        }
    }
}
