// Stand-in for EasyImage 1.3.x (not served): the picker settings, kept in the default shared preferences.
// The copies into the public gallery folder are not made here.
package pl.aprilapps.easyphotopicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class EasyImageConfiguration {
    private static final String FOLDER = "easyimage.folder_name";
    private static final String MULTIPLE = "easyimage.allow_multiple";
    private static final String COPY_TAKEN = "easyimage.copy_taken_photos";
    private static final String COPY_PICKED = "easyimage.copy_picked_images";

    private final SharedPreferences prefs;

    EasyImageConfiguration(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public EasyImageConfiguration setImagesFolderName(String folderName) {
        prefs.edit().putString(FOLDER, folderName).apply();
        return this;
    }

    public EasyImageConfiguration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
        prefs.edit().putBoolean(COPY_TAKEN, copy).apply();
        return this;
    }

    public EasyImageConfiguration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
        prefs.edit().putBoolean(COPY_PICKED, copy).apply();
        return this;
    }

    public EasyImageConfiguration setAllowMultiplePickInGallery(boolean allowMultiple) {
        prefs.edit().putBoolean(MULTIPLE, allowMultiple).apply();
        return this;
    }

    public String getFolderName() {
        return prefs.getString(FOLDER, "EasyImage");
    }

    public boolean allowsMultiplePickingInGallery() {
        return prefs.getBoolean(MULTIPLE, false);
    }

    static void clear(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove(FOLDER).remove(MULTIPLE).remove(COPY_TAKEN).remove(COPY_PICKED).apply();
    }
}
