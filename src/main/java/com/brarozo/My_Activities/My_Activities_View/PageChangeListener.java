/*
 * Keeps the activity in step with the pager. It records the selected page in selectedTab. For page
 * 1 it shows the filter button and builds the completed menu anchored at it, for page 2 the
 * invoice filter menu, and for any other page it hides the button. Scroll callbacks do nothing.
 */
package com.brarozo.My_Activities.My_Activities_View;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final My_Activities_View activity;

    PageChangeListener(My_Activities_View activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int pos) {
        activity. selectedTab = pos;
        if (pos == 1) {
            activity.filterButton.setVisibility(View.VISIBLE);
            activity.  showCompletedMenu(activity.filterButton);
        } else if (pos == 2) {
            activity. filterButton.setVisibility(View.VISIBLE);
            activity.   showFilterMenu(activity.filterButton);
        } else activity.    filterButton.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
