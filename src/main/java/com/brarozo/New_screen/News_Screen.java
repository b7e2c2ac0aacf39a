/*
 * Lists the organisation's news. onCreate binds the views, colours the top bar and sets a
 * single-column grid layout. It then calls fetchNews() if the network is available, or shows a
 * snackbar if it is not. fetchNews shows a progress dialog, with this activity as its cancel
 * listener, and enqueues a get_org_news request for the session's organisation. NewsFetchCallback
 * stores the items in news and calls showNews, which installs a NewsAdapter. Tapping an item opens
 * News_Details_Screen with the title and body as extras.
 */
package com.brarozo.New_screen;

import Common.AppUtils;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;

import app.adapter.NewsAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.news.NewsItem;
import app.news.NewsOrgFilter;
import app.news.NewsRequest;
import app.news.NewsResponse;
import app.lantanor.LantaNor;

import butterknife.ButterKnife;

import com.brarozo.R;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import listeners.NewsItemListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import app.database.SessionPrefs;

public class News_Screen extends AppCompatActivity implements DialogInterface.OnCancelListener{
     LinearLayout mLinearLayout_Topbar;
     LinearLayout mLinearLayout_Back;

    /**
     * Created in setupRecycler and handed to every NewsAdapter, so setupRecycler must run before
     * showNews.
     */
    private NewsItemClickListener itemClickListener;
    /**
     * Replaced on each fetchNews call; NewsFetchCallback and onCancel dismiss it.
     */
    ProgressHudDialog progressDialog;
    private NewsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<LantaNor> cachedNews = new ArrayList<>();
    /**
     * Overwritten by NewsFetchCallback with the received items.
     */
    List<NewsItem> news = new ArrayList<>();
    /**
     * RetryListener also calls this after a valid license check, so it can run more than once, and
     * each run creates a new dialog.
     */
    final void fetchNews() {
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        String Sessionid = SessionPrefs.getSessionToken(this);
        String OrgId = SessionPrefs.getOrgId(this);
        NewsRequest params = new
                NewsRequest();
        params.setEnvironment(AppUtils.environment);
        params.setProcessId("get_org_news");
        NewsOrgFilter OrgId1 = new NewsOrgFilter();
        OrgId1.setOrgId(OrgId);
        params.setDataJson(OrgId1);
        Call<NewsResponse> call = ApiClient.getApiService().getOrgNews(params, Sessionid);
        call.enqueue(new NewsFetchCallback(this));
    }


    private void setupRecycler() {
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        layoutManager = new GridLayoutManager(News_Screen.this, 1);
        mRecyclerView_News.setLayoutManager(layoutManager);
        itemClickListener = new NewsItemClickListener();
    }

    private void applyTheme() {
        String topBarColor = ColorPrefs.getTopBarColor(News_Screen.this);
        String darkThemeColor = ColorPrefs.getDarkThemeColor(News_Screen.this);
        String mediumThemeColor = ColorPrefs.getMediumThemeColor(News_Screen.this);
        String lightThemeColor = ColorPrefs.getLightThemeColor(News_Screen.this);

        mLinearLayout_Topbar.setBackgroundColor(Color.parseColor(topBarColor));
    }

     /**
      * Assigned by News_Screen_ViewBinding; setupRecycler and showNews both need it bound.
      */
     RecyclerView mRecyclerView_News;

    void Back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news__screen);
        ButterKnife.bind(this);
        applyTheme();
        setupRecycler();

        if (AppUtils.isNetworkAvailable(News_Screen.this)){
            fetchNews();
        }else {
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));

        }

    }

    void showNews(List<NewsItem> filtered) {
        // Both branches build the same adapter, so an empty list still replaces whatever was shown
        // before.
        if(filtered.size()>0) {
            adapter = new NewsAdapter(News_Screen.this, filtered, itemClickListener);
            mRecyclerView_News.setAdapter(adapter);
        } else {

            adapter = new NewsAdapter(News_Screen.this, filtered, itemClickListener);
            mRecyclerView_News.setAdapter(adapter);
        }
    }
    private class NewsItemClickListener implements NewsItemListener {

        @Override
        public void onNewsItemClick(String newsTitle, String newsBody) {

            Intent i = new Intent(News_Screen.this, News_Details_Screen.class);
            // SINGLE_TOP reuses a details screen already at the top of the task instead of
            // stacking another one.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("Title", newsTitle);
            i.putExtra("News", newsBody);
            startActivity(i);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismisses the dialog on cancel; the enqueued request keeps running, and its callback
        // dismisses the dialog again.
        progressDialog.dismiss();
    }
}
