/*
 * License callback for the medical services screen: a valid license calls loadServices on the
 * screen held by the stored MedicalServicesCallback, and error does nothing, so the screen stays
 * without data and with its dialog already dismissed.
 */
package com.brarozo.Medical_Services;

import Common.LicenseManager;

class RetryListener implements LicenseManager.LicenseCallback {
    final MedicalServicesCallback callback;

    RetryListener(MedicalServicesCallback medicalservicescallback)
    {
        callback = medicalservicescallback;
    }

    @Override
    public void error()
    {
    }

    @Override
    public void onLicenseValid()
    {
        callback.screen.loadServices();
    }
}
