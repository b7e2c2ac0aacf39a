package com.brarozo;

import android.widget.CompoundButton;

/**
 * Suggestion's counterpart of FeedbackCheckedListener.
 */
class FeedbackCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Feedback_Screen screen;

    FeedbackCheckListener(Feedback_Screen screen) {
        this.screen = screen;
    }

    /**
     * Reacts only when checked: suggestion stays the only one selected and the type becomes
     * "Suggestion".
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            this.screen.suggestionRadio.setChecked(true);
            this.screen.complaintRadio.setChecked(false);
            this.screen.feedbackType = "Suggestion";
        }
    }
}
