/*
 * Runs the app's home screen. onCreate builds the views, the slide-out menu, the banner slider and
 * the organisation URLs from local database tables. When a network is present, it then queues
 * three server requests whose replies go to callback objects that are given this activity. Every
 * tap on a tile or menu item lands in the single onClick, which matches the view by identity and,
 * for patient features, checks the stored patient id and the guest flag before opening a screen or
 * a login, register or logout dialog. initViews must run before setClickListeners and loadBanners,
 * because both use the view fields it fills.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ApiActions;
import app.ApiClient;
import app.auth.AuthTokenRequest;
import app.auth.SessionRequest;
import app.auth.request.AuthRequest;
import app.auth.request.TokenData;
import app.banner.Banner;
import app.medication.MedicationData;
import app.medication.MedicationRequest;
import app.medication.MedicationResponse;
import app.medications.MedicationsRequest;
import app.medications.MedicationsResponse;
import app.net.model.OrganizationInfo;
import app.patient3.PatientResponse;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brarozo.About_us.About_Us;
import com.brarozo.Insurance_screen.Insurance_List_screen;
import com.brarozo.Medical_Services.Medical_Services_Screen;
import com.brarozo.My_Activities.My_Activities_View.My_Activities_View;
import com.brarozo.PassCodeScreen.PassCodeScreen;
import com.brarozo.Video_Gallery.Video_Gallery;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.google.gson.Gson;
import com.okta.oidc.OIDCConfig;
import com.okta.oidc.Okta;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.clients.web.WebAuthClient;
import menu.SideMenu;
import menu.SideMenuItem;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.bumptech.glide.request.RequestOptions;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

public class Home_Screen extends Base_Activity implements View.OnClickListener, BaseSliderView.OnSliderClickListener {

    
    private LinearLayout topBarLayout ;
    private MaterialRippleLayout callEmergencyRipple ;
    private MaterialRippleLayout bookAppointmentRipple ;
    private MaterialRippleLayout wayFinderRipple ;
    private MaterialRippleLayout newsRipple ;
    private MaterialRippleLayout findUsRipple ;
    private MaterialRippleLayout findDoctorRipple;

    private LinearLayout drawerLeftIndicator;
    private LinearLayout drawerRightIndicator;

    private LinearLayout callEmergencyLayout;
    private LinearLayout findUsLayout;
    private LinearLayout findDoctorLayout;
    private LinearLayout galleryLayout;
    private LinearLayout newsLayout;
    private LinearLayout bookAppointmentLayout;

    private MyTextView_Regular hospitalNameText;

    private SideMenuItem imageGalleryItem;
    private SideMenuItem passcodeItem ;
    private SideMenuItem videoGalleryItem;
    private SideMenuItem myActivitiesItem;
    private SideMenuItem medicalServicesItem ;
    private  SideMenuItem wellnessItem;
    private  SideMenuItem insuranceItem ;
    private SideMenuItem aboutUsItem;
    private SideMenuItem feedbackItem ;
    private SideMenuItem findUsItem;
    private SideMenuItem profileItem;
    private SideMenuItem prescriptionsItem ;
    private SideMenuItem medicalRecordsItem;
    private SideMenuItem assessmentsItem ;
    private SideMenuItem remindersItem;
    private SideMenuItem medicationsItem;
    private SideMenuItem notificationsItem;
    private SideMenuItem appointmentsItem;
    SideMenuItem loginLogoutItem;
    private SideMenuItem surveyItem ;
    private SideMenuItem faqItem;

    private SliderLayout sliderLayout;
    private PagerIndicator pagerIndicator;
    private SideMenu sideMenu ;

    WebAuthClient oktaClient;
    private SessionClient sessionClient;

    boolean isWaiting = false;
    boolean sessionRefreshTried = false;
    private boolean isReady = false;
    /**
     * Holds the guest data handed in under the "GuestLogindata" extra. It stays an empty list when
     * the extra is absent, and it is passed on as it is to the appointment and booking screens.
     */
    private ArrayList<Object> guestLoginData = new ArrayList<>();
    /**
     * Read from SessionPrefs in setupSideMenu. When true, the menu shows Logout, guests without an
     * id can still reach the appointment screens, and profile and notifications show the register
     * dialog instead of the login dialog.
     */
    private boolean isGuest = false;

    private float scaleOffset = 0;

    /**
     * Set when the profile screen is started and cleared in onResume, so repeated taps before this
     * screen comes back start only one profile screen.
     */
    private boolean profileClickPending = false;
    /**
     * Works the same way for the passcode screen: it is set when that screen is started and
     * cleared again in onResume.
     */
    private boolean passcodeClickPending = false;
    /**
     * Filled by loadOrgUrls from org_master and sent as the URL extra to About_Us. It stays empty
     * when no row matches the stored org id.
     */
    private String aboutUsUrl = "";


    private String servicesUrl = "";
    private String insuranceUrl = "";

    private String newsUrl = "";

    /**
     * Request code for the call-permission prompt. onRequestPermissionsResult compares against it
     * to decide whether to store the result and dial.
     */
    private final int callPermissionRequestCode = 101;
    /**
     * Number that makeCall receives once the call permission has been granted.
     */
    private String phoneNumber = "" ;

    /**
     * Rows of org_master, replaced in initViews. The first row's name becomes the hospital title.
     */
    private List<OrganizationInfo> organizations = new ArrayList<OrganizationInfo>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guest data arrives as a serialized list. When the extra is missing, the empty list
        // from the field initializer is kept.
        if(getIntent().hasExtra("GuestLogindata")){
            guestLoginData = (ArrayList<Object>)getIntent().getSerializableExtra("GuestLogindata");
        }
        // Each creation of this screen stores a launch count of 1 in SessionPrefs.
        app.database.SessionPrefs.setLaunchCount(this, 1);

        // The order matters. initViews fills the view fields that setClickListeners and
        // loadBanners use, and setupSideMenu sets isGuest and the menu items that onClick later
        // compares against.
        initViews();
        AppUtils.setupActivity(this);
        setupSideMenu();
        setClickListeners();
        loadBanners();
        loadOrgUrls();

        // Both network checks guard the requests below. With no network, neither the two
        // medication requests nor the token save is sent, and the screen relies on the database
        // tables read above.
        if(AppUtils.isNetworkAvailable(this)){
            fetchUserMedications();
            fetchMedications();
        }


        if(AppUtils.isNetworkAvailable(this)){
            saveUserToken();
        }
    }




    /**
     * Sends the device token of the user to the server
     */
    private void saveUserToken(){
        // Both the header token and the payload values come from SessionPrefs. The session token
        // goes in as the second argument of saveUserToken, the same way every request in this
        // class sends it.
        String xAccessToken = app.database.SessionPrefs.getSessionToken(this);
        String deviceToken = app.database.SessionPrefs.getDeviceToken(this);
        String patientId = app.database.SessionPrefs.getPatientId(this);
        String deviceId = AppUtils.getDeviceId(this);

        SessionRequest sessionRequest = new SessionRequest();
        sessionRequest.setEnvironment(AppUtils.environment);
        sessionRequest.setProcessId("save_user_token");

        // The payload carries the patient id, the stored device token and the fixed token type
        // "Android". The field set through setAppVersion receives the device id from AppUtils.
        AuthTokenRequest data = new AuthTokenRequest();
        data.setAppVersion(deviceId);
        data.setPatientId(patientId);
        data.setToken(deviceToken);
        data.setTokenType("Android");


        sessionRequest.setData(data);
        Gson gson = new Gson();
        String json = gson.toJson(sessionRequest);
        Call<Object> call = ApiClient.getApiService().saveUserToken(sessionRequest,xAccessToken);
        // Retrofit's enqueue sends the request in the background. The outcome is delivered to
        // HomeEmptyCallback, which holds this activity.
        call.enqueue(new HomeEmptyCallback(this));
    }


    /**
     * Requests the general medications list under process id "getMedications", sending only the
     * environment and the session token. Unlike fetchUserMedications, it sends no patient id.
     * HomeMedicationCallback receives the MedicationsResponse.
     */
    final void fetchMedications(){
        String xAccessToken  = app.database.SessionPrefs.getSessionToken(this);

        MedicationsRequest medicationsRequest = new MedicationsRequest();
        medicationsRequest.setProcessId("getMedications");
        medicationsRequest.setEnvironment(AppUtils.environment);

        Call<MedicationsResponse> call = ApiClient.getApiService().getMedications(medicationsRequest,xAccessToken);

        call.enqueue(new HomeMedicationCallback(this));
    }

    /**
     * Loads the four organisation URLs for the stored org id. queryDelimitedFields returns the
     * selected columns joined by "~", and getField picks them by position 1 to 4 in the same order
     * as the SELECT list. Reordering the columns means changing these indexes as well.
     */
    private void loadOrgUrls(){
        String org_id = app.database.SessionPrefs.getOrgId(this);
        // Quotes are doubled so the id stays inside the SQL string literal
        String orgInfo = database.queryDelimitedFields("SELECT org_aboutus_url,org_services_url,org_insurance_url,org_news_url FROM org_master where org_id='"+org_id.trim().replace("'", "''")+"'");
        // An empty result, such as when no row has this org id, leaves all four URLs as empty
        // strings.
        if(orgInfo.length()>0) {
            aboutUsUrl = AppUtils.getField(orgInfo, "~", 1);
            servicesUrl = AppUtils.getField(orgInfo, "~", 2);
            insuranceUrl = AppUtils.getField(orgInfo, "~", 3);
            newsUrl = AppUtils.getField(orgInfo, "~", 4);
        }
    }


    /**
     * Asks the server for the medications created by the stored patient. The patient id is wrapped
     * in MedicationData as the created-by id, under process id "getUserMedications".
     * HomeResponseCallback receives the MedicationResponse.
     */
    final void fetchUserMedications(){
        String userId = app.database.SessionPrefs.getPatientId(this);
        String xAccessToken = app.database.SessionPrefs.getSessionToken(this);

        MedicationRequest medicationRequest = new MedicationRequest();
        medicationRequest.setEnvironment(AppUtils.environment);
        medicationRequest.setProcessId("getUserMedications");

        MedicationData medicationData = new MedicationData();
        medicationData.setCreatedByPatientId(userId);

        medicationRequest.setDataJson(medicationData);
        Call<MedicationResponse> call = ApiClient.getApiService().getUserMedications(medicationRequest,xAccessToken);
        call.enqueue(new HomeResponseCallback(this));

    }

    



    /**
     * Finds every view, fills the hospital title, shows the welcome alert after a login, applies
     * the tile colours and, when the screen is launched to check a token, starts session
     * validation.
     */
    private void initViews(){

        topBarLayout = (LinearLayout)findViewById(R.id.LinearLayout_Topbar);
        callEmergencyRipple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Call_Emergency);
        findUsRipple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Find_us);
        newsRipple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_News);
        bookAppointmentRipple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Book_Appointment);
        wayFinderRipple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Way_Finder);
        findDoctorRipple = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_Find_Doctor);
        drawerLeftIndicator = (LinearLayout)findViewById(R.id.Drawer_Indicator_Left);
        drawerRightIndicator = (LinearLayout)findViewById(R.id.Drawer_Indicator_Right);
        callEmergencyLayout = (LinearLayout)findViewById(R.id.LinearLayout_Call_Emergency);
        findUsLayout = (LinearLayout)findViewById(R.id.LinearLayout_Find_us);
        findDoctorLayout = (LinearLayout)findViewById(R.id.LinearLayout_Find_Doctor);
        galleryLayout = (LinearLayout)findViewById(R.id.LinearLayout_Gallery);
        newsLayout = (LinearLayout)findViewById(R.id.LinearLayout_News);
        bookAppointmentLayout = (LinearLayout)findViewById(R.id.LinearLayout_Book_Appointment);
        hospitalNameText = (MyTextView_Regular)findViewById(R.id.MyTextView_Regular_HospitalName);
        pagerIndicator = (PagerIndicator)findViewById(R.id.custom_indicator);
        sliderLayout = (SliderLayout)findViewById(R.id.SliderLayout_Glid);

        // The hospital name comes from the first org_master row. A null or empty list falls back
        // to the name stored in SessionPrefs, and a null name leaves the text view as it was.
        String hospitalName = null;
        organizations = database.queryOrganizations("SELECT * FROM org_master");
        if(organizations!=null){
            if(organizations.size()>0){
                hospitalName=organizations.get(0).getOrgName();
            }else{
                hospitalName = app.database.SessionPrefs.getOrgName(this);
            }
        }else{
            hospitalName = app.database.SessionPrefs.getOrgName(this);
        }
        if(hospitalName!=null){
            hospitalNameText.setText(hospitalName);
        }
        if(hospitalName!=null){
            hospitalNameText.setText(hospitalName);
        }



        // A stored login flag of "true", in any letter case, shows the stored welcome message in a
        // plain alert.
        String loginFlag = app.database.SessionPrefs.getLoginFlag(this);
        if(loginFlag.equalsIgnoreCase("true")){
            String welcomeMessage = app.database.SessionPrefs.getWelcomeMessage(this);
            showAlert(welcomeMessage);
        }


        AppUtils.setupActivity(this);

        // The colours are applied only after the lookups above, because applyTopBarColors sets
        // backgrounds on those same view fields.
        applyTopBarColors();

        // When launched with Action "ValidateToken", the Okta client is built first because
        // getSessionClient is called on oktaClient. validateSession then needs the sessionClient
        // obtained here.
        if(getIntent().hasExtra("Action")){
            String action = getIntent().getStringExtra("Action");
            if(action.equalsIgnoreCase("ValidateToken")){
                initOktaClient();
                sessionClient = oktaClient.getSessionClient();
                validateSession();
            }
        }
    }

    /**
     * All six tiles, both drawer indicators and the hospital title route to onClick. The menu
     * items get their listeners in setupSideMenu instead.
     */
    private void setClickListeners(){
        drawerLeftIndicator.setOnClickListener(this);
        drawerRightIndicator.setOnClickListener(this);
        callEmergencyLayout.setOnClickListener(this);
        findUsLayout.setOnClickListener(this);
        findDoctorLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        bookAppointmentLayout.setOnClickListener(this);
        hospitalNameText.setOnClickListener(this);
    }

    /**
     * Each tile's ripple gets one of the colour fields. The emergency tile uses the negative
     * button colour and the find-us tile the positive one, so changing a tile's colour is done
     * here.
     */
    private void applyTopBarColors(){
        topBarLayout.setBackgroundColor(accentColor);
        callEmergencyRipple.setBackgroundColor(negativeButtonColor);
        findUsRipple.setBackgroundColor(positiveButtonColor);
        findDoctorRipple.setBackgroundColor(accentColor);
        wayFinderRipple.setBackgroundColor(secondaryDarkColor);
        newsRipple.setBackgroundColor(newLightColor);
        bookAppointmentRipple.setBackgroundColor(newDarkColor);
    }


    /**
     * Builds the slide-out menu and its items, including the Login or Logout entry. Swiping is
     * turned off for directions 0 and 1. The left drawer indicator's click calls open(0), the same
     * direction the items are added to below.
     */
    private void setupSideMenu(){
        sideMenu = new SideMenu(this);
        sideMenu.setSwipeDirectionDisable(0);
        sideMenu.setSwipeDirectionDisable(1);
        sideMenu.setBackground(R.color.white);
        sideMenu.attachTo(this);
        sideMenu.setMenuListener(menuListener);
        sideMenu.setScaleValue(0.6f);

        imageGalleryItem = new SideMenuItem(this, R.drawable.image_gallery_new, "Image Gallery");
        passcodeItem = new SideMenuItem(this,R.drawable.passcode_3x,"Passcode");
        videoGalleryItem = new SideMenuItem(this, R.drawable.video_gallery_black, "Video Gallery");
        medicalServicesItem = new SideMenuItem(this, R.drawable.medical_service_new, "Medical Services");
        wellnessItem = new SideMenuItem(this, R.drawable.icon_wellness, "Wellness");
        insuranceItem = new SideMenuItem(this, R.drawable.insurance_new, "Insurance");
        aboutUsItem = new SideMenuItem(this, R.drawable.about_us_new, "About Us");
        feedbackItem = new SideMenuItem(this, R.drawable.feedback_icon_new, "Feedback");
        findUsItem = new SideMenuItem(this, R.drawable.find_us_128, "Find Us");
        videoGalleryItem.setVisibility(View.GONE);
        myActivitiesItem = new SideMenuItem(this, R.drawable.my_activity_128, "My Activities");
        profileItem = new SideMenuItem(this,R.drawable.about_us_new,"Profile");
        prescriptionsItem = new SideMenuItem(this, R.drawable.prescription_new, "Prescriptions");
        medicalRecordsItem = new SideMenuItem(this,R.drawable.medical_records_new, "Medical Records");
        assessmentsItem = new SideMenuItem(this, R.drawable.assessments_black, "Assessment's");
        notificationsItem = new SideMenuItem(this, R.drawable.notification_new, "Notifications");
        appointmentsItem = new SideMenuItem(this, R.drawable.appointments_new, "Appointments");
        remindersItem = new SideMenuItem(this, R.drawable.reminder_new, "Reminders");
        medicationsItem = new SideMenuItem(this, R.drawable.medication_new, "Medications");
        faqItem = new SideMenuItem(this, R.drawable.faq_icon_128, "FAQ");
        surveyItem = new SideMenuItem(this, R.drawable.survey_icon_128, "Survey");

        // The label follows the login state. A non-empty patient id gives Logout, and a null or
        // empty one gives Login. A true guest flag then replaces the entry with Logout whatever
        // the id is, so a guest with an empty id sees Logout.
        String patientId = app.database.SessionPrefs.getPatientId(this);
        isGuest = app.database.SessionPrefs.isGuest(this);

        if(patientId!=null){
            if(!patientId.equalsIgnoreCase("")) {
                loginLogoutItem = new SideMenuItem(this, R.drawable.logout_new, "Logout");
            }else{
                loginLogoutItem = new SideMenuItem(this,R.drawable.login,"Login");
            }
        }else{
            loginLogoutItem = new SideMenuItem(this,R.drawable.login,"Login");
        }
        if(isGuest){
            loginLogoutItem = new SideMenuItem(this, R.drawable.logout_new, "Logout");
        }

        // onClick matches items by identity, so each listener must be set on the same instance
        // that is added to the menu. loginLogoutItem gets its listener only after its final
        // assignment above.
        imageGalleryItem.setOnClickListener(this);
        passcodeItem.setOnClickListener(this);
        myActivitiesItem.setOnClickListener(this);
        profileItem.setOnClickListener(this);
        videoGalleryItem.setOnClickListener(this);
        medicalServicesItem.setOnClickListener(this);
        wellnessItem.setOnClickListener(this);
        insuranceItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);

        prescriptionsItem.setOnClickListener(this);
        medicalRecordsItem.setOnClickListener(this);
        assessmentsItem.setOnClickListener(this);
        notificationsItem.setOnClickListener(this);
        remindersItem.setOnClickListener(this);
        findUsItem.setOnClickListener(this);

        medicationsItem.setOnClickListener(this);
        appointmentsItem.setOnClickListener(this);
        loginLogoutItem.setOnClickListener(this);
        faqItem.setOnClickListener(this);
        surveyItem.setOnClickListener(this);

        // Ten items are added to menu direction 0, which is the direction sideMenu.open(0) shows.
        sideMenu.addItem(profileItem,0);
        sideMenu.addItem(medicalServicesItem,0);
        sideMenu.addItem(wellnessItem,0);
        sideMenu.addItem(findUsItem,0);
        sideMenu.addItem(passcodeItem,0);
        sideMenu.addItem(notificationsItem,0);
        sideMenu.addItem(remindersItem,0);
        sideMenu.addItem(faqItem,0);
        sideMenu.addItem(surveyItem,0);
        sideMenu.addItem(loginLogoutItem,0);
    }

    /**
     * As a field initializer, this listener exists as soon as the activity is constructed, so it
     * is non-null when setupSideMenu passes it to setMenuListener. Both callbacks are empty, so
     * opening or closing the menu triggers nothing here.
     */
    private SideMenu.MenuListener menuListener = new SideMenu.MenuListener() {
        @Override
        public void openMenu() {

        }

        @Override
        public void closeMenu() {

        }
    };

    /**
     * Builds the web-auth client from the okta_oidc_config raw JSON resource. Turning off the
     * hardware-backed keystore requirement lets the client be created on devices that lack such a
     * keystore.
     */
    private void initOktaClient(){

        OIDCConfig config = new OIDCConfig.Builder()
                .withJsonFile(this, R.raw.okta_oidc_config)
                .create();

        oktaClient = new Okta.WebAuthBuilder()
                .withConfig(config)
                .withContext(this)
                .setRequireHardwareBackedKeyStore(false)
                .create();
    }

    /**
     * Turns each row of org_banners, taken in banner_seq order, into a slide that loads the
     * banner's image URL. The placeholder drawable shows both while the image loads and when it
     * fails, and the image is centre-cropped.
     */
    private void loadBanners(){
        ArrayList<Banner> bannersArrayList = new ArrayList<Banner>();
        List<Banner> bannerList = database.queryRecords("SELECT * FROM org_banners order by banner_seq");

        Gson gson = new Gson();
        HashMap<String, String> url_maps = new HashMap<String, String>();

        // With no banner rows, no slide is added and none of the slider settings below is applied.
        if(bannerList.size() > 0) {
            for (int i = 0; i < bannerList.size(); i++) {
                Banner banner = bannerList.get(i);
                String bannerId = banner.getBannerId();
                String bannerUrl = banner.getBannerUrl();
                com.glide.slider.library.slidertypes.BaseSliderView textSliderView = new com.glide.slider.library.slidertypes.TextSliderView(this);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.placeholder);
                requestOptions.error(R.drawable.placeholder);
                requestOptions.centerCrop();

                textSliderView.image(bannerUrl);
                textSliderView.setRequestOption(requestOptions);
                textSliderView.setProgressBarVisible(false);
                // A tap on a slide goes to a BannerClickListener that holds that row's banner, not
                // to onSliderClick.
                textSliderView.setOnSliderClickListener(new BannerClickListener(this,banner));

                // The banner id is also kept in the slide's bundle under the key "extra". The
                // bundle must be attached before getBundle is called, or there would be nothing to
                // put the id into.
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle().putString("extra", bannerId);
                sliderLayout.addSlider(textSliderView);
            }
            if(bannerList.size() == 1){
                if (sliderLayout.getChildCount() > 0) {
                    // Both banner-count cases apply the same settings: the default transformer, a
                    // centre-bottom indicator, a duration of 4000 and a start at position 0.
                    sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                    sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                    sliderLayout.setDuration(4000);
                    sliderLayout.setCurrentPosition(0);
                }

            }else {
                if (sliderLayout.getChildCount() > 0) {
                    sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                    sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                    sliderLayout.setDuration(4000);
                    sliderLayout.setCurrentPosition(0);
                }
            }
        }
    }

    /**
     * Needs sessionClient to be set first, as initViews does before calling this. If the Okta
     * session is not authenticated, the expired dialog is shown and nothing is sent. Otherwise the
     * stored access token is sent under ApiActions.checkUserV3 with the session token, and
     * HomeSessionCallback receives the PatientResponse.
     */
    final void validateSession(){

        if(!sessionClient.isAuthenticated()){
            String title = "Your session has expired.";
            showSessionExpired(title);
        }else{
            String accessToken = app.database.SessionPrefs.getAccessToken(this);

            String xAccessToken  = app.database.SessionPrefs.getSessionToken(this);

            AuthRequest authRequest = new AuthRequest();
            TokenData data = new TokenData();
            data.setToken(accessToken);
            authRequest.setData(data);
            authRequest.setEnvironment(AppUtils.environment);
            authRequest.setProcessId(ApiActions.checkUserV3);

            Call<PatientResponse> call = ApiClient.getApiService().authenticate(authRequest,xAccessToken);

            call.enqueue(new HomeSessionCallback(this));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle result = data.getExtras();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        int backFlag = app.database.SessionPrefs.getBackFlag(this);
        if(backFlag == 0){
            finish();
        }else{
            finish();
        }
    }

    /**
     * Compares the tapped view by identity with the stored fields, one after another. The first
     * match decides, and a view that matches none does nothing. Patient features treat a null or
     * empty patient id from SessionPrefs as logged out and show the login dialog. Some branches
     * let guests through or show the register dialog instead, and most menu branches close the
     * side menu after acting.
     */
    @Override
    public void onClick(View v) {
        /**
         * Open side menu from left panel
         */
        if(v == drawerLeftIndicator){
            sideMenu.open(0);
        }
        /**
         * Right panel indicator has no action
         */
        else if(v == drawerRightIndicator){

        }
        /**
         * Open my appointments
         */
        else if(v == callEmergencyLayout){
            // A non-empty id opens the appointments list for that id. With an empty id, a guest
            // gets the same screen with an empty ID and the guest data, and anyone else gets the
            // login dialog.
            String userId = app.database.SessionPrefs.getPatientId(this);
            if(userId!=null){
                if(!userId.equalsIgnoreCase("")){
                    Intent myAppointmentsScreenIntent = new Intent(this,My_Appointments_Screen.class);
                    myAppointmentsScreenIntent.putExtra("ID",userId);
                    startActivity(myAppointmentsScreenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    if(isGuest){
                        Intent myAppointmentsScreenIntent = new Intent(this,My_Appointments_Screen.class);
                        myAppointmentsScreenIntent.putExtra("ID","");
                        myAppointmentsScreenIntent.putExtra("GuestLogindata",guestLoginData);
                        startActivity(myAppointmentsScreenIntent);
                        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    }else{
                        showLoginAlert();
                    }
                }
            }
        }
        /**
         * My investigations
         */
        else if(v == findUsLayout){
            String userId = app.database.SessionPrefs.getPatientId(this);
            if(userId!=null){
                if(!userId.equalsIgnoreCase("")){
                    // queryFullName reads the first and last name columns of org_patient_master,
                    // and that name is passed to the investigations screen together with the
                    // patient id.
                    String patientName = database.queryFullName("select patient_firstname,patient_lastname from org_patient_master");
                    Intent investigationsIntent = new Intent(this,Investigations_Screen.class);
                    investigationsIntent.putExtra("ID",userId);
                    investigationsIntent.putExtra("Name",patientName);
                    startActivity(investigationsIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    showLoginAlert();
                }
            }else{
                showLoginAlert();
            }
        }
        /**
         * My Medications
         */
        else if(v == findDoctorLayout){
            String userId = app.database.SessionPrefs.getPatientId(this);
            if(userId!=null){
                if(!userId.equalsIgnoreCase("")){
                    // The static AppUtils.fromHomeFlag is set to true before the medications
                    // screen starts. The reminders and medications menu branches set it the same
                    // way before starting their screens.
                    AppUtils.fromHomeFlag = true;
                    Intent screenIntent = new Intent(this,Medications_Screen.class);
                    screenIntent.putExtra("ID",userId);
                    startActivity(screenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    showLoginAlert();
                }
            }else{
                showLoginAlert();
            }
        }
        /**
         * Open the portal web page
         */
        else if(v == galleryLayout){
            // The title extra is empty, and the URL is the fixed portal address written below
            // rather than one of the org_master URLs.
            Intent intentWeb = new Intent(Home_Screen.this,WebView_Screen.class);
            intentWeb.putExtra("Title","");
            String iCare_URL = "https://portal.example/sites/home";
            intentWeb.putExtra("URL",iCare_URL);
            startActivity(intentWeb);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        /**
         * Open feedback screen
         */
        else if(v == newsLayout){
            Intent appointmentScreen = new Intent(Home_Screen.this,Feedback_Screen.class);
            startActivity(appointmentScreen);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        /**
         * Open appointment screen
         */
        else if(v == bookAppointmentLayout){
            // The patient id is copied into the static AppUtils.patientId before booking starts.
            // There is no login check here, so an empty id still reaches booking, together with
            // the guest data.
            AppUtils.patientId = app.database.SessionPrefs.getPatientId(this);
            Intent appointmentScreen = new Intent(Home_Screen.this,Find_Doc_Screen.class);
            appointmentScreen.putExtra("GuestLogindata",guestLoginData);
            // FLAG_ACTIVITY_SINGLE_TOP reuses a Find_Doc_Screen that is already at the top of the
            // task instead of stacking another one.
            appointmentScreen.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            appointmentScreen.putExtra("Title",getString(R.string.Book_Appointments));
            appointmentScreen.putExtra("SpecialityID","");
            startActivity(appointmentScreen);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        /**
         * Open video gallery
         */
        else if(v == videoGalleryItem){
            Intent screenIntent = new Intent(this,Video_Gallery.class);
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }
        /**
         * Open medical services specific to hospital
         */
        else if(v == medicalServicesItem){
            Intent screenIntent = new Intent(this,Medical_Services_Screen.class);
            // Four menu branches open Medical_Services_Screen. They differ only in the CalledFor
            // extra ("Services", "Wellness", "Survey" or "FAQ") and, for Survey and FAQ, a Title
            // extra.
            screenIntent.putExtra("CalledFor","Services");
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }
        /**
         * Open wellness service screen
         */
        else if(v == wellnessItem){
            Intent screenIntent = new Intent(this,Medical_Services_Screen.class);
            screenIntent.putExtra("CalledFor","Wellness");
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }
        /**
         * Open insurance screen
         */
        else if(v == insuranceItem){
            Intent screenIntent = new Intent(this,Insurance_List_screen.class);
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();

        }
        /**
         * Open aboutUs screen
         */
        else if(v == aboutUsItem){
            Intent screenIntent = new Intent(this,About_Us.class);
            screenIntent.putExtra("Title","About Us");
            // aboutUsUrl is still an empty string when loadOrgUrls found no matching org_master
            // row.
            screenIntent.putExtra("URL",aboutUsUrl);
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }
        /**
         * Open feedback screen
         */
        else if(v == feedbackItem){
            Intent screenIntent = new Intent(this,Feedback_Screen.class);
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();

        }



        else if(v == sideMenu){
            Intent screenIntent = new Intent(this,Feedback_Screen.class);
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();

        }else if(v == prescriptionsItem){
            // Uses the same gate as the other patient features: a null or empty id shows the login
            // dialog instead of the prescriptions screen. The menu closes in either case.
            String patientId = app.database.SessionPrefs.getPatientId(this);
            if(patientId!=null){
                if(!patientId.equalsIgnoreCase("")){
                    String patientName = database.queryFullName("select patient_firstname,patient_lastname from org_patient_master");
                    Intent screenIntent = new Intent(this,My_Prescription_Screen.class);
                    screenIntent.putExtra("ID",patientId);
                    screenIntent.putExtra("Name",patientName);
                    startActivity(screenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    showLoginAlert();
                }
            }else{
                showLoginAlert();
            }

            sideMenu.close();
        }else if(v == medicalRecordsItem){
            String patientId = app.database.SessionPrefs.getPatientId(this);
            if(patientId!=null){
                if(!patientId.equalsIgnoreCase("")){
                    String patientName = database.queryFullName("select patient_firstname,patient_lastname from org_patient_master");
                    Intent screenIntent = new Intent(this,Investigations_Screen.class);
                    screenIntent.putExtra("ID",patientId);
                    screenIntent.putExtra("Name",patientName);
                    startActivity(screenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    showLoginAlert();
                }
            }else{
                showLoginAlert();
            }

            sideMenu.close();
        }


        else if(v == remindersItem){

            // Reminders use the same login gate as prescriptions, and a logged-in user also gets
            // fromHomeFlag set before Reminder_New starts.
            String patientId = app.database.SessionPrefs.getPatientId(this);
            if(patientId!=null){
                if(!patientId.equalsIgnoreCase("")){
                    AppUtils.fromHomeFlag = true;
                    Intent screenIntent = new Intent(this,Reminder_New.class);
                    screenIntent.putExtra("ID",patientId);
                    startActivity(screenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    showLoginAlert();
                }
            }else{
                showLoginAlert();
            }

            sideMenu.close();
        }else if(v == findUsItem){

            Intent mapIntent = new Intent(this,Contact_US.class);
            // SINGLE_TOP again avoids a second Contact_US screen when one is already on top.
            mapIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mapIntent);

            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }
        else if(v == surveyItem){
            Intent screenIntent = new Intent(this,Medical_Services_Screen.class);
            screenIntent.putExtra("CalledFor","Survey");
            screenIntent.putExtra("Title","Survey");
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }
        else if(v == faqItem){
            Intent screenIntent = new Intent(this,Medical_Services_Screen.class);
            screenIntent.putExtra("CalledFor","FAQ");
            screenIntent.putExtra("Title","FAQ");
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }
        else if(v == medicationsItem){
            String patientId = app.database.SessionPrefs.getPatientId(this);
            if(patientId!=null){
                if(!patientId.equalsIgnoreCase("")){
                    AppUtils.fromHomeFlag = true;
                    Intent i = new Intent(this,Medications_Screen.class);
                    i.putExtra("ID",patientId);
                    startActivity(i);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    showLoginAlert();
                }
            }else{
                showLoginAlert();
            }
            sideMenu.close();
        }
        else if(v == notificationsItem){

            // A logged-in user opens the notification center for that id. Without an id, guests
            // are asked to register with the organisation name from SessionPrefs, and everyone
            // else is asked to log in.
            String patientId = app.database.SessionPrefs.getPatientId(this);

            if(patientId!=null){
                if(!patientId.equalsIgnoreCase("")){
                    Intent notificationCenterScreenIntent = new Intent(this,Notification_Center_Screen.class);
                    notificationCenterScreenIntent.putExtra("ID",patientId);
                    startActivity(notificationCenterScreenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    if(isGuest){
                        String hospitalName = app.database.SessionPrefs.getOrgName(this);
                        showRegisterAlert(hospitalName);
                    }else{
                        showLoginAlert();
                    }
                }
            }else{
                if(isGuest){
                    String hospitalName = app.database.SessionPrefs.getOrgName(this);
                    showRegisterAlert(hospitalName);
                }else{
                    showLoginAlert();
                }
            }
            sideMenu.close();
        }
        else if(v == appointmentsItem){
            // Applies the same rules as the emergency tile above, with one difference: a null id
            // also lets guests through with an empty ID and the guest data instead of doing
            // nothing.
            String userId = app.database.SessionPrefs.getPatientId(this);
            if(userId!=null){
                if(!userId.equalsIgnoreCase("")){
                    Intent appointmentsListScreenIntent = new Intent(this,My_Appointments_Screen.class);
                    appointmentsListScreenIntent.putExtra("ID",userId);
                    startActivity(appointmentsListScreenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{

                    if(isGuest){
                        Intent appointmentsListScreenIntent = new Intent(this,My_Appointments_Screen.class);
                        appointmentsListScreenIntent.putExtra("ID","");
                        appointmentsListScreenIntent.putExtra("GuestLogindata",guestLoginData);
                        startActivity(appointmentsListScreenIntent);
                        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    }else{
                        showLoginAlert();
                    }
                }
            }else{
                if(isGuest){
                    Intent appointmentsListScreenIntent = new Intent(this,My_Appointments_Screen.class);
                    appointmentsListScreenIntent.putExtra("ID","");
                    appointmentsListScreenIntent.putExtra("GuestLogindata",guestLoginData);
                    startActivity(appointmentsListScreenIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }else{
                    showLoginAlert();
                }
            }

            sideMenu.close();
        }
        else if(v == loginLogoutItem){
            // The menu is closed before the dialog is shown. A non-guest without a patient id
            // gets the login dialog; everyone else gets the logout dialog.
            sideMenu.close();
            String patientId = app.database.SessionPrefs.getPatientId(this);
            if(patientId!=null){
                if(!patientId.equalsIgnoreCase("")){
                    showLogoutAlert();
                }else{
                    if(isGuest){
                        showLogoutAlert();
                    }else{
                        showLoginAlert();
                    }
                }
            }else{
                if(isGuest){
                    showLogoutAlert();
                }else{
                    showLoginAlert();
                }
            }
        }else if(v == passcodeItem){
            // While the pending flag is set, taps on this item do nothing, not even closing the
            // menu. onResume clears the flag once this screen is back in front.
            if(!passcodeClickPending){
                passcodeClickPending = true;
                Intent passCodeScreenIntent = new Intent(this,PassCodeScreen.class);
                passCodeScreenIntent.putExtra("From","Home_Screen");
                startActivity(passCodeScreenIntent);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                sideMenu.close();
            }
        }else if(v == imageGalleryItem){
            Intent screenIntent = new Intent(this,Image_Gallery_Screen.class);
            startActivity(screenIntent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();
        }else if(v==hospitalNameText){
        }
        else if(v == myActivitiesItem){
            Intent i = new Intent(this, My_Activities_View.class);
            i.putExtra("Flag","Home");

            startActivity(i);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            sideMenu.close();

        }
        else if(v == profileItem){
            // The flag is set only when the profile screen starts, so further profile taps do
            // nothing until onResume clears it.
            if(!profileClickPending){
                String patientId = app.database.SessionPrefs.getPatientId(this);
                if(patientId!=null){
                    if(!patientId.equalsIgnoreCase("")){
                        profileClickPending = true;
                        Intent screenIntent = new Intent(this,Profile_Screen.class);
                        screenIntent.putExtra("Flag","Normal");
                        startActivity(screenIntent);
                        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    }else{
                        if(isGuest){
                            // Guests without an id get the register dialog. Its Ok button also
                            // finishes this activity.
                            String hospitalName = app.database.SessionPrefs.getOrgName(this);
                            showRegisterAlert(hospitalName);
                        }else{
                            showLoginAlert();
                        }
                    }
                }else{
                    if(isGuest){
                        String hospitalName = app.database.SessionPrefs.getOrgName(this);
                        showRegisterAlert(hospitalName);
                    }else{
                        showLoginAlert();
                    }
                }
                sideMenu.close();
           }
        }
    }



    /**
     * The interface implemented here comes from the daimajia slider library. The slides built in
     * loadBanners come from the glide slider library and carry their own BannerClickListener, so
     * this method does nothing.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    /**
     * For the call-permission code, a grant stores "1" and dials phoneNumber. An empty result
     * array, which Android delivers when the request is interrupted, counts as a denial: it stores
     * "0" and shows a snackbar. Other request codes go only to the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case callPermissionRequestCode: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    app.database.SessionPrefs.setCallPermission(this,"1");
                    makeCall(phoneNumber);
                }
                else {
                    app.database.SessionPrefs.setCallPermission(this,"0");

                    SnackbarManager.show(Snackbar.with(Home_Screen.this)
                            .text("Call Permission Denied."));

                }
                return;
            }

        }
    }

    /**
     * Runs each time the screen returns to the foreground, so clearing both pending flags here
     * re-enables the profile and passcode items after the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.setupActivity(this);
        profileClickPending = false;
        passcodeClickPending = false;
    }



    /**
     * Shows a cancellable message dialog whose single Ok button only dismisses it. initViews uses
     * it for the welcome message after a login.
     */
    void showAlert(String message){
        AlertDialog clearCacheAlertDialog = new AlertDialog.Builder(this).create();
        clearCacheAlertDialog.setCancelable(true);
        clearCacheAlertDialog.setTitle("Alert!");
        clearCacheAlertDialog.setMessage(message);
        clearCacheAlertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        clearCacheAlertDialog.show();
        Button double_Cancel = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        double_Cancel.setTextColor(positiveButtonColor);
    }

    /**
     * Asks the user to register with the named organisation. For example, "City" gives "Please
     * register with City to use this feature." Pressing Ok finishes this activity as well as
     * closing the dialog.
     */
    private void showRegisterAlert(final String hospitalName){
        AlertDialog clearCacheAlertDialog = new AlertDialog.Builder(this).create();
        clearCacheAlertDialog.setCancelable(true);
        clearCacheAlertDialog.setTitle("Alert!");
        String message = "Please register with "+hospitalName+" to use this feature.";
        clearCacheAlertDialog.setMessage(message);
        clearCacheAlertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        clearCacheAlertDialog.show();
        Button double_Cancel = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button double_Ok = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        double_Cancel.setTextColor(positiveButtonColor);
        double_Ok.setTextColor(negativeButtonColor);
    }

    /**
     * Dialog to login
     */
    private void showLoginAlert(){
        AlertDialog clearCacheAlertDialog = new AlertDialog.Builder(this).create();
        clearCacheAlertDialog.setCancelable(true);
        clearCacheAlertDialog.setTitle("Alert!");
        clearCacheAlertDialog.setMessage("Please login to use this feature.");
        // Login passes control to LoginRedirectListener, built with this activity, while Cancel
        // only dismisses the dialog.
        clearCacheAlertDialog.setButton2("Login", new LoginRedirectListener(this));
        clearCacheAlertDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        clearCacheAlertDialog.show();
        // The dialog's buttons exist only after show() has run, so these lookups must stay after
        // it. Because setButton2 fills BUTTON_NEGATIVE and setButton fills BUTTON_POSITIVE,
        // "Cancel" is the positive button and gets positiveButtonColor, while "Login" is the
        // negative one and gets negativeButtonColor.
        Button double_Cancel = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button double_Ok = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        double_Cancel.setTextColor(positiveButtonColor);
        double_Ok.setTextColor(negativeButtonColor);
    }

    /**
     * Logout dialog
     */
    private void showLogoutAlert(){
        AlertDialog clearCacheAlertDialog = new AlertDialog.Builder(this).create();
        clearCacheAlertDialog.setCancelable(true);
        clearCacheAlertDialog.setTitle("Confirm Logout!");
        clearCacheAlertDialog.setMessage("Are you sure you want to logout ?");
        // Yes hands over to LogoutConfirmListener, built with this activity, and No only dismisses
        // the dialog. Nothing is cleared until that listener runs.
        clearCacheAlertDialog.setButton2("Yes", new LogoutConfirmListener(this));
        clearCacheAlertDialog.setButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        clearCacheAlertDialog.show();
        // As in the login dialog, "No" was set with setButton and is the positive button, so it
        // takes mediumThemeColor. "Yes" was set with setButton2 and is the negative button, so it
        // takes darkThemeColor. These lookups must come after show().
        Button double_Cancel = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button double_Ok = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        double_Cancel.setTextColor(mediumThemeColor);
        double_Ok.setTextColor(darkThemeColor);
    }

    /**
     * Starts a call to contactNumber as a tel: URI. makeCall is its caller and has already removed
     * dashes and checked for airplane mode and a SIM before reaching here.
     */
    private void dialCall(String contactNumber){
        try{
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission. Any
            // exception from starting it, including a SecurityException, shows a message instead.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:"+contactNumber));
            startActivity(callIntent);
        }catch(Exception ae){
            AppUtils.showMessage("Not able to make call.", this);
        }
    }

    /**
     * Shows the App_Session_Expire string under the title "Alert!" with an Ok button that only
     * dismisses the dialog. Any exception while building or showing the dialog is caught, and then
     * no dialog appears.
     */
    final void showSessionExpired(String title){
        String message = getString(R.string.App_Session_Expire);
        try{
            AlertDialog clearCacheAlertDialog = new AlertDialog.Builder(this).create();
            clearCacheAlertDialog.setCancelable(true);
            clearCacheAlertDialog.setTitle("Alert!");
            clearCacheAlertDialog.setMessage(message);
            clearCacheAlertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            clearCacheAlertDialog.show();
            Button double_Cancel = clearCacheAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            double_Cancel.setTextColor(positiveButtonColor);
        }catch(Exception ae){
        }
    }

    /**
     * Cleans and checks the number before dialling. Dashes are removed, so "12-34-56" becomes
     * "123456". The value "NA" in any letter case gives a "Not able to make call." message,
     * airplane mode or a missing SIM give a snackbar, and only after those checks does dialCall
     * start the call.
     */
    private void makeCall(String contactNumber){
        // The contains check only skips the replacement when there is nothing to remove. A number
        // without dashes would come out of replaceAll unchanged.
        if(contactNumber.contains("-")){
            contactNumber = contactNumber.replaceAll("-","") ;
        }
        if(!contactNumber.equalsIgnoreCase("NA")){

            // Airplane mode is checked before the SIM, so a phone that has both problems reports
            // airplane mode.
            boolean isAirplaneOn = AppUtils.isAirplaneModeOn(Home_Screen.this);
            if(isAirplaneOn){
                SnackbarManager.show(Snackbar.with(Home_Screen.this)
                        .text("Not able to make call because phone is on Airplane Mode."));
            }else{
                boolean hasSimCard = AppUtils.isSimAvailable(Home_Screen.this);
                if(hasSimCard){
                    dialCall(contactNumber);
                }else{
                    SnackbarManager.show(Snackbar.with(Home_Screen.this)
                            .text("Not able to make call because SIM is not available."));
                }
            }
        }else {
            String message = "Not able to make call.";
            AppUtils.showMessage(message, this);
        }
    }
}
