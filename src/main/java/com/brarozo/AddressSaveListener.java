/*
 * Validates the four address fields of an edit-profile dialog and, when all are filled, copies
 * them to the profile screen, shows the joined address and closes the dialog. Checks run in a
 * fixed order (street, city, country, zip), and only the first blank field is reported; the dialog
 * stays open on any failure.
 */
package com.brarozo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class AddressSaveListener implements View.OnClickListener {

    final Edit_Profile_Screen screen;
    final EditText street;
    final EditText city;
    final EditText country;
    final EditText zipCode;
    final Dialog dialog;

    AddressSaveListener(Edit_Profile_Screen activity, EditText streetText, EditText cityText, EditText countryText, EditText zipCodeText, Dialog dialog) {
        this.screen = activity;
        this.street = streetText;
        this.city = cityText;
        this.country = countryText;
        this.zipCode = zipCodeText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a field holding only spaces counts as blank.
        if (street.getText().toString().trim().length() == 0) {
            Common.AppUtils.showMessage("Street Address cannot be blank.", screen);
        } else if (city.getText().toString().trim().length() == 0) {
            Common.AppUtils.showMessage("City cannot be blank.", screen);
        } else if (country.getText().toString().trim().length() == 0) {
            Common.AppUtils.showMessage("Please select Country.", screen);
        } else if (zipCode.getText().toString().trim().length() == 0) {
            Common.AppUtils.showMessage("Zip Code cannot be blank.", screen);
        } else {
            // The keyboard is closed through the city field's window token before the dialog goes
            // away.
            InputMethodManager imm = (InputMethodManager) screen.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(city.getWindowToken(), 0);
            screen.city = city.getText().toString().trim();
            screen.zip = zipCode.getText().toString().trim();
            screen.street = street.getText().toString().trim();
            screen.country = country.getText().toString().trim();

            // Joined in the order street, city, zip, country, which differs from the validation
            // order.
            screen.addressView.setText(screen.street + ", " + screen.city + ", " + screen.zip + ", " + screen.country);
            dialog.dismiss();
        }
    }
}
