/*
 * Response handler for a home screen request whose result changes nothing. A successful response,
 * an error status and a transport failure all leave the screen as it was.
 */
package com.brarozo;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
class HomeEmptyCallback implements Callback<Object> {
    final Home_Screen screen;

    HomeEmptyCallback(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<Object> call,
                  Response<Object> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(Call<Object> call,
                  Throwable throwable) {

    }
}
