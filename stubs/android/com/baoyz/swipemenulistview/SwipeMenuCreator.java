// Stand-in for SwipeMenuListView (not served): fills each row's swipe menu with its buttons.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
