// Stand-in for Yalantis Context-Menu (not served): the menu's items, the height of each item and whether a tap
// outside closes it.
package com.yalantis.contextmenu.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuParams implements Serializable {
    int actionBarSize;
    ArrayList<MenuObject> menuObjects = new ArrayList<>();
    boolean closableOutside = true;

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = new ArrayList<>(menuObjects);
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }
}
