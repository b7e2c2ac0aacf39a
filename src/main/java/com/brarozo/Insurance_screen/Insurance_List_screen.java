/*
 * Activity that lists insurance panels in a two-column grid. onCreate binds views through
 * ButterKnife, colors the top bar and prepares the grid. If the network is available, loadPanels
 * then sends a "get_panel_master" request for panel "Insurance". InsuranceListCallback writes the
 * reply into items, calls showItems and dismisses progressDialog, which this screen and the
 * callback share. Tapping a panel opens Dynamic_Detail_Screen with that panel's id.
 */
package com.brarozo.Insurance_screen;

import Common.AppUtils;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import app.adapter.InsuranceAdapter;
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

public class Insurance_List_screen extends AppCompatActivity implements DialogInterface.OnCancelListener
{
    private LinearLayoutManager layoutManager;
    /**
     * Package-private so InsuranceListCallback can replace it. It starts empty, and each
     * successful reply sets a new list.
     */
    List<LantaNor> items = new ArrayList<>();

    //Reference
    private InsuranceAdapter adapter;
    private Insurance_List_screen.ItemClickListener itemClickListener;
    /**
     * Created anew by each loadPanels call and dismissed by the callback or by onCancel. It stays
     * null if no load has run, for example when there was no network at start.
     */
    ProgressHudDialog progressDialog;

    LinearLayout mLinearLayout_Topbar, mLinearLayout_Back;
    RecyclerView mRecyclerView_Insurance;

    /**
     * Also called by RetryListener after a license check, so several dialogs and requests can be
     * made over the screen's life. The activity itself is passed as the dialog's cancel listener.
     */
    final void loadPanels()
    {
        progressDialog = ProgressHudDialog.create(Insurance_List_screen.this, true, false, Insurance_List_screen.this);

        // The session token goes with the call as a separate argument, while the org id goes
        // inside the OrgRef body.
        String sessionId = SessionPrefs.getSessionToken(Insurance_List_screen.this);
        String orgId = SessionPrefs.getOrgId(Insurance_List_screen.this);
        LantaNorRequest mLantaNorRequest = new LantaNorRequest();
        mLantaNorRequest.setEnvironment(AppUtils.environment);
        mLantaNorRequest.setProcessId("get_panel_master");
        OrgRef mOrgRef = new OrgRef();
        mOrgRef.setOrgId(orgId);
        mOrgRef.setPanel("Insurance");
        mLantaNorRequest.setData(mOrgRef);

        //Create Retrofit Call
        Call<LantaNorResponse> getCall = ApiClient.getApiService().getPanelMaster(mLantaNorRequest,sessionId);

        //Start Callback...
        getCall.enqueue(new InsuranceListCallback(this));
    }

    private void setupRecycler()
    {
        // GridLayoutManager extends LinearLayoutManager, so the field's type accepts it. 2 is the
        // column count.
        layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView_Insurance.setLayoutManager(layoutManager);
        // Created before any request is sent, so every adapter built in showItems gets a non-null
        // listener.
        itemClickListener = new Insurance_List_screen.ItemClickListener();
    }

    private void applyTopbarTheme() {
        // The stored string must be accepted by Color.parseColor, for example "#3F51B5". Otherwise
        // setBackgroundColor is never reached, because parseColor throws IllegalArgumentException.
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
        setContentView(R.layout.activity_insurance__list_screen);
        // Must run before applyTopbarTheme and setupRecycler, since both use bound view fields.
        ButterKnife.bind(this);
        applyTopbarTheme();
        setupRecycler();

        //Check internet availability
        if (AppUtils.isNetworkAvailable(Insurance_List_screen.this))
        {
            loadPanels();  //Load Panels from web services
        } else {
            // Without a network no request is sent, the grid stays empty and progressDialog stays
            // null.
            Snackbar NoInternetConnection = Snackbar.with(Insurance_List_screen.this).text(R.string.Internet_error);
            SnackbarManager.show(NoInternetConnection);
        }
    }

    /**
     * Each call builds a new adapter over the given list and replaces the one the grid had.
     */
    void showItems(List<LantaNor> items)
    {
        if(items.size()>0)
        {
            adapter = new InsuranceAdapter(Insurance_List_screen.this, items, itemClickListener);
            mRecyclerView_Insurance.setAdapter(adapter);
        }
        else {
            adapter = new InsuranceAdapter(Insurance_List_screen.this, items, itemClickListener);
            mRecyclerView_Insurance.setAdapter(adapter);
        }
    }

    /**
     * An inner class, so it can start activities and set transitions on this screen.
     */
    private class ItemClickListener implements OnPanelClickListener {
        @Override
        public void onPanelClick(String PANEL_ID) {
            Intent mIntent = new Intent(Insurance_List_screen.this, Dynamic_Detail_Screen.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //Reuse the detail screen if it is already on top
            // The tapped panel's id is passed through unchanged under the "Panel_ID" key.
            mIntent.putExtra("Panel_ID", PANEL_ID);
            startActivity(mIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }
}
