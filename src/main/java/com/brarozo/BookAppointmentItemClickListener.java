/*
 * Handles a tap on a row in Book_Appointment_Screen's search list. It hides the keyboard, looks up
 * the doctor id whose name equals the tapped text, clears the search box and opens
 * Doc_detail_Screen with that id as the "ID" extra.
 */
package com.brarozo;

import Common.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BookAppointmentItemClickListener implements AdapterView.OnItemClickListener {
    final Book_Appointment_Screen screen;

    BookAppointmentItemClickListener(Book_Appointment_Screen book_Appointment_Screen) {
        this.screen = book_Appointment_Screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.hideKeyboard(this.screen, this.screen.searchView);
        // The tapped row must be a TextView; its trimmed text must match doctor_name exactly.
        String str = ((TextView) view).getText().toString();
        // quotes are doubled so the name stays a single SQL literal
        String query = "select DISTINCT(doctor_id) from org_doctor_master where doctor_name='" + str.trim().replace("'", "''") + "'";
        String str2 = this.screen.database.queryScalar(query);
        this.screen.searchView.setText("");
        Intent intent = new Intent(this.screen, Doc_detail_Screen.class);
        intent.putExtra("ID", str2);
        this.screen.startActivity(intent);
        this.screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
