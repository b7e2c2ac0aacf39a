/*
 * Lays out a horizontal row with the icon and title centred vertically; the setters can change
 * either one after construction.
 */
package menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the side menu: an icon and a title; the screen that builds it sets its click
 * listener.
 */
public class SideMenuItem extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;

    public SideMenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp turned into whole pixels by the display density: at density 2.0 this is 24px. It is
        // used for all four sides and for the gap before the title, and doubled for a 48px square
        // icon.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setPadding(padding, 0, 0, 0);
        addView(iconView, new LayoutParams(padding * 2, padding * 2));
        addView(titleView);
        setIcon(icon);
        setTitle(title);
    }

    public void setIcon(int icon) {
        iconView.setImageResource(icon);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
