package com.brarozo;

import Common.LicenseManager;
import app.contact.Contact;
import app.contact.ContactResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step after an organisation is picked: its emergency contacts, then its specialities.
 */
class SelectOrgCallback2 implements Callback<ContactResponse> {
    final Select_Org_Screen screen;

    SelectOrgCallback2(Select_Org_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
        screen.loadingDialog.dismiss();
        if (response.isSuccessful() && !response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
            // The contacts are asked for again once the session is renewed.
            LicenseManager.checkLicense(screen, new ReloadAfterRetryCallback(this));
        } else {
            if (response.isSuccessful() && response.body().getReturnCode().equalsIgnoreCase("true")) {
                List<Contact> contacts = response.body().getContacts();
                // An empty list keeps the cached contacts.
                if (contacts.size() > 0) {
                    screen.database.executeSql("delete from org_emergency_contacts");
                    screen.database.saveEmergencyContacts(contacts);
                }
            }
            // A failed request or a return code other than "true" still goes on.
            screen.loadSpecialities();
        }
    }

    @Override
    public void onFailure(Call<ContactResponse> call, Throwable t) {
        screen.loadingDialog.dismiss();
        screen.loadSpecialities();
    }
}
