package com.brarozo;

/**
 * Both the response and the failure are ignored, so this request's result has no effect on the
 * home screen.
 */
class HomeEmptyCallback implements o.f_2<Object> {
    final Home_Screen screen;

    HomeEmptyCallback(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a(o.d_2<Object> call,
                  o.L<Object> response) {
        response.c();
    }

    @Override
    public void a(o.d_2<Object> call,
                  Throwable throwable) {

    }
}
