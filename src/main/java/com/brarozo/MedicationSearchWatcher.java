/*
 * Filters the medication list after each edit by querying the local org_medication table through
 * the screen's database. Non-empty trimmed text runs a LIKE search that matches the text anywhere
 * in mdcn_name; for example, "para" becomes like '%para%'. Empty text reloads every row. Each pass
 * clears the old list, replaces screen.medicationItems with the query result, and sets a new
 * MedicationListAdapter over it on the ListView.
 */
package com.brarozo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import app.adapter.MedicationListAdapter;

class MedicationSearchWatcher implements TextWatcher {
    final Add_Reminder_Screen screen;
    final EditText e;
    final ListView list;

    MedicationSearchWatcher(Add_Reminder_Screen screen, EditText editText, ListView listView) {
        this.screen = screen;
        this.e = editText;
        this.list = listView;
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the EditText rather than from s, and trimmed, so spaces alone
        // count as empty.
        String searchString = this.e.getText().toString().trim();
        if (searchString.length() > 0) {
            this.screen.medicationItems.clear();
            // Single quotes are doubled so the input stays inside the SQL string literal
            this.screen.medicationItems = this.screen.database.queryMedications("select * from org_medication where mdcn_name like '%" + searchString.replace("'", "''") + "%'");
            // When nothing matches, an adapter over the empty result is set so the list shows no rows.
            if (this.screen.medicationItems.size() > 0) {
                this.screen.medicationListAdapter = new MedicationListAdapter(this.screen, this.screen.medicationItems);
                this.screen.medicationListAdapter.notifyDataSetChanged();
                this.screen.medicationListAdapter.notifyDataSetInvalidated();
                this.list.setAdapter(this.screen.medicationListAdapter);
                return;
            }
            this.screen.medicationListAdapter = new MedicationListAdapter(this.screen, this.screen.medicationItems);
            this.list.setAdapter(this.screen.medicationListAdapter);
            return;
        }
        this.screen.medicationItems.clear();
        this.screen.medicationItems = this.screen.database.queryMedications("select * from org_medication");
        // When the full reload returns no rows, no new adapter is set and the current one stays on
        // the list.
        if (this.screen.medicationItems.size() > 0) {
            this.screen.medicationListAdapter = new MedicationListAdapter(this.screen, this.screen.medicationItems);
            this.screen.medicationListAdapter.notifyDataSetChanged();
            this.screen.medicationListAdapter.notifyDataSetInvalidated();
            this.list.setAdapter(this.screen.medicationListAdapter);
        }
    }
}
