package com.brarozo;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import Common.AppUtils;
import Common.onelinecalendar.OneLineCalendarView;
import app.ApiClient;
import app.appointment.AppointmentData;
import app.appointment.AppointmentRequest;
import app.database.ClinicDatabase;
import app.database.SessionPrefs;
import app.slot.Slot;
import app.slot.SlotRequest;
import app.slot.SlotRequestData;

import java.io.IOException;
import java.time.LocalDate;

import org.robolectric.RuntimeEnvironment;

/**
 * What the screens before the booking and appointment jobs leave behind (a signed-in patient, the
 * cached doctors and specialities), and free slots on the stub server, for the booking tests.
 * Doctor 22 of organisation 2 has slots every day; doctor 11 of organisation 1 has two specialities.
 */
final class Booking {
    static final String DOCTOR = "22";

    private Booking() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signed in as the stub's patient (patient_user_id) of the organisation; "" signs in nobody (a guest). */
    static ClinicDatabase signIn(String patientUserId, String orgId) {
        Backend.server();
        SessionPrefs.setOrgId(app(), orgId);
        SessionPrefs.setSessionToken(app(), "test-session");
        SessionPrefs.setPatientId(app(), patientUserId);
        SessionPrefs.setLoginStatus(app(), patientUserId.isEmpty() ? 0 : 1);
        AppUtils.patientId = "";
        ClinicDatabase database = MyApplication.get(app()).getComponent().clinicDatabase();
        database.executeSql(orgId.equals("1")
                ? "insert or replace into org_speciality(id,org_id,speciality_name) values('1','1','Cardiology'),('2','1','General Medicine'),('3','1','Paediatrics')"
                : "insert or replace into org_speciality(id,org_id,speciality_name) values('4','2','Dermatology'),('5','2','General Medicine')");
        database.executeSql("insert or replace into org_doctor_master(doctor_id,org_id,doctor_name,doctor_education,"
                + "doctor_speciality_id_1,doctor_phone_no,doctor_image_url,allow_booking) values"
                + "('22','2','Dr. Tom Okafor','MBBS','5','5550222','','Yes')");
        return database;
    }

    /** The doctor's first free slot on or after today + fromDay, as the app's slot request returns it. */
    static Slot freeSlot(String doctorId, int fromDay) throws IOException {
        SlotRequest request = new SlotRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("getDoctorAppointments");
        SlotRequestData data = new SlotRequestData();
        data.setDoctorId(doctorId);
        request.setData(data);
        String from = LocalDate.now().plusDays(fromDay).toString();
        for (Slot slot : ApiClient.getApiService().fetchSlots(request, "test-session").execute().body().getSlots()) {
            if (slot.getAvailableStatus().equals("Y") && slot.getApptDate().compareTo(from) >= 0) {
                return slot;
            }
        }
        throw new AssertionError("no free slot");
    }

    /** Books the slot for the signed-in patient, as the booking screen's updateAppointment does. */
    static Slot book(Slot slot) throws IOException {
        AppointmentRequest request = new AppointmentRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("updateAppointment");
        AppointmentData data = new AppointmentData();
        data.setPatientId(SessionPrefs.getPatientId(app()));
        data.setAppointmentId(slot.getId());
        request.setDataJson(data);
        ApiClient.getApiService().updateAppointment(request, "test-session").execute();
        return slot;
    }

    /** Taps the day (yyyy-MM-dd) on the one-line calendar, moving a month on when it is not shown. */
    static void pickDay(OneLineCalendarView calendar, String day) {
        ViewGroup arrows = (ViewGroup) calendar.getChildAt(0);
        ViewGroup days = (ViewGroup) ((ViewGroup) calendar.getChildAt(1)).getChildAt(0);
        for (int i = 0; i < 3 && calendar.findViewWithTag(day) == null; i++) {
            arrows.getChildAt(day.compareTo((String) days.getChildAt(0).getTag()) < 0 ? 0 : 2).performClick();
        }
        calendar.findViewWithTag(day).performClick();
    }

    /** Lays the view out on a phone-sized screen, so that list rows exist. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
