/*
 * Activity that shows one panel's detail entries as a vertical list of views built from server
 * data. onCreate binds views, applies theme colors and reads the panel id from the intent, then
 * fetches the details when online. PanelDetailsCallback stores the result in panels and calls
 * renderPanels. Each entry inflates the same row layout and reveals only the parts its type needs:
 * title, link, HTML, image, YouTube player or booking button. The activity extends the YouTube
 * base activity, which the embedded player views need.
 */
package com.brarozo.Dynamic_Detail_Screen;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ApiClient;
import app.panel.PanelDetail;
import app.panel.PanelFilter;
import app.panel.PanelRequest;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.brarozo.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import app.database.SessionPrefs;

import java.util.ArrayList;
import java.util.List;
import org.apache.commons.text.StringEscapeUtils;

public class Dynamic_Detail_Screen extends YouTubeBaseActivity implements DialogInterface.OnCancelListener{

    /**
     * The id of the video entry being rendered; each player is handed its own id when it is
     * created, because initialization completes later.
     */
    String videoId = "";
    /**
     * Replaced by every fetchPanelDetails call; dismissed by onCancel, the response callback or
     * the retry callback.
     */
    ProgressHudDialog progressDialog;
    LinearLayout mLinearLayout_Topbar;
    LinearLayout mLinearLayout_Back;
    LinearLayout mLinearLayout_MainLay;
    MyTextView_Bold mMyTextView_Bold_TagLine;

    /**
     * Taken from the "Panel_ID" extra and sent as the panel filter.
     */
    private String panelId = "";
    /**
     * Holds the list from the last successful response; each response replaces it instead of
     * adding to it.
     */
    List<PanelDetail> panels = new ArrayList<>();
    private String themeColor;
    /**
     * Also colors each row's title text and booking button background, so it must parse with
     * Color.parseColor.
     */
    private String textColor;
    private String accentColor;
    private String secondaryColor;


    void Back() {
        finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic__detail__screen);

        // Views are bound first, because the theme and tag line steps write to them.
        ButterKnife.bind(this);
        applyThemeColors();
        readIntentAndSetTagLine();

