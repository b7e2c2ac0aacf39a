/*
 * Handles the reply to the "get_panel_master" request sent by Insurance_List_screen.loadPanels.
 * Every path dismisses the screen's current progress dialog. Panels are stored and shown only when
 * both the sessionId and code fields read "true". A sessionId other than "true" starts a license
 * check, and its RetryListener calls loadPanels again once the license is valid.
 */
package com.brarozo.Insurance_screen;

import app.lantanor.LantaNorResponse;

import Common.LicenseManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InsuranceListCallback implements Callback<LantaNorResponse> {
    final Insurance_List_screen listScreen;

    InsuranceListCallback(Insurance_List_screen insurance_list_screen)
    {
        this.listScreen = insurance_list_screen;
    }

    @Override
    public void onFailure(Call<LantaNorResponse> call, Throwable throwable)
    {
        listScreen.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<LantaNorResponse> call, Response<LantaNorResponse> response)
    {
        // A non-2xx HTTP reply shows nothing and starts no license check.
        if(!response.isSuccessful())
        {
            listScreen.progressDialog.dismiss();
            return;
        }
        // The fields are compared as text, ignoring case, so "TRUE" also passes. A null body or
        // field here would throw NullPointerException.
        if(response.body().getSessionId().equalsIgnoreCase("true"))
        {
            if(response.body().getCode().equalsIgnoreCase("true"))
            {
                // items is replaced even by an empty list. showItems runs only for a non-empty
                // list, so an empty reply leaves the grid's adapter as it was.
                listScreen.items = response.body().getPanels();
                if(listScreen.items.size() > 0)
                    listScreen.showItems(listScreen.items);
                listScreen.progressDialog.dismiss();
            } else
            {
                listScreen.progressDialog.dismiss();
            }
        } else
        {
            listScreen.progressDialog.dismiss();
            // This callback is passed on so that RetryListener can reach listScreen and reload.
            LicenseManager.checkLicense(listScreen, new RetryListener(InsuranceListCallback.this));
        }
    }
}
