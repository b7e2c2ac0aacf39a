/*
 * Forwards a tap on the change-password view to the screen's Change_Password method, which
 * validates the fields and may start the request; the debouncing base class ignores rapid repeat
 * taps.
 */
package com.brarozo.Change_Password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
  final Change_Password_Screen_ViewBinding binding;
  final Change_Password_Screen screen;

  ChangePasswordClickListener(Change_Password_Screen_ViewBinding binding,
      Change_Password_Screen screen) {
    this.binding = binding;
    this.screen = screen;
  }

  @Override
  public void doClick(View p0) {
    screen.Change_Password();
  }
}
