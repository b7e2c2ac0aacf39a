/*
 * Abstract activity that, after the base setup, parses six colour strings from ColorPrefs into
 * ints for subclasses to use.
 */
package com.brarozo;

import android.graphics.Color;
import android.os.Bundle;

import Common.theme.ColorPrefs;

public abstract class ThemedBaseActivity extends Base_Activity {

    public int primaryColor, primaryDarkColor, textColor, secondaryColor, backgroundColor, dividerColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base_Activity injects the database, shows the layout and binds the views.
        super.onCreate(savedInstanceState);

        // Color.parseColor throws IllegalArgumentException for a string it can't parse, and
        // onCreate then fails; "#FF0000" gives opaque red. The names don't follow the getters:
        // textColor comes from the light theme colour and backgroundColor from the positive button
        // colour.
        primaryColor = Color.parseColor(ColorPrefs.getTopBarColor(this));
        primaryDarkColor = Color.parseColor(ColorPrefs.getDarkThemeColor(this));
        textColor = Color.parseColor(ColorPrefs.getLightThemeColor(this));
        secondaryColor = Color.parseColor(ColorPrefs.getNegativeButtonColor(this));
        backgroundColor = Color.parseColor(ColorPrefs.getPositiveButtonColor(this));
        dividerColor = Color.parseColor(ColorPrefs.getColorForWhite(this));
    }
}
