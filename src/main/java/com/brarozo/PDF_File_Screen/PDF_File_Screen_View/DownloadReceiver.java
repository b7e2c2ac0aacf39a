/*
 * Handles a DownloadManager completion broadcast for the PDF screen. It hides the progress
 * indicator for every broadcast. When the broadcast's download ID equals the screen's
 * downloadTime, it takes the downloaded file's extension to choose a preview type, and shows JPEG
 * or PNG files as image previews.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import org.apache.commons.io.FilenameUtils;

class DownloadReceiver extends BroadcastReceiver {

    final PDF_File_Screen_View screen;

    DownloadReceiver(PDF_File_Screen_View screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String exmple;
        // -1 is the fallback when the intent carries no download ID.
        long receivedID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        screen.dismissProgress();
        if (screen.downloadReceiver != null) {
            if (screen.downloadReceiver.isOrderedBroadcast())
                screen.unregisterReceiver(screen.downloadReceiver);
        }

        if (screen.downloadTime == receivedID) {

            // getExtension returns the text after the last dot, so "/x/a.png" gives "png".
            exmple = FilenameUtils.getExtension(screen.downloadedFile.getAbsolutePath());

            File file = new File(screen.downloadedFile.getAbsolutePath());
            file.exists();

            // Matching is by substring, in all-upper or all-lower case only: "png" and "PNG"
            // match, while "Png" or "jpg" match no branch.
            if (exmple.contains("JPEG") || exmple.contains("jpeg"))
                screen.showImagePreview("image/jpeg", screen.downloadedFile);
            else if (exmple.contains("PDF") || exmple.contains("pdf")) {
                screen.downloadedFile.exists();
            } else if (exmple.contains("PNG") || exmple.contains("png"))
                screen.showImagePreview("image/png", screen.downloadedFile);
        }

        screen.unregisterReceiver(screen.downloadReceiver);


    }
}
