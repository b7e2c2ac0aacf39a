/*
 * License callback for the insurance screen: a valid license calls loadPanels on the screen held
 * by the stored InsuranceListCallback, and error does nothing, so the screen stays without data
 * and with its dialog already dismissed.
 */
package com.brarozo.Insurance_screen;

import Common.LicenseManager;

class RetryListener implements LicenseManager.LicenseCallback {
    final InsuranceListCallback callback;

    RetryListener(InsuranceListCallback insurancelistcallback)
    {
        callback = insurancelistcallback;
    }

    @Override
    public void error()
    {
    }

    @Override
    public void onLicenseValid()
    {
        callback.listScreen.loadPanels();
    }
}
