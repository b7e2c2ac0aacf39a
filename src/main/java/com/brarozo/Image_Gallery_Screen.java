/*
 * Lists the organisation's image galleries in a single-column RecyclerView. On create it binds the
 * views, runs the shared activity setup and wires the back button. It then fetches the gallery
 * list from the server when a network is available, or shows an internet error snackbar otherwise.
 * The fetch shows a loading dialog and hands the reply to a GalleryResponse built with this
 * screen.
 */
package com.brarozo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.adapter.GalleryAdapter;
import app.database.SessionPrefs;
import app.gallery.GalleryParams;
import app.gallery.GalleryRequest;
import Common.AppUtils;
import Common.ProgressHudDialog;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.util.List;

public class Image_Gallery_Screen extends Base_Activity implements
        View.OnClickListener, DialogInterface.OnCancelListener {

    private LinearLayout backButton;
    private LinearLayout topBar;
    /**
     * Package-visible, and replaced by a new dialog on each fetchGallery call.
     */
    ProgressHudDialog loadingDialog;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView galleryView;

    final void fetchGallery() {

        // This screen is passed in and implements OnCancelListener; its onCancel dismisses the
        // dialog.
        loadingDialog = ProgressHudDialog.create(this,
                true, false, this);
        final String authToken = SessionPrefs.getSessionToken(this);
        // The stored organisation id goes into the request params, and the session id is sent
        // separately as the auth token.
        String clinicId = SessionPrefs.getOrgId(this);

        GalleryRequest reqGallery = new GalleryRequest();
        reqGallery.setBaseUrl(AppUtils.environment);
        reqGallery.setMethod("getGallery");

        GalleryParams galleryParams = new GalleryParams();
        galleryParams.setUserId(clinicId);

        reqGallery.setParams(galleryParams);

        ApiClient.getApiService().getGallery(reqGallery, authToken)
                .enqueue(new GalleryResponse(this));

    }

    private void initViews() {
        topBar = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backButton = (LinearLayout) findViewById(R.id.LinearLayout_Back);

        galleryView = (RecyclerView) findViewById(R.id.RecyclerView_Gallery);
        galleryView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        layoutManager = new GridLayoutManager(this, 1);
        galleryView.setLayoutManager(layoutManager);

        applyTopBarColor();

    }

    private void setListeners() {

        backButton.setOnClickListener(this);
    }

    private void applyTopBarColor() {
        topBar.setBackgroundColor(accentColor);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(final View v) {

        // The back button finishes with the same slide animation as the system back key.
        if (v == backButton) {
            finish();
            overridePendingTransition(R.anim.pull_in_right,
                    R.anim.push_out_left);
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run before setListeners, because backButton is only assigned there and
        // setting its listener would otherwise throw a NullPointerException.
        initViews();
        AppUtils.setupActivity(this);
        setListeners();

        if (AppUtils.isNetworkAvailable(this)) {
            fetchGallery();
        } else {
            SnackbarManager.show(Snackbar.with(this)
                    .text(R.string.Internet_error));
        }

    }

    /**
     * An empty list leaves the RecyclerView without an adapter; otherwise a GalleryAdapter gets
     * the list and the inherited database.
     */
    void showGallery(final List<String> obj) {

        try {
            if (obj.size() > 0) {

                GalleryAdapter adapter = new GalleryAdapter(this, obj, database);
                galleryView.setAdapter(adapter);

            }

        } catch (Exception e) {
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.image__gallery;
    }
}
