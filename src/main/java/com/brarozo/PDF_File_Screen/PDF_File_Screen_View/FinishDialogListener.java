/*
 * Dialog button handler that closes the PDF screen: the activity finishes whatever button index is
 * passed.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final PDF_File_Screen_View screen;

    FinishDialogListener(PDF_File_Screen_View screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        screen.finish();
    }
}
