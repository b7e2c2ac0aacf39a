/*
 * Lets the user choose an organization from the local org_master table and then loads that
 * organization's details from the server. A pick reported through saveOrgSelection stores the ID
 * and name in SessionPrefs. loadOrgBanner, loadSpecialities and loadContactNos each read the ID
 * back from there, create a fresh HUD and hand the reply to their own callback class.
 * goToNextScreen routes onward according to the "Flag" extra, and the static instance exposes the
 * live screen.
 */
package com.brarozo;

import Common.AppUtils;
import Common.ProgressHudDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrgAdapter;
import app.ApiClient;
import app.banner.BannerRequest;
import app.banner.OrgRequest;
import app.contact.ContactRequest;
import app.contact.OrgData;
import app.net.model.OrganizationInfo;
import app.speciality.OrgRef;
import app.speciality.SpecialityRequest;
import listeners.OrgSelectListener;
import app.database.SessionPrefs;

import com.brarozo.Terms_Conditions.Terms_Conditions_Screen;

import java.util.ArrayList;
import java.util.List;

public class Select_Org_Screen extends Base_Activity implements 
        View.OnClickListener,
        DialogInterface.OnCancelListener,
        OrgSelectListener {

    private LinearLayout topbarLayout;
    private List<OrganizationInfo> organizations = new ArrayList<OrganizationInfo>();
    private RecyclerView orgList;
    private RecyclerView.Adapter adapter;
    /**
     * Points to the most recently created screen; onDestroy clears it.
     */
    public static Select_Org_Screen instance;
    /**
     * flag comes from the "Flag" extra; "Home" and "Splash", matched ignoring case, change back
     * handling and the destination in goToNextScreen.
     */
    private String orgId = "", orgName = "", flag = "";
    ProgressHudDialog loadingDialog;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.select__org__screen;
    }

    private void initViews() {
        // Set when the views are built, so instance points at this screen from onCreate onward.
        instance = this;
        topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        orgList = (RecyclerView) findViewById(R.id.RecyclerView_Org);

        applyTopbarColor();

        orgList.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        layoutManager = new GridLayoutManager(Select_Org_Screen.this, 1);
        orgList.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        flag = intent.getStringExtra("Flag");
    }

    private void loadOrgList() {
        // Every org_master row is listed; with none, no adapter is attached and the list stays
        // blank.
        organizations = database.queryOrganizations("SELECT * FROM org_master");

        if (organizations.size() > 0) {
            adapter = new OrgAdapter(Select_Org_Screen.this, organizations);
            orgList.setAdapter(adapter);
        }
    }

    private void applyTopbarColor() {
        topbarLayout.setBackgroundColor(accentColor);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if still pointing here, so destroying an older screen does not wipe a newer
        // one's reference.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen only when it was opened with "Home"; otherwise the press is
        // swallowed, since super.onBackPressed is never called.
        if (flag.equalsIgnoreCase("Home")) {
            finish();
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run first so orgList exists and flag is set before the list loads.
        initViews();
        loadOrgList();
        Common.AppUtils.setupActivity(Select_Org_Screen.this);
    }

    @Override
    public void saveOrgSelection(String id, String name) {
        // Saved before loadOrgBanner because each request reads the org ID back from SessionPrefs,
        // not from the argument. OrgSelection 1 keeps the splash from asking again.
        SessionPrefs.setOrgId(Select_Org_Screen.this, id);
        SessionPrefs.setOrgName(Select_Org_Screen.this, name);
        SessionPrefs.setOrgSelection(Select_Org_Screen.this, 1);
        loadOrgBanner();
    }

    final void loadOrgBanner() {
        // Each load replaces loadingDialog, so onCancel dismisses only the latest HUD.
        loadingDialog = ProgressHudDialog.create(Select_Org_Screen.this, true, false, Select_Org_Screen.this);
        String userToken = SessionPrefs.getSessionToken(Select_Org_Screen.this);
        String selectedOrgId = SessionPrefs.getOrgId(Select_Org_Screen.this);
        BannerRequest orgBannerRequest = new BannerRequest();
        orgBannerRequest.setEnvironment(AppUtils.environment);
        orgBannerRequest.setProcessId("getOrgBanner");
        OrgRequest orgRequest = new OrgRequest();
        orgRequest.setOrgId(selectedOrgId);
        orgBannerRequest.setData(orgRequest);
        // The reply goes to SelectOrgCallback; the token is passed beside the request, not in it.
        ApiClient.getApiService().getOrgBanner(orgBannerRequest, userToken).enqueue(new SelectOrgCallback(this));
    }

    final void loadSpecialities() {
        loadingDialog = ProgressHudDialog.create(Select_Org_Screen.this, true, false, Select_Org_Screen.this);
        // Same pattern as loadOrgBanner, with the getSpeciality process and SpecialitiesCallback.
        String selectedOrgId = SessionPrefs.getOrgId(Select_Org_Screen.this);
        String userToken = SessionPrefs.getSessionToken(Select_Org_Screen.this);
        SpecialityRequest specialityRequest = new SpecialityRequest();
        specialityRequest.setEnvironment(AppUtils.environment);
        specialityRequest.setProcessId("getSpeciality");
        OrgRef orgRef = new OrgRef();
        orgRef.setOrgId(selectedOrgId);
        specialityRequest.setData(orgRef);
        ApiClient.getApiService().getSpeciality(specialityRequest, userToken).enqueue(new SpecialitiesCallback(this));
    }

    final void loadContactNos() {
        loadingDialog = ProgressHudDialog.create(Select_Org_Screen.this, true, false, Select_Org_Screen.this);
        String selectedOrgId = SessionPrefs.getOrgId(Select_Org_Screen.this);
        String userToken = SessionPrefs.getSessionToken(Select_Org_Screen.this);
        ContactRequest contactRequest = new ContactRequest();
        contactRequest.setEnvironment(AppUtils.environment);
        contactRequest.setProcessId("getContactNos");
        OrgData orgData = new OrgData();
        orgData.setOrgId(selectedOrgId);
        // Unlike the other requests, the org reference is attached with setDataJson, and
        // SelectOrgCallback2 handles the reply.
        contactRequest.setDataJson(orgData);
        ApiClient.getApiService().getContactNos(contactRequest, userToken).enqueue(new SelectOrgCallback2(this));
    }

    final void goToNextScreen() {
        // From the splash flow the terms screen opens on top of this one, which stays in the
        // stack; any other flag opens Home_Screen, and finishAffinity closes this screen and the
        // activities below it in the task that share its affinity.
        if (flag.equalsIgnoreCase("Splash")) {
            startActivity(new Intent(Select_Org_Screen.this, Terms_Conditions_Screen.class));
        } else {
            startActivity(new Intent(Select_Org_Screen.this, Home_Screen.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finishAffinity();
        }
    }
}
