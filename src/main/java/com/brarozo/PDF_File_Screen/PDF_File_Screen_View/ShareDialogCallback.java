/*
 * Holds the copy offered by copyFile's share prompt. Share passes it to the screen's shareFile;
 * Cancel does nothing.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import Common.dialog.TwoButtonDialog;

import java.io.File;

class ShareDialogCallback implements TwoButtonDialog.TwoButtonCallback {

  final PDF_File_Screen_View screen;
  final File file;

  ShareDialogCallback(PDF_File_Screen_View screen, File file) {
    this.screen = screen;
    this.file = file;
  }

  @Override
  public void onPositiveClick() {
    screen.shareFile(file);
  }

  @Override
  public void onNegativeClick() {

  }
}
