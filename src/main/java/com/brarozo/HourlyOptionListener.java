/*
 * Click handler for the hourly choice among six reminder frequency rows on the add-reminder
 * screen. It repaints all six rows and radio icons so only the hourly one looks selected, then
 * records "Hourly" as the screen's chosen frequency.
 */
package com.brarozo;

import android.view.View;
import android.widget.LinearLayout;

class HourlyOptionListener implements View.OnClickListener {
    /**
     * Supplies the colour resources and receives the chosen frequency.
     */
    final Add_Reminder_Screen screen;
    /**
     * The six row backgrounds, each painted white or with the selected-bar colour.
     */
    final LinearLayout onceDailyBar;
    final LinearLayout twiceDailyBar;
    final LinearLayout thriceDailyBar;
    final LinearLayout hourlyBar;
    final LinearLayout weeklyBar;
    final LinearLayout monthlyBar;
    /**
     * The six radio icons, each shown as the plain or the selected radio drawable.
     */
    final android.widget.ImageView onceDailyRadio;
    final android.widget.ImageView twiceDailyRadio;
    final android.widget.ImageView thriceDailyRadio;
    final android.widget.ImageView hourlyRadio;
    final android.widget.ImageView weeklyRadio;
    final android.widget.ImageView monthlyRadio;

    /**
     * Arguments come in a fixed order, the screen, then rows, then icons, each group running once,
     * twice, thrice, hourly, weekly, monthly; swapping two would highlight the wrong row.
     */
    HourlyOptionListener(Add_Reminder_Screen screen, LinearLayout onceDailyBar, LinearLayout twiceDailyBar, LinearLayout thriceDailyBar, LinearLayout hourlyBar, LinearLayout weeklyBar, LinearLayout monthlyBar, android.widget.ImageView onceDailyRadio, android.widget.ImageView twiceDailyRadio, android.widget.ImageView thriceDailyRadio, android.widget.ImageView hourlyRadio, android.widget.ImageView weeklyRadio, android.widget.ImageView monthlyRadio) {
        this.screen = screen;
        this.onceDailyBar = onceDailyBar;
        this.twiceDailyBar = twiceDailyBar;
        this.thriceDailyBar = thriceDailyBar;
        this.hourlyBar = hourlyBar;
        this.weeklyBar = weeklyBar;
        this.monthlyBar = monthlyBar;
        this.onceDailyRadio = onceDailyRadio;
        this.twiceDailyRadio = twiceDailyRadio;
        this.thriceDailyRadio = thriceDailyRadio;
        this.hourlyRadio = hourlyRadio;
        this.weeklyRadio = weeklyRadio;
        this.monthlyRadio = monthlyRadio;
    }

    @Override
    public void onClick(View view) {
        // Every row is reset on each click rather than only the previous one, so the result does
        // not depend on what was selected before.
        onceDailyBar.setBackgroundColor(screen.getResources().getColor(R.color.white));
        twiceDailyBar.setBackgroundColor(screen.getResources().getColor(R.color.white));
        thriceDailyBar.setBackgroundColor(screen.getResources().getColor(R.color.white));
        hourlyBar.setBackgroundColor(screen.getResources().getColor(R.color.Selected_bar));
        weeklyBar.setBackgroundColor(screen.getResources().getColor(R.color.white));
        monthlyBar.setBackgroundColor(screen.getResources().getColor(R.color.white));

        onceDailyRadio.setImageResource(R.drawable.radio);
        twiceDailyRadio.setImageResource(R.drawable.radio);
        thriceDailyRadio.setImageResource(R.drawable.radio);
        hourlyRadio.setImageResource(R.drawable.radio_selected);
        weeklyRadio.setImageResource(R.drawable.radio);
        monthlyRadio.setImageResource(R.drawable.radio);

        // Only this field carries the choice; the painting above is purely visual.
        screen.selectedFrequency = "Hourly";
    }
}
