/*
 * Handles the reply to the "get_panel_master" request sent by
 * Medical_Services_Screen.loadServices. Every path dismisses the screen's current progress dialog.
 * Panels are stored and shown only when both the sessionId and code fields read "true". A
 * sessionId other than "true" starts a license check, and its RetryListener calls loadServices
 * again once the license is valid.
 */
package com.brarozo.Medical_Services;

import app.lantanor.LantaNorResponse;

import Common.LicenseManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MedicalServicesCallback implements Callback<LantaNorResponse> {
    final Medical_Services_Screen screen;

    MedicalServicesCallback(Medical_Services_Screen medical_services_screen)
    {
        this.screen = medical_services_screen;
    }

    @Override
    public void onFailure(Call<LantaNorResponse> call, Throwable throwable)
    {
        screen.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<LantaNorResponse> call, Response<LantaNorResponse> response)
    {
        // A non-2xx HTTP reply shows nothing and starts no license check.
        if(!response.isSuccessful())
        {
            screen.progressDialog.dismiss();
            return;
        }
        // The fields are compared as text, ignoring case. A null body or field here would throw
        // NullPointerException.
        if(response.body().getSessionId().equalsIgnoreCase("true"))
        {
            if(response.body().getCode().equalsIgnoreCase("true"))
            {
                // services is replaced even by an empty list. showServices runs only for a
                // non-empty list, so an empty reply leaves the existing adapter in place.
                screen.services = response.body().getPanels();
                if(screen.services.size() > 0)
                    screen.showServices(screen.services);
                screen.progressDialog.dismiss();
            } else
            {
                screen.progressDialog.dismiss();
            }
        } else
        {
            screen.progressDialog.dismiss();
            // This callback is passed on so that RetryListener can reach screen and reload.
            LicenseManager.checkLicense(screen, new RetryListener(MedicalServicesCallback.this));
        }
    }
}
