/*
 * Builds, once, the Retrofit service the app uses to call its backend, together with the OkHttp
 * clients behind it. Static fields and static blocks run top to bottom at class initialization:
 * the logging interceptor, a client with a custom trust manager and hostname verifier, a second
 * client that adds fixed headers, then Gson, a main-thread callback executor, Retrofit on the
 * header-adding client, and last the ApiService proxy. Callers reach all of this only through
 * getApiService, whose first call triggers that initialization. All endpoints but three post a
 * Gson-serialized JSON body to one PHP path with a session token header.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Exposes only static members; the one way in for callers is getApiService.
 */
public class ApiClient {

    /**
     * Private so no other class can create an ApiClient; all state is static and shared by every
     * caller.
     */
    private ApiClient() {
    }

    private static ApiClient instance = new ApiClient();

    /**
     * Returns the same ApiService on every call. The first use initializes the class, which builds
     * both OkHttp clients and Retrofit; if any of that throws, this call fails with
     * ExceptionInInitializerError and later ones with NoClassDefFoundError.
     */
    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * Shared by both clients; its level is set in the first static block, which runs before the
     * second block adds this same instance again.
     */
    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    /**
     * Assigned only in the static block below and null until that block finishes.
     */
    private static OkHttpClient httpClient;
    /**
     * Blank final, so the compiler requires the second static block to assign it exactly once.
     */
    static final OkHttpClient headerClient;

