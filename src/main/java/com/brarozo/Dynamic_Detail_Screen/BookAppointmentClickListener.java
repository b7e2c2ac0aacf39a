/*
 * Opens the doctor search screen for one speciality when a doctor entry's booking view is tapped.
 * Each listener keeps the detail value it was built with as that speciality id.
 */
package com.brarozo.Dynamic_Detail_Screen;

import Common.AppUtils;

import android.content.Intent;
import android.view.View;

import com.brarozo.Find_Doc_Screen;
import com.brarozo.R;

import app.database.SessionPrefs;

class BookAppointmentClickListener implements View.OnClickListener {
  final Dynamic_Detail_Screen screen;
  final String specialityId;

  BookAppointmentClickListener(Dynamic_Detail_Screen screen, String specialityId) {
    this.screen = screen;
    this.specialityId = specialityId;
  }

  @Override
  public void onClick(View v) {
    // Refreshes the shared AppUtils.patientId from the session before the booking screen
    // starts.
    AppUtils.patientId = SessionPrefs.getPatientId(screen);
    Intent findDoctorsIntent = new Intent(screen, Find_Doc_Screen.class);
    // With SINGLE_TOP, a search screen already at the top of the task is reused instead of a
    // second one being stacked.
    findDoctorsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    findDoctorsIntent.putExtra("Title", screen.getString(R.string.Book_Appointments));
    findDoctorsIntent.putExtra("SpecialityID", specialityId);
    screen.startActivity(findDoctorsIntent);
    // The transition is applied right after startActivity, so it governs this launch.
    screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
  }
}
