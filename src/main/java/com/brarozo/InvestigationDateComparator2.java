/*
 * Orders investigations by date for the investigations screen, using only each item's getDate
 * value.
 */
package com.brarozo;

import app.investigations.Investigation;
import java.util.Comparator;

class InvestigationDateComparator2 implements Comparator<Investigation> {

    final Investigations_Screen screen;

    InvestigationDateComparator2(Investigations_Screen screen) {
        this.screen = screen;
    }

    /**
     * Newest first, because the arguments are swapped. Investigations without a date come last.
     */
    @Override
    public int compare(Investigation i1, Investigation i2) {
        if (i1.getDate() != null && i2.getDate() != null) {
            return i2.getDate().compareTo(i1.getDate());
        } else {
            // Each side maps to 1 when undated and 0 otherwise: undated against dated gives 1 - 0
            // = 1, and two undated items give 0.
            return (i1.getDate() == null ? 1 : 0) - (i2.getDate() == null ? 1 : 0);
        }
    }
}
