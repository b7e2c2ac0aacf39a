package com.brarozo;

import app.doctor.Doctor;

import java.util.Comparator;

class FindDocComparator implements Comparator<Doctor> {
    final Find_Doc_Screen screen;

    FindDocComparator(Find_Doc_Screen screen) {
        this.screen = screen;
    }

    @Override
    public int compare(Doctor lhs, Doctor rhs) {
        // Doctors are ordered by their first speciality id. Doctors without one come last.
        if (rhs.getDoctorSpecialityId1() != null &&
                lhs.getDoctorSpecialityId1() != null)
            return lhs.getDoctorSpecialityId1().compareTo(rhs.getDoctorSpecialityId1());
        return lhs.getDoctorSpecialityId1() == null ? (rhs.getDoctorSpecialityId1() == null ? 0 : 1) : -1;
    }
}
