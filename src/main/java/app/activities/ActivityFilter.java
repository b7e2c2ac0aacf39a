/*
 * Narrows the adapter's full investigation list to rows whose investigation status matches the
 * query exactly, ignoring case. The result is then handed back to the adapter for display.
 */
package app.activities;

import app.investigation.Investigation;

import android.widget.Filter;

import java.util.ArrayList;

class ActivityFilter extends Filter {
    final ActivityAdapter adapter;

    ActivityFilter(ActivityAdapter messageAdapter) {
        this.adapter = messageAdapter;
    }

    // Keeps only activities whose investigation status matches the query; an empty query shows all
    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Object filtered;
        // An empty query restores the original list object itself, not a copy, so the filtered
        // list and the full list become the same object again.
        if (charString.isEmpty() || charString.equalsIgnoreCase("")) {
            ActivityAdapter activityAdapter = this.adapter;
            filtered = activityAdapter.activities;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < this.adapter.activities.size(); i++) {
                // The whole string must match, ignoring case. The query completed keeps Completed
                // rows but not Complete or partially matching statuses.
                if (this.adapter.activities.get(i).getPrescInvestigationStatus().toString().equalsIgnoreCase(charString)) {
                    Investigation investigation = new Investigation();
                    arrayList.add(this.adapter.activities.get(i));
                }
            }
            filtered = arrayList;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Runs on the UI thread after performFiltering has finished on a worker thread. After the
        // list is swapped, notifyDataSetChanged redraws every row, and later positions refer to
        // the new list.
        this.adapter.filteredActivities = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
