/*
 * Receives EasyImage picker results for the report upload screen. Picked files go straight to
 * uploadFiles, errors are only printed, and a cancelled camera shot has its leftover file deleted.
 */
package com.brarozo;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

class UploadImagePickerCallback extends DefaultCallback {

    final Upload_User_Report report;

    UploadImagePickerCallback(Upload_User_Report fragment) {
        this.report = fragment;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int requestId) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> filesPicked, EasyImage.ImageSource source, int requestId) {
        // The whole list is passed on, even when it holds several files.
        report.uploadFiles(filesPicked);
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int requestId) {
        // A cancelled camera capture leaves its file unused, so it is deleted
        if (source == EasyImage.ImageSource.CAMERA) {
            File file = EasyImage.lastlyTakenButCanceledPhoto(report);
            if (file != null) {
                file.delete();
            }
        }
    }
}
