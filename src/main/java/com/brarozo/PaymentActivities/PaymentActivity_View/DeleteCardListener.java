/*
 * Handles the Yes answer of the delete-card dialog by deleting every saved card with the given
 * last digits, then redrawing the list.
 */
package com.brarozo.PaymentActivities.PaymentActivity_View;

import android.content.DialogInterface;

class DeleteCardListener implements DialogInterface.OnClickListener {

    final PaymentActivity_View activity;
    final String cardLastDigits;

    DeleteCardListener(PaymentActivity_View activity, String cardLastDigits) {
        this.activity = activity;
        this.cardLastDigits = cardLastDigits;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // escape quotes so the value cannot break out of the SQL literal
        String escapedDigits = cardLastDigits == null ? null : cardLastDigits.replace("'", "''");
        activity.database.executeSql("delete from saved_cards where card_last_digits='" + escapedDigits + "'");
        // Re-reading all rows, rather than removing one list item, keeps savedCards in line with
        // the positions the new adapter reports.
        activity.savedCards = activity.database.queryCards("select * from saved_cards");
        activity.setupCardList();


    }
}
