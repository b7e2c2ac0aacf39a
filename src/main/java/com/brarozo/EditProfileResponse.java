package com.brarozo;

import android.content.Context;

import com.nispok.snackbar.n_2;
import com.nispok.snackbar.q;

import app.profile.ProfileResponse;
import o.L;
import o.d_2;
import o.f_2;

/**
 * Handles the reply to a profile update. The local copy changes only when the session flag and
 * return code are both "true".
 */
class EditProfileResponse implements f_2<ProfileResponse> {

    final Edit_Profile_Screen screen;

    EditProfileResponse(Edit_Profile_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(d_2<ProfileResponse> call, L<ProfileResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    // The saved values come from the form fields, trimmed, not from the reply. The
                    // form must still hold what was sent when this runs.
                    String firstname = screen.firstNameField.getText().toString().trim();
                    String lastname = screen.lastNameField.getText().toString().trim();
                    String email = screen.emailField.getText().toString().trim();
                    String phone = screen.phoneField.getText().toString().trim();
                    screen.database.updateProfile(firstname, lastname, email, phone, screen.street, screen.city, screen.country, screen.zip, screen.patientId);

                    Common.AlertHelper.showMessage("Profile Updated Successfully.", screen);

                    // Closing comes after the database write and the message, so the stored
                    // profile is current before the screen goes away.
                    screen.closeAfterSave();

                } else {
                    q.a(n_2.b((Context) screen)
                            .a("Update Profile failed. Please try again."));
                    screen.restoreForm();
                }
            } else {
                // Any session flag other than "true" renews the session, passing a
                // DialogRetryCallback for this response.
                Common.ConnectionHelper.renewSession(screen, new DialogRetryCallback(this));
            }
        }
    }

    @Override
    public void a(d_2<ProfileResponse> call, Throwable t) {
        screen.restoreForm();
    }
}
