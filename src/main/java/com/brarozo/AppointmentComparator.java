/*
 * Comparator for appointment items that orders them by their start times so that sorting a list
 * places them from latest to earliest. It holds the appointments screen it was created with.
 */
package com.brarozo;

import app.appointment3.AppointmentItem;

import java.util.Comparator;

class AppointmentComparator
    implements Comparator<AppointmentItem>
{

    final My_Appointments_Screen screen;

    AppointmentComparator(My_Appointments_Screen screen)
    {
        super();
        this.screen = screen;
    }

    /**
     * For example, if first starts at 10:00 and second at 09:00, then second.compareTo(first) is
     * negative and first sorts ahead. If only first lacks a time, the result is 1 and first goes
     * after. If both lack one, the result is 0.
     */
    @Override
    public int compare(AppointmentItem first, AppointmentItem second)
    {
        // Sorts by start time, latest first. Items without a start time come last.
        if(first.getApptStartTime() != null && second.getApptStartTime() != null)
            return second.getApptStartTime().compareTo(first.getApptStartTime());
        else
            return first.getApptStartTime() == null ? (second.getApptStartTime() == null ? 0 : 1) : -1;
    }
}
