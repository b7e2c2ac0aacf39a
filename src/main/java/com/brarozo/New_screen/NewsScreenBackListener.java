/*
 * Debounced click handler that News_Screen_ViewBinding attaches to the back view. Each accepted
 * click calls the screen's Back(), which finishes the activity.
 */
package com.brarozo.New_screen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsScreenBackListener extends DebouncingOnClickListener{

    final News_Screen_ViewBinding binding;

    final News_Screen screen;

    NewsScreenBackListener(News_Screen_ViewBinding binding, News_Screen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void doClick(View v) {
        screen.  Back();
    }
}
