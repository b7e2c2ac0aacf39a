package com.brarozo;

import java.util.ArrayList;
import java.util.List;

import Common.ConnectionHelper;
import app.contact.Contact;
import app.contact.ContactResponse;

/**
 * Second splash data step: emergency contacts, then specialities.
 */
class SplashEmergencyResponse implements o.f_2<ContactResponse> {
    final Splash_Screen screen;

    SplashEmergencyResponse(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<ContactResponse> call, o.L<ContactResponse> response) {
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {
                    List<Contact> contacts = new ArrayList<>();
                    contacts = response.a().getContacts();
                    // An empty list keeps the cached contacts, and a non-empty list replaces them.
                    if (contacts.size() > 0) {
                        screen.database.execute("delete from org_emergency_contacts");
                        screen.database.insertEmergencyContacts(contacts);
                    }
                    screen.fetchSpecialities();
                } else {
                    // A false return code empties the cache, but the chain still advances.
                    screen.database.execute("delete from org_emergency_contacts");
                    screen.fetchSpecialities();
                }
            } else {
                // Resumes from the contact fetch after the refresh.
                ConnectionHelper.refreshSession(screen, new SplashEmergencyRetryCallback(this));
            }
        }
    }

    /**
     * A network failure skips the contacts rather than stalling the splash.
     */
    @Override
    public void a(o.d_2<ContactResponse> call, Throwable t) {
        screen.fetchSpecialities();
    }
}
