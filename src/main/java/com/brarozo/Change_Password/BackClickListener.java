package com.brarozo.Change_Password;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the back view to Back(), which finishes the screen.
 */
class BackClickListener extends b_2 {
  final Change_Password_Screen_ViewBinding binding;
  final Change_Password_Screen screen;

  BackClickListener(Change_Password_Screen_ViewBinding binding, Change_Password_Screen screen) {
    this.binding = binding;
    this.screen = screen;
  }

  @Override
  public void a(View p0) {
    screen.Back();
  }
}
