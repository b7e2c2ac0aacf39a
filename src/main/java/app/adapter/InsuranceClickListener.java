/*
 * One instance is made per bind with that row's panel id; the adapter's clickListener is read at
 * tap time, not when this object is created.
 */
package app.adapter;

import android.view.View;

/**
 * Reports the tapped panel's id to the adapter's OnPanelClickListener.
 */
class InsuranceClickListener implements  View.OnClickListener{

    final InsuranceAdapter adapter;
    final String insuranceId;

    InsuranceClickListener(InsuranceAdapter adapter, String insuranceId)
    {
        this.adapter = adapter;
        this.insuranceId = insuranceId;
    }
    @Override
    public void onClick(View v) {
        adapter.clickListener.onPanelClick(insuranceId);
    }
}
