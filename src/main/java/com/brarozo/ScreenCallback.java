/*
 * License callback that makes the screen held by its DoctorSyncCallback reload its doctors once
 * the license is valid; errors are ignored.
 */
package com.brarozo;

class ScreenCallback implements Common.LicenseManager.LicenseCallback
{

  final DoctorSyncCallback owner;

  ScreenCallback(DoctorSyncCallback doctorsynccallback)
  {
    super();
    owner = doctorsynccallback;
  }

  @Override
  public void error()
  {
  }

  @Override
  public void onLicenseValid()
  {
    owner.screen.loadDoctors();
  }
}
