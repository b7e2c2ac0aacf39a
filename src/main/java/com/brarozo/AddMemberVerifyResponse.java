/*
 * Retrofit callback for a session request from Add_Member_code_Screen. A true return code shows a
 * fixed login message and calls onSubmitSuccess. Every other outcome calls onSubmitError and shows
 * a snackbar.
 */
package com.brarozo;

import Common.AppUtils;
import app.session.SessionResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddMemberVerifyResponse implements Callback<SessionResponse> {
    final Add_Member_code_Screen screen;

    AddMemberVerifyResponse(Add_Member_code_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getReturnCode().equalsIgnoreCase("true")) {
                AppUtils.showMessage("User Logged in Successfully.", screen);
                screen.onSubmitSuccess();
            } else {
                screen.onSubmitError();
                // A false return code shows the server's error text. A non-2xx status or a network
                // failure shows the fixed retry message instead.
                String message = response.body().getError();
                SnackbarManager.show(Snackbar.with(screen).text(message));
            }
        } else {
            screen.onSubmitError();
            SnackbarManager.show(Snackbar.with(screen).text("Server is not responding. Please try again."));
        }
    }

    @Override
    public void onFailure(Call<SessionResponse> call, Throwable t) {
        screen.onSubmitError();
        SnackbarManager.show(Snackbar.with(screen).text("Server is not responding. Please try again."));
    }
}
