// Stand-in for EasyImage 1.3.x (not served): the picker settings, kept in the default shared preferences.
// The copies into the public gallery folder and multiple picks are not made here, so those settings are not kept.
package pl.aprilapps.easyphotopicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class EasyImageConfiguration {
    private static final String FOLDER = "easyimage.folder_name";

    private final SharedPreferences prefs;

    EasyImageConfiguration(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public EasyImageConfiguration setImagesFolderName(String folderName) {
        prefs.edit().putString(FOLDER, folderName).apply();
        return this;
    }

    public EasyImageConfiguration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
        return this;
    }

    public EasyImageConfiguration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
        return this;
    }

    public EasyImageConfiguration setAllowMultiplePickInGallery(boolean allowMultiple) {
        return this;
    }

    public String getFolderName() {
        return prefs.getString(FOLDER, "EasyImage");
    }

    static void clear(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove(FOLDER).apply();
    }
}
