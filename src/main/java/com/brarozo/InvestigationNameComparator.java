package com.brarozo;

import app.InvestigationModel;
import java.util.Comparator;

class InvestigationNameComparator implements Comparator<InvestigationModel.Investigation> {

    final Investigations_Screen screen;

    InvestigationNameComparator(Investigations_Screen fragment) {
        this.screen = fragment;
    }

    /**
     * Sorts names ascending and case-sensitively, by char value. A null name makes the pair equal.
     */
    @Override
    public int compare(InvestigationModel.Investigation i1, InvestigationModel.Investigation i2) {
        if (i1.getName() != null && i2.getName() != null) {
            return i1.getName().compareTo(i2.getName());
        } else {
            return 0;
        }
    }
}
