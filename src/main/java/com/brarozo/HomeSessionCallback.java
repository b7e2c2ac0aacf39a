/*
 * Checks the patient session response for the home screen and dismisses the progress indicator
 * first in every outcome. If the session flag is "true" but the return code is not, all local
 * login data is wiped. The first time this happens the token is refreshed, and the next time an
 * expiry alert is shown. If the session flag is anything else, a license check runs, and its
 * callback validates the session again. An unsuccessful HTTP status only dismisses the progress
 * indicator.
 */
package com.brarozo;

import Common.LicenseManager;
import app.patient3.PatientResponse;
import app.database.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeSessionCallback implements Callback<PatientResponse> {
    final Home_Screen screen;

    HomeSessionCallback(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<PatientResponse> call,
                  Response<PatientResponse> response) {
        screen.dismissProgress();
        if (response.isSuccessful()) {
            PatientResponse callBackData = response.body();
            String returnData = callBackData.getSessionIdentifier();
            if (returnData.equalsIgnoreCase("true")) {
                String returnCode = callBackData.getReturnCode();
                if (!returnCode.equalsIgnoreCase("true")) {
                    // These calls clear the same keys as logout, plus the session status. They
                    // delete org_patient_master so no stale patient rows remain.
                    SessionPrefs.setSessionStatus(screen, 0);
                    SessionPrefs.setSessionToken(screen, "");
                    SessionPrefs.setPatientId(screen, "");
                    SessionPrefs.setLoginStatus(screen, 0);
                    SessionPrefs.setPhoneNumber(screen, "");
                    screen.database.executeSql("delete from org_patient_master");
                    callBackData.getMessage();
                    // The screen's sessionRefreshTried field allows one refresh. The first
                    // rejection sets it and calls refreshToken, and any later rejection shows
                    // "Your session has expired." instead.
                    if (screen.sessionRefreshTried) {
                        screen.showAlert("Your session has expired.");
                    } else {
                        screen.sessionRefreshTried = true;
                        screen.oktaClient.getSessionClient().refreshToken(
                                new SessionTokenCallback(this));
                    }
                }
            } else {
                LicenseManager.checkLicense(screen,
                        new HomeSessionRefreshCallback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call,
                  Throwable throwable) {
        screen.dismissProgress();
    }
}
