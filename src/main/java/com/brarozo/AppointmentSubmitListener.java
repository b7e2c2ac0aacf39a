/*
 * Checks a guest appointment form when its button is tapped and, if every field passes, asks the
 * appointment screen to book as a guest. The constructor stores the three inputs, the text view
 * and two strings, and a click reads them. Only the first rule that fails shows its message. A
 * valid form closes the popup, records the slot kind and phone on the screen and in session prefs,
 * and then books only if a network is available.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import android.view.View;
import android.widget.EditText;

import app.database.SessionPrefs;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class AppointmentSubmitListener implements View.OnClickListener {
    final Doctor_Appointment_Screen screen;
    final EditText nameEditText;
    final EditText phoneEditText;
    final EditText emailEditText;
    final MyTextView_Regular textView;
    final String kind;
    final String source;

    AppointmentSubmitListener(Doctor_Appointment_Screen screen, EditText nameEditText, EditText phoneEditText, EditText emailEditText, MyTextView_Regular textView, String kind, String source) {
        this.screen = screen;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.emailEditText = emailEditText;
        this.textView = textView;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onClick(View v) {

        String name = nameEditText.getText()
                .toString().trim();
        String phone = phoneEditText.getText()
                .toString().trim();
        String email = emailEditText.getText()
                .toString().trim();
        textView.getText()
                .toString().trim();
        // Rules run in this order: empty name, empty phone, phone shorter than 10 characters, then
        // email. For example, "555123456" (9 characters) passes the empty check but fails the
        // length check. Every failure hides the keyboard through the name field before the message
        // appears.
        if (name.length() == 0) {
            AppUtils.hideKeyboard(
                    screen, nameEditText);
            AppUtils.showMessage("Please enter name.",
                    screen);
        } else if (phone.length() == 0) {
            AppUtils.hideKeyboard(
                    screen, nameEditText);
            AppUtils.showMessage(
                    "Please enter Phone number.",
                    screen);
        } else if (phone.length() < 10) {
            AppUtils.hideKeyboard(
                    screen, nameEditText);
            AppUtils
                    .showMessage("Please enter valid Phone number.",
                            screen);
        } else if (AppUtils.isInvalidEmail(email)) {
            AppUtils.hideKeyboard(
                    screen, nameEditText);
            AppUtils
                    .showMessage("Please enter valid Email id,",
                            screen);
        } else {
            // The popup closes and startTime and the phone number are stored before the network
            // check. They therefore persist even when the device is offline and only the snackbar
            // appears.
            screen.popupDialog.dismiss();
            screen.startTime = kind;
            SessionPrefs.setPhoneNumber(screen, phone);
            if (AppUtils.isNetworkAvailable(screen)) {
                // The request also carries the screen's bookedFlag and apiDate fields, which must
                // already hold the chosen slot when the form is submitted.
                screen.bookAsGuest(name, phone,
                        screen.bookedFlag, email,
                        screen.apiDate, source);
            } else {
                SnackbarManager.show(Snackbar
                        .with(screen)
                        .text(R.string.Internet_error));
            }
        }
    }
}
