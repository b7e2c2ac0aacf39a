/*
 * Sends the tapped organization's id and name to the static `Select_Org_Screen.instance`, which
 * must be set before any tap.
 */
package app.adapter;

import android.view.View;

import com.brarozo.Select_Org_Screen;

class OrgClickListener implements View.OnClickListener {
    final OrgAdapter adapter;
    final String orgId;
    final String orgName;

    OrgClickListener(OrgAdapter adapterVal, String idVal, String nameVal) {
        adapter = adapterVal;
        orgId = idVal;
        orgName = nameVal;
    }

    @Override
    public void onClick(View v) {
        // Values were captured at bind time, so the tap reports the row as it was last bound.
        Select_Org_Screen.instance.saveOrgSelection(orgId, orgName);
    }
}
