/*
 * Back handler for the report PDF screen: deletes the file pdfFile points to, if it is set and
 * exists on disk, then finishes the activity.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import android.view.View;

class DeleteFileClickListener implements View.OnClickListener {

    final PDF_File_Screen_ViewDrh screen;

    DeleteFileClickListener(PDF_File_Screen_ViewDrh screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.pdfFile != null) {
            if (screen.pdfFile.exists()) {
                screen.pdfFile.delete();
            }
        }
        screen.finish();
    }
}
