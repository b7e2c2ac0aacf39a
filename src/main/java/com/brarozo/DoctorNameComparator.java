package com.brarozo;

import app.doctor.Doctor;

import java.util.Comparator;

class DoctorNameComparator implements Comparator<Doctor> {

    final Find_Doc_Screen screen;

    DoctorNameComparator(Find_Doc_Screen find_Doc_Screen) {
        screen = find_Doc_Screen;
    }

    @Override
    public int compare(final Doctor lhs, final Doctor rhs) {

        if ((rhs.getDoctorName() != null) && (lhs.getDoctorName() != null)) {

            // String.compareTo is case-sensitive, so "Zed" sorts before "adam". Doctors without a
            // name come last.
            return lhs.getDoctorName().compareTo(rhs.getDoctorName());
        } else {
            return lhs.getDoctorName() == null ? (rhs.getDoctorName() == null ? 0 : 1) : -1;
        }
    }
}
