/*
 * Back or close handler for the PDF screen: deletes the screen's downloaded file when one is set,
 * then finishes the activity either way.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import android.view.View;

class DeleteFileClickListener implements View.OnClickListener {

    final PDF_File_Screen_View screen;

    DeleteFileClickListener(PDF_File_Screen_View screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.downloadedFile != null)
            screen.downloadedFile.delete();

        screen.finish();
    }
}
