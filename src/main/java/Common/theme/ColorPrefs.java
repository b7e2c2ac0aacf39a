package Common.theme;

import android.content.Context;

/**
 * The theme colours, as "#RRGGBB" strings for Color.parseColor. Nothing in the app sets them, so
 * each getter returns the default palette: a dark top bar, lighter accents of the same blue, and
 * text colours that read on white.
 */
public class ColorPrefs {

    private ColorPrefs() {
    }

    // Top bar and other primary surfaces.
    public static String getTopBarColor(Context context) {
        return "#0B4F6C";
    }

    public static String getDarkThemeColor(Context context) {
        return "#073B52";
    }

    public static String getMediumThemeColor(Context context) {
        return "#1F7A9E";
    }

    public static String getLightThemeColor(Context context) {
        return "#4FA3C7";
    }

    public static String getNegativeButtonColor(Context context) {
        return "#C0392B";
    }

    public static String getPositiveButtonColor(Context context) {
        return "#2E8B57";
    }

    public static String getSecondaryColor(Context context) {
        return "#5C6B73";
    }

    public static String getSecondaryDarkColor(Context context) {
        return "#37474F";
    }

    public static String getIconsColor(Context context) {
        return "#2A6F97";
    }

    public static String getNewDarkColor(Context context) {
        return "#263238";
    }

    public static String getNewLightColor(Context context) {
        return "#ECEFF1";
    }

    public static String getColorForWhite(Context context) {
        return "#FFFFFF";
    }

    public static String getDateBackColor(Context context) {
        return "#DCEEF6";
    }

    public static String getSplashBackgroundColor(Context context) {
        return "#0B4F6C";
    }

    public static String getStatusColor(Context context) {
        return "#073B52";
    }

    // Title text on the top bar.
    public static String getTitleColor(Context context) {
        return "#FFFFFF";
    }

    public static String getTextColor(Context context) {
        return "#212121";
    }

    // No theme font is configured.
    public static String getThemeFont(Context context) {
        return "";
    }
}
