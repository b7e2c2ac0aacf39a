package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import Common.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

import l.Q;

import o.L;

class DownloadCallback implements o.f_2<Q> {
  final PDF_File_Screen_View screen;

  DownloadCallback(PDF_File_Screen_View screen) {
    this.screen = screen;
  }

  @Override
  public void a(o.d_2<Q> call, L<Q> response) {

    screen.dismissProgress();

    try {
      String name = "ET" + AppUtils.getTimestamp() + ".pdf";
      String dir = AppUtils.getDownloadDirectory();
      screen.downloadedFile = new File(dir + "/" + name);
      FileOutputStream fOut = new FileOutputStream(screen.downloadedFile);
      n.a.a.a.b_2.a(response.a().q(), fOut);
      screen.displayPdf(screen.downloadedFile);

    } catch (Exception e) {
      e.getLocalizedMessage();
    }

  }

  @Override
  public void a(o.d_2<Q> call, Throwable t) {
    screen.dismissProgress();

  }
}
