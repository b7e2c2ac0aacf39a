// Stand-in for EasyImage 1.3.x (pl.aprilapps.easyphotopicker, JitPack only, not served): opens the gallery or the
// camera for a result and hands the picked or taken image back as a file in the app's cache folder.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    /**
     * Only the gallery and camera sources exist here; the library's enum also has DOCUMENTS, for
     * its document picker, which this stub does not offer.
     */
    public enum ImageSource {
        GALLERY, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** Request codes carry this bit, so results of the app's own requests are left alone. */
    private static final int MARK = 1 << 14;
    private static final int GALLERY = MARK | 1;
    private static final int CAMERA = MARK | 2;
    private static final String KEY_TYPE = "easyimage.type";
    private static final String KEY_PHOTO = "easyimage.last_photo";

    public static EasyImageConfiguration configuration(Context context) {
        return new EasyImageConfiguration(context);
    }

    public static void openGallery(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, GALLERY);
    }

    public static void openCamera(Activity activity, int type) {
        File photo = new File(folder(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        prefs(activity).edit().putInt(KEY_TYPE, type).putString(KEY_PHOTO, photo.getAbsolutePath()).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, CAMERA);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != GALLERY && requestCode != CAMERA) {
            return;
        }
        ImageSource source = requestCode == GALLERY ? ImageSource.GALLERY : ImageSource.CAMERA;
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            List<File> files = new ArrayList<>();
            if (source == ImageSource.CAMERA) {
                File photo = new File(prefs(activity).getString(KEY_PHOTO, ""));
                if (!photo.exists()) {
                    throw new IllegalStateException("Unable to get the picture returned from camera");
                }
                files.add(photo);
                prefs(activity).edit().remove(KEY_PHOTO).apply();
            } else if (data != null && data.getData() != null) {
                files.add(copy(activity, data.getData()));
            }
            callbacks.onImagesPicked(files, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    /** The camera file of a capture that was cancelled, if the camera left one. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        File photo = path == null ? null : new File(path);
        return photo != null && photo.exists() ? photo : null;
    }

    public static void clearConfiguration(Context context) {
        EasyImageConfiguration.clear(context);
    }

    private static File copy(Context context, Uri uri) throws Exception {
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        File file = new File(folder(context), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }

    private static File folder(Context context) {
        File dir = new File(context.getCacheDir(), configuration(context).getFolderName());
        dir.mkdirs();
        return dir;
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
