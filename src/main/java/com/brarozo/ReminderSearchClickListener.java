/*
 * Click handler that resets the medication search. It hides the keyboard, empties the search box
 * and reloads every row of org_medication into the screen's list.
 */
package com.brarozo;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import Common.AppUtils;
import app.adapter.MedicationListAdapter;

class ReminderSearchClickListener implements View.OnClickListener {
    final Add_Reminder_Screen screen;
    final EditText searchText;
    final ListView listView;

    ReminderSearchClickListener(Add_Reminder_Screen screen, EditText searchText, ListView listView) {
        this.screen = screen;
        this.searchText = searchText;
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(screen, searchText);
        searchText.setText("");
        screen.medicationItems.clear();
        screen.medicationItems = screen.database.queryMedications("select * from org_medication");
        // When the query returns no rows, the list view keeps its current adapter. Otherwise a new
        // MedicationListAdapter is built over the reloaded list and set on the view.
        if (screen.medicationItems.size() > 0) {
            screen.medicationListAdapter = new MedicationListAdapter(screen, screen.medicationItems);
            screen.medicationListAdapter.notifyDataSetChanged();
            screen.medicationListAdapter.notifyDataSetInvalidated();
            listView.setAdapter(screen.medicationListAdapter);
        }
    }
}
