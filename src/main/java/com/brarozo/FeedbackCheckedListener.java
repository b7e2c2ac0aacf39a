/*
 * When its button becomes checked, checks the screen's complaint radio, clears the suggestion
 * radio and sets feedbackType to "Complaint".
 */
package com.brarozo;

import android.widget.CompoundButton;

class FeedbackCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Feedback_Screen screen;

    FeedbackCheckedListener(Feedback_Screen screen) {
        this.screen = screen;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // An uncheck event changes nothing, so feedbackType keeps its last value.
        if (z) {
            this.screen.complaintRadio.setChecked(true);
            this.screen.suggestionRadio.setChecked(false);
            this.screen.feedbackType = "Complaint";
        }
    }
}
