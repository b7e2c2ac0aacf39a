package com.brarozo;

import app.appointment3.AppointmentItem;

import java.util.Comparator;

class AppointmentComparator
    implements Comparator<AppointmentItem>
{

    final My_Appointments_Screen screen;

    AppointmentComparator(My_Appointments_Screen my_appointments_screen)
    {
        super();
        screen = my_appointments_screen;
    }

    @Override
    public int compare(AppointmentItem appointmentitem, AppointmentItem appointmentitem1)
    {
        // Sorts by start time, latest first. Items without a start time come last.
        if(appointmentitem.getApptStartTime() != null && appointmentitem1.getApptStartTime() != null)
            return appointmentitem1.getApptStartTime().compareTo(appointmentitem.getApptStartTime());
        else
            return appointmentitem.getApptStartTime() == null ? (appointmentitem1.getApptStartTime() == null ? 0 : 1) : -1;
    }
}
