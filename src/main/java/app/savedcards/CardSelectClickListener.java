/*
 * Reports a tapped card to the listener, then marks that position as selected and redraws all
 * rows. Because of this order, the listener still sees the previous selection.
 */
package app.savedcards;

import android.view.View;

class CardSelectClickListener implements View.OnClickListener {
    final SavedCardAdapter adapter;
    final int position;

    CardSelectClickListener(SavedCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onCardSelect(this.position);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
