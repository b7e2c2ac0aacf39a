/*
 * Handler for dialog buttons; the permission dialog's Ok button uses it to finish the report PDF
 * screen, whatever button index arrives.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final PDF_File_Screen_ViewDrh screen;

    FinishDialogListener(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        screen.finish();
    }
}
