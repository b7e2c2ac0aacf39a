/*
 * Builds the video gallery screen. onCreate finds the views, colours the top bar and calls
 * fetchVideos only when the network is up. VideoListCallback then turns the reply into showVideos
 * or into the error text. Tapping a video opens its embed page in WebView_Screen, and the back
 * view closes the screen. errorText, fetchVideos and showVideos are package-visible so that the
 * callback classes in this package can use them.
 */
package com.brarozo.Video_Gallery;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.adapter.VideoGalleryAdapter;
import app.database.SessionPrefs;
import app.organization.Organization;
import app.organization.OrganizationRequest;
import app.organization.VideoItem;

import com.brarozo.Base_Activity;
import com.brarozo.R;
import com.brarozo.WebView_Screen;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import listeners.VideoListener;

import java.util.List;

/**
 * Lists the organisation's videos (get_org_videos) with their YouTube thumbnails and titles; a tap
 * plays the video in WebView_Screen.
 */
public class Video_Gallery extends Base_Activity implements View.OnClickListener, VideoListener {

    private LinearLayout topBar, backButton;
    private RecyclerView videoList;
    MyTextView_Regular errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBar = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backButton = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        errorText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ErrorMsg);
        videoList = (RecyclerView) findViewById(R.id.RecyclerView_Video);
        // A grid with a single column lays the videos out as one vertical list.
        videoList.setLayoutManager(new GridLayoutManager(this, 1));
        // accentColor is inherited from Base_Activity.
        topBar.setBackgroundColor(accentColor);
        backButton.setOnClickListener(this);
        AppUtils.setupActivity(this);

        if (AppUtils.isNetworkAvailable(this)) {
            fetchVideos();
        } else {
            // Without a network nothing is requested and no progress is shown. The list stays
            // empty because onCreate does not retry.
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
        }
    }

    /**
     * Shows the progress, then posts get_org_videos for the saved org id with the session token.
     * VideoListCallback dismisses the progress however the call ends, and VideoRetryListener calls
     * this method again after a licence renewal.
     */
    final void fetchVideos() {
        showProgress();
        OrganizationRequest request = new OrganizationRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("get_org_videos");
        Organization organization = new Organization();
        organization.setOrgId(SessionPrefs.getOrgId(this));
        request.setDataJson(organization);
        ApiClient.getApiService().getOrgVideos(request, SessionPrefs.getSessionToken(this))
                .enqueue(new VideoListCallback(this));
    }

    /**
     * Sets a new adapter on each call. An empty list still gets an adapter but also shows the
     * error text.
     */
    void showVideos(List<VideoItem> videos) {
        videoList.setAdapter(new VideoGalleryAdapter(this, videos, this));
        errorText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVideoClick(String videoId) {
        Intent intent = new Intent(this, WebView_Screen.class);
        intent.putExtra("Title", "Video Gallery");
        // The video id is appended to the YouTube embed path, which WebView_Screen loads as an
        // ordinary page.
        intent.putExtra("URL", "https://www.youtube.com/embed/" + videoId);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
            // Uses the reverse pair of the animations that onVideoClick uses, so going back slides
            // the other way.
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video__gallery;
    }
}
