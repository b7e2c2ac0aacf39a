/*
 * Stores the organisation list on splash and decides where the flow goes next. Returned
 * organisations replace the contents of org_master. With an org-selection pref of 0, exactly one
 * stored organisation is chosen automatically and its banner fetched. Any other count opens
 * Select_Org_Screen and finishes the splash. A non-zero pref goes straight to the banner fetch. A
 * rejected return code empties org_master, and a session flag other than "true" runs a license
 * check with Org_Refresh_Callback.
 */
package com.brarozo;

import Common.LicenseManager;
import android.content.Intent;
import app.net.model.OrganizationInfo;
import app.net.model.OrganizationResponse;
import app.database.SessionPrefs;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashOrgCallback implements Callback<OrganizationResponse> {
    final Splash_Screen screen;

    SplashOrgCallback(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<OrganizationResponse> call,
                  Response<OrganizationResponse> response) {
        if (response.isSuccessful()) {
            OrganizationResponse callBackData = response.body();
            String returnData = callBackData.getSessionId();
            if (returnData.equalsIgnoreCase("true")) {
                String returnCode = callBackData.getReturnCode();
                if (returnCode.equalsIgnoreCase("true")) {
                    List<OrganizationInfo> organizations = callBackData.getOrganizations();
                    // An empty list keeps the existing rows, so organisations saved by an earlier
                    // run remain in use.
                    if (organizations.size() > 0) {
                        screen.database.executeSql("delete from org_master");
                        screen.database.saveOrganizations(organizations);
                    }
                    int licensePrefs = SessionPrefs
                            .getOrgSelection(screen);
                    // A value of 0 sends the flow through the choice below, and any other value
                    // skips it and uses the org already in prefs.
                    if (licensePrefs == 0) {

                        // The list is read back from the database rather than taken from the
                        // response, so it also covers the empty-response case above.
                        screen.orgList = screen.database
                                .queryOrganizations("SELECT * FROM org_master");
                        // This is true only for exactly one row. Zero rows, or two or more, go to
                        // the selection screen.
                        if (screen.orgList.size() > 0
                                && screen.orgList.size() == 1) {
                            String orgId = screen.orgList
                                    .get(0).getOrgId();
                            String orgName = screen.orgList
                                    .get(0).getOrgName();
                            SessionPrefs.setOrgId(screen, orgId);
                            SessionPrefs.setOrgName(screen, orgName);
                            screen.fetchOrgBanner();
                        } else {
                            Intent orgPageIntent = new Intent(
                                    screen,
                                    Select_Org_Screen.class);
                            // The extra "Flag" set to "Splash" is passed for the selection screen
                            // to read.
                            orgPageIntent.putExtra("Flag",
                                    "Splash");
                            screen.startActivity(orgPageIntent);
                            // The splash is finished so Back from the selection screen does not
                            // return to it.
                            screen.finish();
                        }
                    } else {
                        screen.fetchOrgBanner();
                    }
                } else {
                    screen.database.executeSql("delete from org_master");
                }
            } else {
                LicenseManager.checkLicense(screen,
                        new Org_Refresh_Callback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<OrganizationResponse> call,
                  Throwable throwable) {
        // Any transport failure shows this one fatal alert, whatever the cause.
        String message = "Error occurred.Please try again later.";
        screen.showFatalAlert(message);
    }

}
