/*
 * Drives the doctor list on Find_Doc_Screen from the search box, re-running a query on each text
 * change and on submit.
 */
package com.brarozo;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

class SearchListener
    implements MaterialSearchView.OnQueryTextListener
{

    final Find_Doc_Screen screen;

    SearchListener(Find_Doc_Screen find_doc_screen)
    {
        super();
        screen = find_doc_screen;
    }

    @Override
    public boolean onQueryTextChange(String s)
    {
        // Non-empty text, or empty text while filters are selected, uses buildSearchQuery. Only
        // empty text with no filters falls back to getDoctorQuery. Returning false leaves the
        // search view's default handling in place.
        if(s.length() > 0)
            screen.showDoctors(screen.buildSearchQuery(s));
        else
        if(s.length() <= 0 && Find_Doc_Screen.selectedFilterIds.size() > 0)
            screen.showDoctors(screen.buildSearchQuery(s));
        else
            screen.showDoctors(screen.getDoctorQuery());
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s)
    {
        // Submit ignores both the text and any selected filters.
        screen.showDoctors(screen.getDoctorQuery());
        return false;
    }
}
