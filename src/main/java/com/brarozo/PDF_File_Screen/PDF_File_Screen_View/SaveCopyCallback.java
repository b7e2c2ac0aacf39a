/*
 * On Proceed, shows progress and copies the downloaded file to a new timestamped ET*.pdf in the
 * download directory. copyFile hides progress, then either offers to share the copy or reports a
 * failure. Cancel does nothing.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import Common.AppUtils;
import Common.dialog.TwoButtonDialog;

import java.io.File;

class SaveCopyCallback implements TwoButtonDialog.TwoButtonCallback {
  final DownloadClickListener listener;

  SaveCopyCallback(DownloadClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onPositiveClick() {
    listener.screen.showProgress();

    String name = "ET" + AppUtils.getTimestamp() + ".pdf";
    String dir = AppUtils.getDownloadDirectory() + "/" + name;

    File newFile = new File(dir);
    try {
      listener.screen.copyFile(listener.screen.downloadedFile, newFile);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onNegativeClick() {

  }
}
