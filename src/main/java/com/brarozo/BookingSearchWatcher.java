/*
 * Supplies doctor-name suggestions to the booking screen's search box as the user types. Each
 * change with non-empty text queries the local database for matching names and installs a fresh
 * AutocompleteAdapter built from them. When the text is empty, the previous adapter stays in
 * place.
 */
package com.brarozo;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.AutocompleteAdapter;

class BookingSearchWatcher implements TextWatcher
{
    final Book_Appointment_Screen screen;

    BookingSearchWatcher(Book_Appointment_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count)
    {
        // Reads the current text from searchView itself rather than from the sequence argument.
        String str = screen.searchView.getText().toString();
        if (str.length() > 0)
        {
            screen.specialityNames.clear();
            screen.specialityArray = null;
            screen.specialityNames = screen.database.queryDoctorNames(str);
            screen.specialityArray = screen.specialityNames.toArray(new String[screen.specialityNames.size()]);
            AutocompleteAdapter autocompleteAdapter = new AutocompleteAdapter(screen, R.layout.select_search_suggestions, screen.specialityArray);
            // A threshold of 1 lets the dropdown open as soon as one character has been typed.
            screen.searchView.setThreshold(1);
            screen.searchView.setAdapter(autocompleteAdapter);
        }
    }
}
