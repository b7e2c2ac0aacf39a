/*
 * Click handler for the once-a-day choice in the reminder frequency list. It holds the six row
 * layouts and six radio images passed in by the screen. Each click highlights the first row and
 * its radio, resets the other five rows to white with the plain radio image, and records the
 * frequency text on the screen. The clicked view is ignored, so this handler selects the once row
 * whichever view it is attached to.
 */
package com.brarozo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class AddReminderFrequencyListener implements View.OnClickListener {

    final Add_Reminder_Screen screen;
    final LinearLayout rowOnce;
    final LinearLayout rowTwice;
    final LinearLayout rowThrice;
    final LinearLayout rowFour;
    final LinearLayout rowFive;
    final LinearLayout rowSix;
    final ImageView radioOnce;
    final ImageView radioTwice;
    final ImageView radioThrice;
    final ImageView radioFour;
    final ImageView radioFive;
    final ImageView radioSix;

    /**
     * Argument order matters: the first layout and the first image are the ones marked as selected
     * in onClick.
     */
    AddReminderFrequencyListener(Add_Reminder_Screen activity, LinearLayout layOnce, LinearLayout layTwice, LinearLayout layThrice, LinearLayout layFour, LinearLayout layFive, LinearLayout laySix, ImageView once, ImageView twice, ImageView thrice, ImageView four, ImageView five, ImageView six) {
        this.screen = activity;
        this.rowOnce = layOnce;
        this.rowTwice = layTwice;
        this.rowThrice = layThrice;
        this.rowFour = layFour;
        this.rowFive = layFive;
        this.rowSix = laySix;
        this.radioOnce = once;
        this.radioTwice = twice;
        this.radioThrice = thrice;
        this.radioFour = four;
        this.radioFive = five;
        this.radioSix = six;
    }

    @Override
    public void onClick(View v) {
        rowOnce.setBackgroundColor(screen.getResources().getColor(R.color.Selected_bar));
        rowTwice.setBackgroundColor(screen.getResources().getColor(R.color.white));
        rowThrice.setBackgroundColor(screen.getResources().getColor(R.color.white));
        rowFour.setBackgroundColor(screen.getResources().getColor(R.color.white));
        rowFive.setBackgroundColor(screen.getResources().getColor(R.color.white));
        rowSix.setBackgroundColor(screen.getResources().getColor(R.color.white));

        radioOnce.setImageResource(R.drawable.radio_selected);
        radioTwice.setImageResource(R.drawable.radio);
        radioThrice.setImageResource(R.drawable.radio);
        radioFour.setImageResource(R.drawable.radio);
        radioFive.setImageResource(R.drawable.radio);
        radioSix.setImageResource(R.drawable.radio);

        // The frequency is kept on the screen as this literal text, not as a count.
        screen.selectedFrequency = "Once a day";
    }
}
