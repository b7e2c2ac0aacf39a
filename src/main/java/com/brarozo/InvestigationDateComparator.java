/*
 * Orders investigations in reverse by each date's own compareTo.
 */
package com.brarozo;

import java.util.Comparator;

import app.investigations.Investigation;

class InvestigationDateComparator implements Comparator<Investigation> {
    final Investigations_Screen screen;

    InvestigationDateComparator(Investigations_Screen investigations_Screen) {
        this.screen = investigations_Screen;
    }

    // Newest date first; entries without a date come last
    @Override
    public int compare(Investigation o1, Investigation o2) {
        if (o1.getDate() == null || o2.getDate() == null) {
            // Two null dates compare equal. When only o1 is null the result is 1, which places it
            // after o2; when only o2 is null the result is -1.
            return o1.getDate() == null ? (o2.getDate() == null ? 0 : 1) : -1;
        }
        return o2.getDate().compareTo(o1.getDate());
    }
}
