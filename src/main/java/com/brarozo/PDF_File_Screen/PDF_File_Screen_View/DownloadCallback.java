/*
 * Writes a downloaded document to a new timestamped ET*.pdf file in the download directory. It
 * records that file as the screen's downloadedFile and opens it in the PDF viewer. Progress is
 * hidden on both outcomes.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import Common.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;
import org.apache.commons.io.IOUtils;
import retrofit2.Call;
import retrofit2.Callback;

class DownloadCallback implements Callback<ResponseBody> {
  final PDF_File_Screen_View screen;

  DownloadCallback(PDF_File_Screen_View screen) {
    this.screen = screen;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    screen.dismissProgress();

    // Any failure while naming, writing or displaying the file is caught, including a response
    // with no body. The screen is then left without a document.
    try {
      String name = "ET" + AppUtils.getTimestamp() + ".pdf";
      String dir = AppUtils.getDownloadDirectory();
      screen.downloadedFile = new File(dir + "/" + name);
      try (FileOutputStream fOut = new FileOutputStream(screen.downloadedFile)) {
        IOUtils.copy(response.body().byteStream(), fOut);
      }
      screen.displayPdf(screen.downloadedFile);

    } catch (Exception e) {
      e.getLocalizedMessage();
    }

  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    screen.dismissProgress();

  }
}
