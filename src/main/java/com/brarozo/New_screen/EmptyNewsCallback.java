package com.brarozo.New_screen;

import app.lantanor.LantaNorResponse;

import o.L;
import o.d_2;
import o.f_2;

/**
 * Ignores both the response and the failure.
 */
class EmptyNewsCallback implements f_2<LantaNorResponse> {

    @Override
    public void a(d_2<LantaNorResponse> call, L<LantaNorResponse> response) {

    }

    @Override
    public void a(d_2<LantaNorResponse> call, Throwable t) {

    }
}
