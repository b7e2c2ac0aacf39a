/*
 * Forwards a tap on a category row to the adapter's `CategoryListener`, with the values captured
 * when the row was bound.
 */
package app.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final String categoryId;
    final String categoryTitle;
    final String categorySubtitle;

    CategoryClickListener(CategoryAdapter adapterVal, String idVal, String titleVal, String subtitleVal) {
        adapter = adapterVal;
        categoryId = idVal;
        categoryTitle = titleVal;
        categorySubtitle = subtitleVal;
    }

    @Override
    public void onClick(View v) {
        // `CategoryAdapter` passes id, code and name in that order. So `categoryTitle` holds the
        // code and `categorySubtitle` holds the name.
        adapter.listener.onCategorySelected(categoryId, categoryTitle, categorySubtitle);
    }
}
