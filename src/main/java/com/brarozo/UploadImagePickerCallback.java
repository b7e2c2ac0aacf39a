package com.brarozo;

import java.io.File;
import java.util.List;

/**
 * Receives image picker results for the report screen and sends picked files straight to upload.
 */
class UploadImagePickerCallback extends Common.a.c_2 {

    final Upload_User_Report report;

    UploadImagePickerCallback(Upload_User_Report fragment) {
        this.report = fragment;
    }

    @Override
    public void a(Exception e, Common.a.d_2.b_2 source, int requestId) {
        // Picker errors are only logged, and the user sees nothing.
        e.printStackTrace();
    }

    @Override
    public void a(List<File> filesPicked, Common.a.d_2.b_2 source, int requestId) {
        Upload_User_Report.uploadFiles(report, filesPicked);
    }

    @Override
    public void a(Common.a.d_2.b_2 source, int requestId) {
        // A cancelled camera capture leaves its file unused, so it is deleted
        if (source == Common.a.d_2.b_2.CAMERA) {
            File file = Common.a.d_2.c(report);
            if (file != null) {
                file.delete();
            }
        }
    }
}
