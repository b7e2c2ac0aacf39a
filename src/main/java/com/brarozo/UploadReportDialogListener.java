/*
 * Dialog click handler for Upload_User_Report that hides the document layout and clears
 * selectedReport, so no report stays selected.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.view.View;

class UploadReportDialogListener implements DialogInterface.OnClickListener {
    final Upload_User_Report report;

    UploadReportDialogListener(Upload_User_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        report.docLayout.setVisibility(View.GONE);
        report.selectedReport = "";
    }
}