        // Offline, no dialog is created and the list stays empty.
        if (AppUtils.isNetworkAvailable(Dynamic_Detail_Screen.this)) {
            fetchPanelDetails();
        } else {
            SnackbarManager.show(Snackbar
                    .with(Dynamic_Detail_Screen.this)
                    .text(R.string.Internet_error));
        }
    }

    private void readIntentAndSetTagLine() {
        // Must run before fetchPanelDetails, which sends panelId as the filter.
        panelId = getIntent().getStringExtra("Panel_ID");
        mMyTextView_Bold_TagLine.setText(
                getString(R.string.Tag_Line));
    }

    private void applyThemeColors() {
        themeColor = ColorPrefs.getTopBarColor(Dynamic_Detail_Screen.this);
        textColor = ColorPrefs.getDarkThemeColor(Dynamic_Detail_Screen.this);
        accentColor = ColorPrefs.getMediumThemeColor(Dynamic_Detail_Screen.this);
        secondaryColor = ColorPrefs.getLightThemeColor(Dynamic_Detail_Screen.this);
        mLinearLayout_Topbar.setBackgroundColor(Color.parseColor(themeColor));
    }

    final void renderPanels(List<PanelDetail> arrayList) {

        // Clears earlier rows, so a second render, for example after a license retry, does not
        // duplicate them.
        mLinearLayout_MainLay.removeAllViews();

        // An empty list leaves the container empty.
        if (arrayList.size() > 0) {

            for (int i = 0; i < arrayList.size(); i++) {

                arrayList.get(i).getLantaNorId();

                arrayList.get(i).getDetailId();

                arrayList.get(i).getDetailSequence();

                String detailName =
                        arrayList.get(i).getDetailLabel();

                String labelDisplay = arrayList.get(i).getDetailLabelDisplay();

                String detailValue =
                        arrayList.get(i).getDetailValue();

                String detailType =
                        arrayList.get(i).getDetailType();

                arrayList.get(i).getDetailClick();

                // Types are compared ignoring case, so "Video" and "VIDEO" both match.
                if (detailType.equalsIgnoreCase("video")) {

                    // An empty value is not split and leaves videoId empty.
                    videoId = "";
                    if (detailValue.length() > 0) {
                        videoId = AppUtils.getField(detailValue, "/", 4);
                    }
                }

                // The row is inflated without a parent, so its root layout attributes are not
                // applied, and addView gives it the container's default params.
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.dynamic_view_lay, null);

                final MyTextView_Bold MyTextView_Bold_Title = (MyTextView_Bold) v.
                        findViewById(R.id.MyTextView_Bold_Title);

                final MyTextView_Regular MyTextView_Regular_TextArea = (MyTextView_Regular) v.
                        findViewById(R.id.MyTextView_Regular_TextArea);

                final WebView WebView_Details = (WebView) v.findViewById(R.id.WebView_Details);


                final MyTextView_Regular MyTextView_Regular_Link = (MyTextView_Regular) v.
                        findViewById(R.id.MyTextView_Regular_Link);

                final ImageView ImageView_Image = (ImageView) v.
                        findViewById(R.id.ImageView_Image);

                final MaterialRippleLayout MaterialRippleLayout_Book = (MaterialRippleLayout) v.
                        findViewById(R.id.MaterialRippleLayout_Book);

                final LinearLayout LinearLayout_Book_Appointment = (LinearLayout) v.
                        findViewById(R.id.LinearLayout_Book_Appointment);

                final YouTubePlayerView youTubeView = (YouTubePlayerView) v.findViewById(R.id.youtube_view);

                MyTextView_Bold_Title.setTextColor(Color.parseColor(textColor));
                LinearLayout_Book_Appointment.setBackgroundColor(Color.parseColor(textColor));


                // The title becomes visible only when the display flag is "true" in any case;
                // otherwise its visibility is not touched.
                if (labelDisplay.equalsIgnoreCase("true")) {
                    MyTextView_Bold_Title.setVisibility(View.VISIBLE);
                    MyTextView_Bold_Title.setText(detailName);
                }

                // Link entries set the title text even when the label is hidden, and wrap the
                // value in an anchor so LinkMovementMethod makes it tappable.
                if (detailType.equalsIgnoreCase("link")) {

                    MyTextView_Regular_Link.setVisibility(View.VISIBLE);
                    MyTextView_Regular_Link.setClickable(true);
                    MyTextView_Regular_Link.setMovementMethod(LinkMovementMethod.getInstance());
                    String text = "<a href='" + detailValue + "'> Click to view </a>";
                    MyTextView_Regular_Link.setText(Html.fromHtml(text));

                    MyTextView_Bold_Title.setText(detailName);
                }

                // Both types are unescaped and then rendered in the WebView; for example
                // "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" before loading.
                if (detailType.equalsIgnoreCase("textarea")
                        || detailType.equalsIgnoreCase("html")) {

                    String html = StringEscapeUtils.unescapeHtml4(detailValue);

                    WebView_Details.setVisibility(View.VISIBLE);

                    // With a null base URL, relative links in the markup have no base to resolve
                    // against.
                    WebView_Details.loadDataWithBaseURL(null, html.trim(), "text/html", "utf-8", null);

                }

                if (detailType.equalsIgnoreCase("image")) {
                    ImageView_Image.setVisibility(View.VISIBLE);
                    // Glide shows the placeholder while the image loads and when loading fails;
                    // the catch only covers exceptions thrown while starting the request.
                    try {
                        Glide.with(Dynamic_Detail_Screen.this)
                                .load(detailValue)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(ImageView_Image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (detailType.equalsIgnoreCase("video")) {
                    youTubeView.setVisibility(View.VISIBLE);
                    // Each video entry initializes its own player, which cues that entry's video.
                    youTubeView.initialize("YOUR_YOUTUBE_API_KEY", new VideoInitializedListener(videoId));
                }

                // For doctor entries, the detail value is the speciality id passed to the booking
                // screen.
                if (detailType.equalsIgnoreCase("doctor")) {

                    MaterialRippleLayout_Book.setVisibility(View.VISIBLE);

                    LinearLayout_Book_Appointment.setOnClickListener(new BookAppointmentClickListener(this, detailValue));


                }

                // Rows appear in the order of the server list; nothing here sorts them.
                mLinearLayout_MainLay.addView(v);

            }

        }

    }

    final void fetchPanelDetails() {
        // Each fetch creates a new dialog, which the response callback or the retry callback later
        // dismisses.
        progressDialog = ProgressHudDialog.create(
                Dynamic_Detail_Screen.this,
                true, false,
                Dynamic_Detail_Screen.this);

        // The token is sent next to the request, and only the panel id goes in the data JSON.
        String sessionToken = SessionPrefs.getSessionToken(Dynamic_Detail_Screen.this);
        SessionPrefs.getOrgId(Dynamic_Detail_Screen.this);
        PanelRequest panelRequest = new PanelRequest();
        panelRequest.setEnvironment(AppUtils.environment);
        panelRequest.setProcessId("get_panel_details");
        PanelFilter panelFilter = new PanelFilter();
        panelFilter.setLantaNorId(panelId);
        panelRequest.setDataJson(panelFilter);

        // Asynchronous; a successful response with a non-empty list triggers renderPanels.
        ApiClient.getApiService().getPanelDetails(panelRequest, sessionToken)
                .enqueue(new PanelDetailsCallback(this));
    }

}
