package com.brarozo;

import events.EventNotifier;

/**
 * Both outcomes are ignored.
 */
class HomeNoopCallback implements EventNotifier.Listener {
    final Home_Screen screen;

    HomeNoopCallback(Home_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
