package menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The slide-in side menu of the home screen: attached over the activity's window, it holds the
 * items added to each side and shows one side's list when opened; the screen behind is scaled
 * by the scale value while it is open, and a tap beside the list closes it.
 */
public class SideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;

    public interface MenuListener {
        void openMenu();

        void closeMenu();
    }

    private final LinearLayout[] sides = new LinearLayout[2];
    private final ScrollView[] scrollers = new ScrollView[2];
    private MenuListener menuListener;
    private float scaleValue = 0.5f;
    private View content;

    public SideMenu(Activity activity) {
        super(activity);
        for (int side = 0; side < 2; side++) {
            sides[side] = new LinearLayout(activity);
            sides[side].setOrientation(LinearLayout.VERTICAL);
            scrollers[side] = new ScrollView(activity);
            scrollers[side].addView(sides[side]);
            scrollers[side].setVisibility(GONE);
            addView(scrollers[side], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /** This menu opens only by open(), never by a swipe, so every direction is already off. */
    public void setSwipeDirectionDisable(int direction) {
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /** Puts the menu over the activity's window, closed. */
    public void attachTo(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = activity.findViewById(android.R.id.content);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void addItem(SideMenuItem item, int direction) {
        sides[direction].addView(item);
    }

    public void open(int direction) {
        scrollers[direction].setVisibility(VISIBLE);
        scrollers[1 - direction].setVisibility(GONE);
        ((LayoutParams) scrollers[direction].getLayoutParams()).gravity =
                direction == DIRECTION_LEFT ? android.view.Gravity.START : android.view.Gravity.END;
        setVisibility(VISIBLE);
        bringToFront();
        scaleContent(scaleValue);
        if (menuListener != null) {
            menuListener.openMenu();
        }
    }

    public void close() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        scaleContent(1f);
        if (menuListener != null) {
            menuListener.closeMenu();
        }
    }

    private void scaleContent(float scale) {
        if (content != null) {
            content.setScaleX(scale);
            content.setScaleY(scale);
        }
    }
}
