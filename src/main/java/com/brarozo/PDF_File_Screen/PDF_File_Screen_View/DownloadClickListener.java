/*
 * Asks for confirmation before saving a copy of the downloaded document. The Proceed button runs
 * SaveCopyCallback, which reaches the screen through this listener's screen field.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import android.view.View;

import com.brarozo.R;

class DownloadClickListener implements View.OnClickListener {
  final PDF_File_Screen_View screen;

  DownloadClickListener(PDF_File_Screen_View screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {

    screen.confirmDialog.showTwoButtonDialog(screen.getString(R.string.Proceed), screen.getString(R.string.Cancel), screen.getString(R.string.Download_Confirmation_Message), screen.getString(R.string.Confirm), new SaveCopyCallback(this));
  }
}
