/*
 * Retrofit callback for a family-member registration request made from Add_Member_code_Screen. A
 * response with a true session identifier and a true return code reports success, while a false
 * return code shows the server's message in a snackbar. A false session identifier starts a
 * license check, and its AddMemberRetryCallback resubmits the registration once the license is
 * valid.
 */
package com.brarozo;

import Common.AppUtils;
import Common.LicenseManager;
import app.registration.RegistrationResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddMemberLoginResponse implements Callback<RegistrationResponse> {
    final Add_Member_code_Screen screen;

    AddMemberLoginResponse(Add_Member_code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                    // Both branches read the message from the first return-data element, so the
                    // server must send at least one element.
                    AppUtils.showMessage(response.body().getReturnData().get(0).getMessage(), screen);
                    screen.onSubmitSuccess();
                } else {
                    String message = response.body().getReturnData().get(0).getMessage();
                    SnackbarManager.show(Snackbar.with(screen).text(message));
                    screen.onSubmitError();
                }
            } else {
                screen.onSubmitError();
                LicenseManager.checkLicense(screen, new AddMemberRetryCallback(this));
            }
        }
    }

    @Override
    public void onFailure(Call<RegistrationResponse> call, Throwable t) {
        screen.onSubmitError();
    }
}
