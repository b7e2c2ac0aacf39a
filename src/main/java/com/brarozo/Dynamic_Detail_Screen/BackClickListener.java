/*
 * Sends taps on the detail screen's back view to its Back method, which finishes the activity; the
 * debouncing base class ignores rapid repeat taps.
 */
package com.brarozo.Dynamic_Detail_Screen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final Dynamic_Detail_Screen_ViewBinding binding;
  final Dynamic_Detail_Screen screen;

  BackClickListener(Dynamic_Detail_Screen_ViewBinding binding, Dynamic_Detail_Screen screen) {
    this.binding = binding;
    this.screen = screen;
  }

  @Override
  public void doClick(View p0) {
    screen.Back();
  }
}
