package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import Common.AppUtils;
import Common.dialog.TwoButtonDialog;

import java.io.File;

class SaveCopyCallback implements TwoButtonDialog.TwoButtonCallback {
  final DownloadClickListener DownloadClickListener;

  SaveCopyCallback(DownloadClickListener DownloadClickListener) {
    this.DownloadClickListener = DownloadClickListener;
  }

  @Override
  public void onPositiveClick() {
    DownloadClickListener.screen.showProgress();

    String name = "ET" + AppUtils.getTimestamp() + ".pdf";
    String dir = AppUtils.getDownloadDirectory() + "/" + name;

    File newFile = new File(dir);
    try {
      DownloadClickListener.screen.copyFile(DownloadClickListener.screen.downloadedFile, newFile);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onNegativeClick() {

  }
}
