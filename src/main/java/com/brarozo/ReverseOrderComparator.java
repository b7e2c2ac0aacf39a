/*
 * Orders appointment items by date, latest first, and places undated items after dated ones.
 */
package com.brarozo;

import app.appointment3.AppointmentItem;

import java.util.Comparator;

class ReverseOrderComparator implements Comparator<AppointmentItem> {

    final My_Appointments_Screen screen;

    ReverseOrderComparator(My_Appointments_Screen my_Appointments_Screen) {
        screen = my_Appointments_Screen;
    }

    @Override
    public int compare(final AppointmentItem lhs, final AppointmentItem rhs) {

        // Comparing rhs against lhs puts later dates first. Items without a date come last.
        if ((lhs.getApptDate() != null) && (rhs.getApptDate() != null)) {

            return rhs.getApptDate().compareTo(lhs.getApptDate());
        } else {
            // Traced: a dated lhs and an undated rhs give -1, so lhs sorts first; two undated
            // items give 0.
            return lhs.getApptDate() == null ? (rhs.getApptDate() == null ? 0 : 1) : -1;
        }
    }
}
