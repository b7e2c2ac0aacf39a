/*
 * Lists saved payment cards built from API responses. Each row shows a card-type name and a masked
 * number, with a delete icon. A row tap goes through CardSelectClickListener, which also updates
 * selectedPosition and refreshes the list, and a delete tap goes through CardDeleteClickListener.
 * Both end at the CardActionListener given to the constructor. The row colour is read from theme
 * preferences once, at construction.
 */
package app.savedcards;

import Common.MyTextView_Bold;
import Common.theme.ColorPrefs;
import app.database.SessionPrefs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarozo.R;
import com.brarozo.api.response.ApiResponse;

import java.util.List;

public class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.SavedCardViewHolder> {
    private String cardBackgroundColor;
    private Context context;
    /**
     * Shown directly, with no filtering, so positions passed to listeners index this list.
     */
    private List<ApiResponse> cards;
    CardActionListener listener;
    /**
     * A value of -1 means no card has been chosen yet. CardSelectClickListener writes to it on
     * each row tap.
     */
    int selectedPosition = -1;
    private String themeFont, userName, userEmail, userId, userType;;

    /**
     * Looks up the row's views once per holder; RecyclerView then reuses that holder across
     * positions.
     */
    public class SavedCardViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteIcon;
        LinearLayout payLayout;
        MyTextView_Bold cardTypeText, cardLastDigitsText;

        public SavedCardViewHolder(View v){
            super(v);
            this.deleteIcon=(ImageView) v.findViewById(R.id.ImageView_DeleteCard);
            this.payLayout=(LinearLayout) v.findViewById(R.id.LinearLayout_Pay);
            this.cardTypeText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_CardType);
            this.cardLastDigitsText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_CardLastDigits);
        }
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    /**
     * Keeps the caller's list by reference, so the rows reflect changes to it after a notify call.
     */
    public SavedCardAdapter(Context c, List<ApiResponse> cardId, CardActionListener listener){
        this.context=c;
        this.cards=cardId;
        this.listener=listener;
        loadPreferences();
    }

    @Override
    public SavedCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v=LayoutInflater.from(this.context).inflate(R.layout.saved_card_view, null, false);
        return new SavedCardViewHolder(v);
    }

    /**
     * Values are captured once, so later preference changes reach the rows only through a new
     * adapter.
     */
    private void loadPreferences(){
        userName = SessionPrefs.getUserName(context);
        userId = SessionPrefs.getPatientId(context);
        themeFont = ColorPrefs.getThemeFont(context);
        userEmail = SessionPrefs.getUserEmail(context);
        userType = ColorPrefs.getSecondaryColor(context);
        cardBackgroundColor = ColorPrefs.getTopBarColor(context);
    }

    @Override
    public void onBindViewHolder(SavedCardViewHolder holder, int position) {
        // The status field supplies the digits after the mask and the title field supplies the
        // type code. For a status of 1234, the row reads **** **** **** 1234.
        String lastDigits=this.cards.get(position).getStatus();
        String cardTypeName = getCardTypeName(this.cards.get(position).getTitle());
        holder.payLayout.setBackgroundColor(Color.parseColor(cardBackgroundColor));
            holder.cardLastDigitsText.setText("**** " + "**** **** " + lastDigits);
            holder.cardTypeText.setText(cardTypeName);
            // Listeners are rebuilt on each bind and capture this position, an index into cards.
            holder.payLayout.setOnClickListener(new CardSelectClickListener(this, position));
            holder.deleteIcon.setOnClickListener(new CardDeleteClickListener(this, position));
    }

    // Maps a two-letter card type code to its display name
    public String getCardTypeName(String cardType) {
        // Codes are compared ignoring case, so vd gives Visa Debit Card. AX and AM both give
        // American Express Card, XX gives Unknown, and any code not listed gives an empty string.
        return cardType.equalsIgnoreCase("VC") ? "Visa Credit Card" : cardType.equalsIgnoreCase("VD") ? "Visa Debit Card" : cardType.equalsIgnoreCase("VE") ? "Visa Electron Card" : cardType.equalsIgnoreCase("VP") ? "Visa Purchasing Card" : cardType.equalsIgnoreCase("VB") ? "Visa Corporate Card" : cardType.equalsIgnoreCase("MS") ? "MasterCard" : cardType.equalsIgnoreCase("MC") ? "MasterCard Credit Card" : cardType.equalsIgnoreCase("MD") ? "MasterCard Debit Card" : cardType.equalsIgnoreCase("MA") ? "Maestro UK Card" : cardType.equalsIgnoreCase("MU") ? "Maestro Card" : (cardType.equalsIgnoreCase("AX") || cardType.equalsIgnoreCase("AM")) ? "American Express Card" : cardType.equalsIgnoreCase("AP") ? "American Express Purchasing Card" : cardType.equalsIgnoreCase("DN") ? "Diners Card" : cardType.equalsIgnoreCase("JC") ? "JCB Card" : cardType.equalsIgnoreCase("DS") ? "Discover Card" : cardType.equalsIgnoreCase("PP") ? "PayPal" : cardType.equalsIgnoreCase("XX") ? "Unknown" : "";
    }
}
