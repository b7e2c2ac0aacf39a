/*
 * Activity that lists medical service panels in a one-column grid. The panel name sent to the
 * server and the title shown both come from the intent. onCreate binds views, runs setupViews to
 * read the "CalledFor" and "Title" extras, and colors the top bar. If the network is available,
 * loadServices sends a "get_panel_master" request. MedicalServicesCallback fills services, calls
 * showServices and dismisses progressDialog, which this screen and the callback share. Tapping a
 * panel opens Dynamic_Detail_Screen with its id.
 */
package com.brarozo.Medical_Services;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import app.adapter.ServicesAdapter;
import app.database.SessionPrefs;
import app.lantanor.LantaNor;
import app.lantanor.LantaNorRequest;
import app.lantanor.LantaNorResponse;
import app.lantanor.OrgRef;

import app.ApiClient;

import listeners.OnPanelClickListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brarozo.Dynamic_Detail_Screen.Dynamic_Detail_Screen;
import com.brarozo.R;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class Medical_Services_Screen extends AppCompatActivity implements DialogInterface.OnCancelListener
{
    private LinearLayoutManager layoutManager;
    /**
     * Package-private so MedicalServicesCallback can replace it. It starts empty, and each
     * successful reply sets a new list.
     */
    List<LantaNor> services = new ArrayList<>();

    //Reference
    private ServicesAdapter adapter;
    private Medical_Services_Screen.ItemClickListener itemClickListener;
    /**
     * Created anew by each loadServices call and dismissed by the callback or by onCancel. It
     * stays null if no load has run.
     */
    ProgressHudDialog progressDialog;

    LinearLayout mLinearLayout_Back,mLinearLayout_Topbar;
    MyTextView_Regular mMyTextView_Regular_Title;
    RecyclerView mRecyclerView_Services;
    /**
     * The panel name for the request. It stays "" unless the intent carries "CalledFor", and in
     * that case it holds the value returned by AppUtils.nullSafe.
     */
    private String calledFor = "";

    /**
     * Also called by RetryListener after a license check. It reads calledFor, so setupViews must
     * have run first.
     */
    final void loadServices()
    {
        progressDialog = ProgressHudDialog.create(Medical_Services_Screen.this, true, false, Medical_Services_Screen.this);

        // The session token goes with the call as a separate argument, while the org id goes
        // inside the OrgRef body.
        String sessionId = SessionPrefs.getSessionToken(Medical_Services_Screen.this);
        String orgId = SessionPrefs.getOrgId(Medical_Services_Screen.this);
        LantaNorRequest mLantaNorRequest = new LantaNorRequest();
        mLantaNorRequest.setEnvironment(AppUtils.environment);
        mLantaNorRequest.setProcessId("get_panel_master");
        OrgRef mOrgRef = new OrgRef();
        mOrgRef.setOrgId(orgId);
        // Any case of "wellness" is sent as exactly "Wellness". Other values are sent as
        // AppUtils.nullSafe returned them.
        if(calledFor.equalsIgnoreCase("Wellness"))
        {
            mOrgRef.setPanel("Wellness");
        }
        else {
            mOrgRef.setPanel(calledFor);
        }
        mLantaNorRequest.setData(mOrgRef);

        //Create Retrofit Call
        Call<LantaNorResponse> getCall = ApiClient.getApiService().getPanelMaster(mLantaNorRequest,sessionId);

        //Start Callback...
        getCall.enqueue(new MedicalServicesCallback(this));
    }

    private void setupViews()
    {
        // One column, so this grid lays items out like a plain vertical list.
        layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView_Services.setLayoutManager(layoutManager);

        if(getIntent().hasExtra("CalledFor"))
            calledFor = AppUtils.nullSafe(getIntent().getStringExtra("CalledFor"));

        // For example, CalledFor "wellness" sets the title to "Wellness", and loadServices later
        // sends panel "Wellness".
        if(calledFor.equalsIgnoreCase("Wellness"))
        {
            mMyTextView_Regular_Title.setText("Wellness");
        }

        // A non-blank Title extra overrides the Wellness title. trim runs before nullSafe, so a
        // Title extra present with a null value throws NullPointerException here.
        if(getIntent().hasExtra("Title"))
        {
            if(!getIntent().getStringExtra("Title").trim().equalsIgnoreCase(""))
            {
                String title = AppUtils.nullSafe(getIntent().getStringExtra("Title"));
                mMyTextView_Regular_Title.setText(title);
            }
        }

        // Created before any request is sent, so every adapter built in showServices gets a
        // non-null listener.
        itemClickListener = new Medical_Services_Screen.ItemClickListener();
    }

    private void applyTopbarTheme() {
        // The stored string must be accepted by Color.parseColor, for example "#3F51B5". Otherwise
        // parseColor throws IllegalArgumentException and the top bar keeps its layout color.
        final String topbarColor = ColorPrefs.getTopBarColor(this);
        final String primaryColor = ColorPrefs.getDarkThemeColor(this);
        final String accentColor = ColorPrefs.getMediumThemeColor(this);
        final String tabTextColor = ColorPrefs.getLightThemeColor(this);
        mLinearLayout_Topbar.setBackgroundColor(Color.parseColor(topbarColor));
    }

    /**
     * Called from the back layout's click listener that the view binding sets.
     */
    void Back()
    {
        finish();
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Closes the dialog only. The request keeps running, and its callback dismisses the dialog
        // again when it returns.
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical__services__screen);
        ButterKnife.bind(this);
        // setupViews has to come before loadServices so that calledFor is read from the intent
        // first. Both it and applyTopbarTheme need the fields bound by ButterKnife.
        setupViews();
        applyTopbarTheme();

        //Check internet availability
        if (AppUtils.isNetworkAvailable(Medical_Services_Screen.this))
        {
            loadServices();  //Load Panels from web services
        } else {
            // Without a network no request is sent, the list stays empty and progressDialog stays
            // null.
            Snackbar NoInternetConnection = Snackbar.with(Medical_Services_Screen.this).text(R.string.Internet_error);
            SnackbarManager.show(NoInternetConnection);
        }
    }

    /**
     * Each call builds a new adapter over the given list and replaces the one the RecyclerView
     * had.
     */
    void showServices(List<LantaNor> services)
    {
        if(services.size()>0)
        {
            adapter = new ServicesAdapter(Medical_Services_Screen.this, services, itemClickListener);
            mRecyclerView_Services.setAdapter(adapter);
        }
        else {
            adapter = new ServicesAdapter(Medical_Services_Screen.this, services, itemClickListener);
            mRecyclerView_Services.setAdapter(adapter);
        }
    }


    /**
     * An inner class, so it can start activities and set transitions on this screen.
     */
    private class ItemClickListener implements OnPanelClickListener {
        @Override
        public void onPanelClick(String PANEL_ID) {
            Intent mIntent = new Intent(Medical_Services_Screen.this, Dynamic_Detail_Screen.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //Reuse the detail screen if it is already on top
            // The tapped panel's id is passed through unchanged under the "Panel_ID" key.
            mIntent.putExtra("Panel_ID", PANEL_ID);
            startActivity(mIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }
}
