/*
 * Hosts three pager tabs (pending activities, completed activities and invoices) and starts a
 * doctors download on creation. onCreate keeps or builds the presenter and then calls initViews.
 * initViews enqueues the doctors request behind a loading dialog, looks up the views, and hides
 * the pager until DoctorsCallback shows it. It then wires the back and filter buttons and installs
 * the adapter. PageChangeListener records the current page in selectedTab and rebuilds popupMenu
 * for pages 1 and 2. FilterMenuListener sends each menu pick to the fragment on selectedTab as a
 * filter string and keeps one of the first three menu items checked.
 */
package com.brarozo.My_Activities.My_Activities_View;

import Common.AppUtils;
import Common.ProgressHudDialog;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ApiClient;
import app.doctor.DoctorRequest;
import app.doctor.DoctorRequestData;
import app.doctor.DoctorResponse;

import com.brarozo.Base_Activity;
import com.brarozo.Fragments.Pending_Activities.Pending_Activities_View.Pending_Activities_View;
import com.brarozo.R;
import com.brarozo.invoice.view.InvoiceFragment;
import com.brarozo.myactivities.presenter.MyActivitiesPresenterImpl;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import app.database.SessionPrefs;

public class My_Activities_View extends Base_Activity implements ActivitiesListener {

    private TabLayout tabLayout;
    private LinearLayout toolbar;
    /**
     * Rebuilt by showCompletedMenu or showFilterMenu each time page 1 or 2 is selected.
     * FilterClickListener shows it, and FilterMenuListener reads its first three items.
     */
    PopupMenu popupMenu;
    ImageView filterButton;
    private ImageView backButton;
    ViewPager viewPager;
    /**
     * The adapter's getItem(int) returns these three instances for pages 0 to 2. The fragments passed to
     * addFragment only set the page count.
     */
    private InvoiceFragment invoicesFragment=new InvoiceFragment();
    private Pending_Activities_View pendingFragment=new Pending_Activities_View();
    /**
     * Same class as pendingFragment; the two differ only by the "Tab" argument that getItem(int) sets.
     */
    private Pending_Activities_View completedFragment=new Pending_Activities_View();
    /**
     * Index of the current page, written by PageChangeListener.onPageSelected and read by
     * FilterMenuListener to choose which fragment receives the filter.
     */
    int selectedTab=0;
    private ArrayList<String> tabTitles=new ArrayList<>();
    /**
     * Created in loadDoctors and dismissed by DoctorsCallback on every outcome.
     */
    ProgressHudDialog loadingDialog;
    /**
     * Presenter built with this activity and the inherited database.
     */
    private MyActivitiesPresenterImpl cache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my__activities__view;
    }


    /**
     * Returns the cache field as it stands; onCreate reads it back through this method and builds
     * a new presenter whenever it yields null.
     */
    @Override
    public Object getLastNonConfigurationInstance() {
        return cache;
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Applies a slide animation to the closing activity after the default back handling has
        // run.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = (MyActivitiesPresenterImpl) getLastNonConfigurationInstance();
        if (cache == null) {
            cache = new MyActivitiesPresenterImpl(My_Activities_View.this, database);
        }
        initViews();
    }

    /**
     * Shows the loading dialog, builds a getDoctors request carrying the session's organisation
     * id, and enqueues it with DoctorsCallback, which later stores the list and dismisses the
     * dialog.
     */
    private void loadDoctors() {
        // The array wrapper lets the callback store the received list into slot 0 after this
        // method has returned.
        final List[] DoctorsList = new List[]{new ArrayList<>()};

        // Assigned before the call is enqueued, because the callback dismisses it on every
        // outcome.
        loadingDialog = ProgressHudDialog.create(My_Activities_View.this, true, false, My_Activities_View.this);

        String orgId = SessionPrefs.getOrgId(this);
        String sessionID =SessionPrefs.getSessionToken(this);

        DoctorRequest doctorRequest = new DoctorRequest();
        doctorRequest.setEnvironment(AppUtils.environment);
        doctorRequest.setProcessId("getDoctors");
        DoctorRequestData data = new DoctorRequestData();
        data.setOrgId(orgId);
        doctorRequest.setData(data);
        Call<DoctorResponse> call = ApiClient.getApiService().getDoctors(doctorRequest,sessionID);
        // enqueue returns at once; Retrofit delivers DoctorsCallback later on Android's main
        // thread.
        call.enqueue(new DoctorsCallback(this, DoctorsList));
    }

    /**
     * Method for initialize views
     */
    private void initViews() {
        //Load doctors
        loadDoctors();
        // The doctors callback arrives on the main thread, so it cannot reach viewPager before
        // these lookups have finished.
        toolbar = findViewById(R.id.LinearLayout_Toolbar);
        backButton = findViewById(R.id.ImageView_Back);
        filterButton = findViewById(R.id.ImageView_Filter);
        tabLayout = findViewById(R.id.TabLayout_Tabs);
        viewPager = findViewById(R.id.ViewPager);

        // Runs after the lookups because it colours toolbar and tabLayout.
        applyColors();

        // Stays hidden unless DoctorsCallback gets a reply with both flags "true"; on any other
        // outcome the pager remains hidden.
        viewPager.setVisibility(View.GONE);

        backButton.setOnClickListener(new BackClickListener(this));
        filterButton.setOnClickListener(new FilterClickListener(this));
        //Adding adapter to pager
        ActivitiesPagerAdapter adapter = new ActivitiesPagerAdapter(getSupportFragmentManager());
        // Title order must match the indexes handled in getItem(int) and selectedTab: 0 pending, 1
        // completed, 2 invoices.
        adapter.addFragment(new Pending_Activities_View(), "PENDING");
        // These instances only add to the count and titles; getItem(int) serves the activity's own
        // fields instead.
        adapter.addFragment(new Pending_Activities_View(), "COMPLETED");
        adapter.addFragment(new InvoiceFragment(), "INVOICES");
        // ViewPager raises values below 1 to 1, so one neighbouring page on each side stays
        // created.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        // The tab labels come from getPageTitle, so they follow the order of the addFragment
        // calls.
        tabLayout.setupWithViewPager(viewPager);

        // Page changes update selectedTab and the filter button; see PageChangeListener.
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }
    /**
     * Tints the toolbar and the tab strip with accentColor. It must run after both views are
     * looked up.
     */
    private void applyColors() {
        toolbar.setBackgroundColor(accentColor);
        tabLayout.setBackgroundColor(accentColor);
    }
    /**
     * Shown for page 1: replaces popupMenu with a new menu anchored at v, inflated from
     * completed_activities, with FilterMenuListener handling picks.
     */
    void showCompletedMenu(View v) {
        popupMenu = null;
        popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.completed_activities, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new FilterMenuListener());
    }
    /**
     * Shown for page 2: same as showCompletedMenu but inflated from my_activities_filter.
     */
    void showFilterMenu(View v) {
        popupMenu = null;
        popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.my_activities_filter, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new FilterMenuListener());
    }
    /**
     * Routes a popup pick to the fragment on selectedTab. The all, paid and unpaid ids call the
     * invoice fragment's filterInvoices. The all_activities, completed and discarded ids call the
     * activity fragment's filterActivities. Each menu's ids must therefore belong to the page it
     * is shown on. Example: "paid" picked on page 2 gives filterInvoices("Paid") and leaves only
     * the second item checked.
     */
    class FilterMenuListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ActivitiesPagerAdapter adapter = (ActivitiesPagerAdapter) viewPager.getAdapter();
            InvoiceFragment fragment2 = null;
            Pending_Activities_View fragment = null;
            item.setCheckable(true);
            item.setChecked(false);
            // Positions 0 to 2 act as the all, second and third options, so each menu needs at
            // least three items.
            MenuItem itemAll = popupMenu.getMenu().getItem(0);
            MenuItem secondItem = popupMenu.getMenu().getItem(1);
            MenuItem thirdItem = popupMenu.getMenu().getItem(2);
            if (selectedTab == 2) {
                // instantiateItem returns the fragment already attached for this position, or
                // creates one through getItem, so the filter reaches the page being shown.
                fragment2 = (InvoiceFragment) adapter.instantiateItem(viewPager, selectedTab);

            } else if (selectedTab == 1) {
                fragment = (Pending_Activities_View) adapter.instantiateItem(viewPager, selectedTab);
            } else if (selectedTab == 0) {
                fragment = (Pending_Activities_View) adapter.instantiateItem(viewPager, selectedTab);
            }
            switch (item.getItemId()) {
                case R.id.all:
                    // An empty string selects the all option.
                    fragment2.filterInvoices("");
                    itemAll.setChecked(true);
                    secondItem.setChecked(false);
                    thirdItem.setChecked(false);
                    return true;
                case R.id.paid:
                    fragment2.filterInvoices("Paid");
                    itemAll.setChecked(false);
                    secondItem.setChecked(true);
                    thirdItem.setChecked(false);
                    return true;
                case R.id.unpaid:
                    itemAll.setChecked(false);
                    secondItem.setChecked(false);
                    thirdItem.setChecked(true);
                    fragment2.filterInvoices("Upaid");
                    return true;
                case R.id.all_activities:
                    itemAll.setChecked(true);
                    secondItem.setChecked(false);
                    thirdItem.setChecked(false);
                    fragment.filterActivities("");
                    return true;
                case R.id.completed:
                    itemAll.setChecked(false);
                    secondItem.setChecked(true);
                    thirdItem.setChecked(false);
                    fragment.filterActivities("Completed");
                    return true;
                case R.id.discarded:
                    itemAll.setChecked(false);
                    secondItem.setChecked(false);
                    thirdItem.setChecked(true);
                    fragment.filterActivities("Discarded");
                    return true;
            }
            // Any other id is left unhandled and reported by returning false.
            return false;
        }
    }
    /**
     * Pager adapter. getCount() gives the page count from the added list, and getPageTitle(int) gives the page
     * title.
     */
    class ActivitiesPagerAdapter extends FragmentPagerAdapter {
        /**
         * Only its size is used, through getCount(); the stored instances are never displayed.
         */
        private final List<Fragment> mFragments = new ArrayList<>();
        /**
         * Titles by position; getPageTitle indexes straight into this list.
         */
        private final List<String> mFragmentTitles = new ArrayList<>();

        public ActivitiesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        // Pages are served from the activity's own fragment instances, not the added ones
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            Bundle args = new Bundle();
            // The "Tab" argument is set each time the adapter asks for page 0 or 1.
            if (i==0) {
                fragment = pendingFragment;
                args.putString("Tab", "PENDING");
                fragment.setArguments(args);
            }
            else if (i == 1) {

                fragment = completedFragment;
                args.putString("Tab", "COMPLETED");
                fragment.setArguments(args);
            }
            else {

                // Every position other than 0 and 1 gets the invoices fragment, with no arguments.
                fragment = invoicesFragment;
            }
            return fragment;
        }
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position,
                               Object object)
        {
            // FragmentPagerAdapter detaches the page's fragment here rather than destroying it.
            super.destroyItem(container, position, object);
        }
    }

}
