// Stand-in for Yalantis Context-Menu (not served): told which menu item was long-pressed.
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemLongClickListener {
    void onMenuItemLongClick(View clickedView, int position);
}
