package com.brarozo;

import app.investigations.Investigation;
import java.util.Comparator;

class InvestigationNameComparator implements Comparator<Investigation> {

    final Investigations_Screen screen;

    InvestigationNameComparator(Investigations_Screen screen) {
        this.screen = screen;
    }

    /**
     * Sorts lab names ascending and case-sensitively, by char value, so each lab's rows sit together
     * under its header. Rows with no lab name sort after all named ones.
     */
    @Override
    public int compare(Investigation i1, Investigation i2) {
        if (i1.getLabName() != null && i2.getLabName() != null) {
            return i1.getLabName().compareTo(i2.getLabName());
        } else {
            return i1.getLabName() == null ? (i2.getLabName() == null ? 0 : 1) : -1;
        }
    }
}
