/*
 * Splash step that refreshes the cached emergency contacts and then calls fetchSpecialities. A
 * true return code with contacts replaces org_emergency_contacts, and a false one empties the
 * table. A network failure leaves the table as it is but still continues. An expired session runs
 * a license check whose SplashEmergencyRetryCallback calls fetchContactNumbers again.
 */
package com.brarozo;

import java.util.List;

import Common.LicenseManager;
import app.contact.Contact;
import app.contact.ContactResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashEmergencyResponse implements Callback<ContactResponse> {
    final Splash_Screen screen;

    SplashEmergencyResponse(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
        // A non-2xx status stops here, without continuing or retrying.
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    List<Contact> contacts = response.body().getContacts();
                    // An empty contact list keeps the previously cached rows.
                    if (contacts.size() > 0) {
                        screen.database.executeSql("delete from org_emergency_contacts");
                        screen.database.saveEmergencyContacts(contacts);
                    }
                    screen.fetchSpecialities();
                } else {
                    screen.database.executeSql("delete from org_emergency_contacts");
                    screen.fetchSpecialities();
                }
            } else {
                LicenseManager.checkLicense(screen, new SplashEmergencyRetryCallback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<ContactResponse> call, Throwable t) {
        screen.fetchSpecialities();
    }
}
