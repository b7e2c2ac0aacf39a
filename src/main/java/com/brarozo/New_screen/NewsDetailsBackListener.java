/*
 * Debounced click handler that News_Details_Screen_ViewBinding attaches to the back view. Each
 * accepted click calls the screen's Back(), which finishes the activity.
 */
package com.brarozo.New_screen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsDetailsBackListener extends DebouncingOnClickListener{

    final News_Details_Screen_ViewBinding binding;

    final News_Details_Screen screen;

    NewsDetailsBackListener(News_Details_Screen_ViewBinding binding, News_Details_Screen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void doClick(View v) {
        screen. Back();
    }
}
