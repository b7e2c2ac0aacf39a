/*
 * Dialog button handler for Upload_User_Report whose onClick takes no action of its own.
 */
package com.brarozo;

import android.content.DialogInterface;

class UploadReportDialogListener2 implements DialogInterface.OnClickListener {
    final Upload_User_Report report;

    UploadReportDialogListener2(Upload_User_Report upload_User_Report) {
        this.report = upload_User_Report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
