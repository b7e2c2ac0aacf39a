/*
 * Callbacks for choosing or deleting a saved card, identified by its row position.
 */
package app.savedcards;

public interface CardActionListener {
    public void onCardSelect(int pos);
    public void onCardDelete(int pos);
}
