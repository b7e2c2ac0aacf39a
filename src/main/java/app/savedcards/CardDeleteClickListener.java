/*
 * Forwards a tap on a saved card's delete icon to onCardDelete, passing the position captured when
 * the row was bound.
 */
package app.savedcards;

import android.view.View;

class CardDeleteClickListener implements View.OnClickListener {
    final SavedCardAdapter adapter;
    final int position;

    CardDeleteClickListener(SavedCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onCardDelete(this.position);
    }
}