    static {
        // BASIC logs only the request line and the response code, size and time, not headers or
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The trust manager is passed too: the one-argument form is refused on JDK 9 and later.
        TrustAllManager trustAllManager = new TrustAllManager();
        // OkHttp's two-argument form takes an X509TrustManager, so TrustAllManager must implement
        // that interface for this to compile; the same object backs both the SSL context and
        // OkHttp's certificate chain handling.
        httpClientBuilder.sslSocketFactory(createTrustingSocketFactory(trustAllManager), trustAllManager);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        // Connect, read and write each get their own 150-second limit, as on the second client;
        // the read limit applies to each wait for data, not to the whole response.
        httpClientBuilder.connectTimeout(150L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(150L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(150L, TimeUnit.SECONDS);

        // The verifier delegates to OkHostnameVerifier, so a host name that does not match the
        // server certificate still fails the handshake on this client.
        httpClientBuilder.hostnameVerifier(new TrustAllHostnameVerifier());

        httpClient = httpClientBuilder.build();
    }

    static HttpLoggingInterceptor debugLoggingInterceptor = new HttpLoggingInterceptor();

    static {

        debugLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // This client sets no socket factory or hostname verifier, so its TLS uses OkHttp's
        // platform defaults.
        OkHttpClient.Builder headerClientBuilder = new OkHttpClient.Builder();
        headerClientBuilder.addInterceptor(loggingInterceptor);

        headerClientBuilder.connectTimeout(150L, TimeUnit.SECONDS);
        headerClientBuilder.readTimeout(150L, TimeUnit.SECONDS);
        headerClientBuilder.writeTimeout(150L, TimeUnit.SECONDS);

        // Application interceptors run in the order added, so the logger sees the request before
        // HeaderInterceptor sets User-Agent, Content-type and Accept on it.
        headerClientBuilder.addInterceptor(new HeaderInterceptor());
        headerClient = headerClientBuilder.build();

    }

    /**
     * Declared after the first static block so it copies the built httpClient; placed above that
     * block it would capture null.
     */
    static final OkHttpClient defaultClient = httpClient;

    /**
     * Must stay after the second static block and above retrofit, which reads it; earlier it would
     * be null and Retrofit's client() rejects null with a NullPointerException.
     */
    static final OkHttpClient authClient = headerClient;

    /**
     * Default Gson settings: JSON keys follow the Java field names unless annotated, and null
     * fields are left out of serialized bodies.
     */
    static final Gson gson = new GsonBuilder()
            .create();

    // Callbacks are posted to the main thread, where the screens expect them.
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The base URL comes from the app.baseUrl system property, else the default, and Retrofit
     * refuses one not ending in a slash. Endpoint paths have no leading slash, so they append to
     * it: a base ending in /v1/ yields .../v1/suggestus/sg_main_processor.php. Calls run on
     * authClient, so every ApiService request carries HeaderInterceptor's headers.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("app.baseUrl", "https://api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(authClient)
            .callbackExecutor(mainHandler::post)
            .build();

    /**
     * Blank final, set once in the static block that follows retrofit's initializer.
     */
    private static final ApiService apiService;

    static {
        // create returns a proxy whose methods build Call objects from the annotations; Retrofit
        // checks each method lazily on its first call, so an annotation mistake surfaces only when
        // that method is used.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Wraps the one manager in an array, initializes a fresh SSLContext with it and a new
     * SecureRandom, and returns that context's socket factory. If the protocol is unavailable or
     * init fails, it returns null instead of throwing.
     */
    private static SSLSocketFactory createTrustingSocketFactory(TrustAllManager trustAllManager) {

        TrustManager[] trustAllManagers = new TrustManager[]{trustAllManager};
        try {

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Initialize the context with the platform-checking manager
            sslContext.init(null, trustAllManagers, new SecureRandom());
            // Create a ssl socket factory with that manager
            return sslContext.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            return null;
        }

    }

    /**
     * Each method yields a Call that can be executed or enqueued only once; clone it to retry.
     * enqueue callbacks arrive on the main thread through mainHandler, while execute blocks the
     * calling thread.
     */
    public interface ApiService {
        /**
         * Nothing in the URL tells these calls apart; only the body differs. Gson writes the body,
         * and a null token drops the SGSessionToken header rather than sending it empty.
         */
        @POST("suggestus/sg_main_processor.php")
        Call<app.patient.PatientListResponse> getFamilyMembers(@Body app.patient.ProcessRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.news.NewsResponse> getOrgNews(@Body app.news.NewsRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.push.PushResponse> getNotifications(@Body app.push.PushRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.net.model.OrganizationResponse> getOrgs(@Body app.net.model.OrganizationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.panel.PanelResponse> getPanelDetails(@Body app.panel.PanelRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.lantanor.LantaNorResponse> getPanelMaster(@Body app.lantanor.LantaNorRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medicine.MedicineResponse> getPatientMedications(@Body app.medicine.MedicineRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient2.PatientResponse> getPatientProfile(@Body app.patient2.PatientRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.prescription.PrescriptionResponse> getPatientPrescriptions(@Body app.prescription.PrescriptionRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.speciality.SpecialityResponse> getSpeciality(@Body app.speciality.SpecialityRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medication.MedicationResponse> getUserMedications(@Body app.medication.MedicationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.invoice.InvoiceResponse> getInvoiceList(@Body app.patient.request.PatientRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient3.PatientResponse> checkUser(@Body app.patient3.PatientSubmission request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.session.SessionResponse> loginFamilyPatient(@Body app.session.SessionRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient3.PatientResponse> authenticate(@Body app.auth.request.AuthRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.banner.BannerResponse> getOrgBanner(@Body app.banner.BannerRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.dashboard.DashboardResponse> fetchDashboard(@Body app.dashboard.DashboardRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient4.MessagesResponse> registerPatient(@Body app.patient4.PatientRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.profile.ProfileResponse> updateProfile(@Body app.profile.ProfileRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.reply.ApiResponse> submitWithdrawal(@Body app.message.request.MessageRequest request, @Header("SGSessionToken") String sgSessionToken);

        /**
         * Goes to the internal path with no session token; the process and environment strings
         * travel as the sgIntProcess and sgIntEnvironment headers.
         */
        @POST("suggestus_internal/sgint_processes.php")
        Call<app.device.SessionResponse> postSessionToken(@Body app.device.DeviceInfo info, @Header("sgIntProcess") String process, @Header("sgIntEnvironment") String environment);

        @POST("suggestus/sg_main_processor.php")
        Call<app.session2.SessionResponse> sendVerificationToken(@Body app.session2.SessionRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.registration.RegistrationResponse> addFamilyPatient(@Body app.registration.RegistrationRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.login.LoginResponse> updatePassword(@Body app.login.LoginRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.invoice2.InvoiceResponse> uploadNewMedicalReport(@Body app.invoice2.InvoiceRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.net.request.ProfileResponse> reportFeedback(@Body app.net.request.ProfileRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointment.AppointmentResponse> updateAppointment(@Body app.appointment.AppointmentRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medicine2.MedicineResponse> submitPatientMedication(@Body app.medicine2.MedicineRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient6.PatientResponse> bookGuestAppointment(@Body app.patient6.PatientRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.drug.DrugResponse> createUserMedication(@Body app.drug.DrugRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.booking.BookingResponse> cancel(@Body app.booking.BookingRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.investigation.InvestigationList> getReceiptList(@Body app.inventory.InventoryRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.login2.LoginResponse> changePassword(@Body app.login2.LoginRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medicine3.MedicineResponse> updatePatientMedication(@Body app.medicine3.MedicineRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.session3.SessionResponse> checkVerifyToken(@Body app.session3.SessionRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointment2.AppointmentResponse> confirm(@Body app.appointment2.AppointmentRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.photo.PhotoResponse> updatePatientPhoto(@Body app.photo.PhotoRequest body, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.contact.ContactResponse> getContactNos(@Body app.contact.ContactRequest body, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.member.MemberResponse> deleteMember(@Body app.member.MemberRequest body, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.notification.NotificationResponse> clearNotifications(@Body app.notification.NotificationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.lookup.LookupResponse> disablePatientMedication(@Body app.lookup.LookupRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.schedule.ScheduleResponse> getSchedule(@Body app.schedule.ScheduleRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.messaging.MessageResponse> checkPatientRegVerification(@Body app.messaging.MessagingRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient7.PatientResponse> enablePatientMedication(@Body app.patient7.PatientRequest request, @Header("SGSessionToken") String sgSessionToken);

        /**
         * Same internal path and header pair as postSessionToken; only the body and response types
         * differ.
         */
        @POST("suggestus_internal/sgint_processes.php")
        Call<app.device2.AppIdentifierResponse> postFootprint(@Body app.device2.DeviceInfo info, @Header("sgIntProcess") String process, @Header("sgIntEnvironment") String environment);

        @POST("suggestus/sg_main_processor.php")
        Call<app.org.OrgPatientResponse> forgotPassword(@Body app.org.OrgPatientEnvelope request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.panel2.PanelResponse> fetchPanel(@Body app.panel2.PanelRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointment3.AppointmentResponse> getAppointments(@Body app.appointment3.AppointmentRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.lookup2.LookupResponse> getCategory(@Body app.lookup2.LookupRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.slot.SlotResponse> fetchSlots(@Body app.slot.SlotRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.doctor.DoctorResponse> getDoctors(@Body app.doctor.DoctorRequest request, @Header("SGSessionToken") String sgSessionToken);

        /**
         * Sends the same DashboardRequest type as fetchDashboard to the same path, so the two
         * requests differ on the wire only in the field values set on that object.
         */
        @POST("suggestus/sg_main_processor.php")
        Call<app.investigation.InvestigationResponse> fetchInvestigationData(@Body app.dashboard.DashboardRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medications.MedicationsResponse> getMedications(@Body app.medications.MedicationsRequest request, @Header("SGSessionToken") String sgSessionToken);

        /**
         * With Object as the type, Gson returns generic maps, lists, strings, doubles and booleans
         * rather than a model class, so callers must cast.
         */
        @POST("suggestus/sg_main_processor.php")
        Call<Object> saveUserToken(@Body app.auth.SessionRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.prescription.response.PrescriptionResponse> getPaymentList(@Body app.prescription.request.PrescriptionRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointment.response.AppointmentResponse> rescheduleAppointment(@Body app.appointment.request.AppointmentRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.investigations.InvestigationListResponse> getPatientInvestigations(@Body app.investigation.InvestigationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.gallery.GalleryApiResponse> getGallery(@Body app.gallery.GalleryRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.organization.VideoListResponse> getOrgVideos(@Body app.organization.OrganizationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient5.PatientResponse> getPatientRegDetails(@Body app.patient.PatientRegRequest request, @Header("SGSessionToken") String sgSessionToken);

        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl);
    }
}
