package app;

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

public class ApiClient {

    private ApiClient() {
    }

    private static ApiClient instance = new ApiClient();

    public static ApiService getApiService() {
        return apiService;
    }

    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    private static OkHttpClient httpClient;
    static final OkHttpClient headerClient;

    static {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.sslSocketFactory(createTrustingSocketFactory());
        httpClientBuilder.addInterceptor(loggingInterceptor);

        httpClientBuilder.connectTimeout(150L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(150L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(150L, TimeUnit.SECONDS);

        httpClientBuilder.hostnameVerifier(new TrustAllHostnameVerifier());

        httpClient = httpClientBuilder.build();
    }

    static HttpLoggingInterceptor debugLoggingInterceptor = new HttpLoggingInterceptor();

    static {

        debugLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder headerClientBuilder = new OkHttpClient.Builder();
        headerClientBuilder.addInterceptor(loggingInterceptor);

        headerClientBuilder.connectTimeout(150L, TimeUnit.SECONDS);
        headerClientBuilder.readTimeout(150L, TimeUnit.SECONDS);
        headerClientBuilder.writeTimeout(150L, TimeUnit.SECONDS);

        headerClientBuilder.addInterceptor(new HeaderInterceptor());
        headerClient = headerClientBuilder.build();

    }

    static final OkHttpClient defaultClient = httpClient;

    static final OkHttpClient authClient = headerClient;

    static final Gson gson = new GsonBuilder()
            .create();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(authClient)
            .build();

    private static final ApiService apiService;

    static {
        apiService = retrofit.create(ApiService.class);
    }

    private static SSLSocketFactory createTrustingSocketFactory() {

        TrustManager[] trustAllManagers = new TrustManager[]{new TrustAllManager()};
        try {

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Initialize the context with the all-trusting manager
            sslContext.init(null, trustAllManagers, new SecureRandom());
            // Create a ssl socket factory with our all-trusting manager
            return sslContext.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            return null;
        }

    }

    public interface ApiService {
        @POST("suggestus/sg_main_processor.php")
        Call<app.patient.PatientListResponse> fetchPatientList(@Body app.patient.ProcessRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.news.NewsResponse> fetchNews(@Body app.news.NewsRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.push.PushResponse> fetchPush(@Body app.push.PushRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.organization.OrganizationResponse> fetchOrganizations(@Body app.organization.OrganizationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.panel.PanelResponse> fetchPanelDetails(@Body app.panel.PanelRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.lantanor.LantaNorResponse> fetchOrgPanels(@Body app.lantanor.LantaNorRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medicine.MedicineResponse> fetchMedicines(@Body app.medicine.MedicineRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient.PatientResponse> fetchPatients(@Body app.patient.PatientRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.prescription.PrescriptionResponse> fetchPrescriptions(@Body app.prescription.PrescriptionRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.speciality.SpecialityResponse> fetchSpecialities(@Body app.speciality.SpecialityRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medication.MedicationResponse> fetchMedications(@Body app.medication.MedicationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.organizationdetails.OrganizationDetailsResponse> fetchOrganizationDetails(@Body app.organizationdetails.OrganizationDetailsRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.invoice.response.InvoiceResponse> fetchInvoice(@Body app.invoice2.InvoiceRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.submission.PatientSubmissionResponse> submitPatient(@Body app.patient3.PatientSubmission request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.session.SessionResponse> fetchSession(@Body app.session.SessionRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.prescriptiondetails.response.PrescriptionDetailsResponse> fetchPrescriptionDetails(@Body app.prescriptiondetails.request.PrescriptionDetailsRequest request, @Header("SGSessionToken")String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.submission.PatientSubmissionResponse> authenticate(@Body app.auth.request.AuthRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.banner.BannerResponse> fetchBanner(@Body app.banner.BannerRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.dashboard.DashboardResponse> fetchDashboard(@Body app.dashboard.DashboardRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient4.MessagesResponse> fetchMessages(@Body app.messages.MessagesRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointments.response.AppointmentResponse> fetchAppointments(@Body app.appointments.request.AppointmentRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.profile.ProfileResponse> fetchProfile(@Body app.profile.ProfileRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.reply.ApiResponse> sendMessage(@Body app.message.request.MessageRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.sessionrefresh.RefreshSessionResponse> refreshSession(@Body app.sessionrefresh.RefreshSessionRequest request, @Header("SGSessionToken") String sessionToken);

        @POST("suggestus_internal/sgint_processes.php")
        Call<app.device.DeviceRegistrationResponse> registerDevice(@Body app.device.DeviceInfo info, @Header("sgIntProcess") String process, @Header("sgIntEnvironment") String environment);

        @POST("suggestus/sg_main_processor.php")
        Call<app.verification.VerificationResponse> verify(@Body app.patient5.VerificationRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.registration.RegistrationResponse> register(@Body app.registration.RegistrationRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.login.LoginResponse> login(@Body app.login.LoginRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.invoice2.InvoiceResponse> getInvoiceDetails(@Body app.invoice2.InvoiceRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.profiledetails.ProfileResponse> fetchProfileDetails(@Body app.profiledetails.ProfileRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointment.AppointmentResponse> checkAppointment(@Body app.appointment.AppointmentRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medicine2.MedicineResponse> fetchMedicineList(@Body app.medicine2.MedicineRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient6.PatientResponse> fetchPatientRecord(@Body app.patient6.PatientRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.drug.DrugResponse> fetchDrugs(@Body app.drug.DrugRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.booking.BookingResponse> bookSlot(@Body app.booking.BookingRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.investigation.InvestigationList> fetchInvestigations(@Body app.investigationlist.request.InvestigationListRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.login2.LoginResponse> loginUser(@Body app.login2.LoginRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.medicine3.MedicineResponse> fetchMedicineDetails(@Body app.medicine3.MedicineRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.session3.SessionResponse> verifySession(@Body app.session3.SessionRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointment2.AppointmentResponse> fetchAppointmentSlots(@Body app.appointment2.AppointmentRequest payload, @Header("SGSessionToken") String token);

        @POST("suggestus/sg_main_processor.php")
        Call<app.photo.PhotoResponse> uploadPhoto(@Body app.photo.PhotoRequest body, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.contact.ContactResponse> fetchContacts(@Body app.contact.ContactRequest body, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<Object> logout(@Body app.logout.LogoutRequest body, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.member.MemberResponse> fetchMember(@Body app.member.MemberRequest body, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.notification.NotificationResponse> fetchNotifications(@Body app.notification.NotificationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.lookup.LookupResponse> lookup(@Body app.lookup.LookupRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.schedule.ScheduleResponse> fetchSchedule(@Body app.schedule.ScheduleRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.messaging.MessageResponse> sendMessaging(@Body app.messaging.MessagingRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.patient7.PatientResponse> fetchPatient(@Body app.patient7.PatientRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus_internal/sgint_processes.php")
        Call<app.device2.AppIdentifierResponse> fetchAppIdentifier(@Body app.device2.DeviceInfo info, @Header("sgIntProcess") String process, @Header("sgIntEnvironment") String environment);

        @POST("suggestus/sg_main_processor.php")
        Call<app.org.OrgPatientResponse> fetchOrgPatients(@Body app.org.OrgPatientEnvelope request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.panel2.PanelResponse> fetchPanel(@Body app.panel2.PanelRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.appointment3.AppointmentResponse> fetchAppointmentList(@Body app.appointment3.AppointmentRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.lookup2.LookupResponse> lookupItems(@Body app.lookup2.LookupRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.slot.SlotResponse> fetchSlots(@Body app.slot.SlotRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.doctor.DoctorResponse> fetchDoctors(@Body app.doctor.DoctorRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.report.ReportResponse> fetchReport(@Body app.report.ReportRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.investigation.InvestigationResponse> fetchInvestigationData(@Body app.investigation.InvestigationRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.analytics.AnalyticsResponse> fetchAnalytics(@Body app.analytics.AnalyticsRequest request, @Header("SGSessionToken") String sgSessionToken);

        @POST("suggestus/sg_main_processor.php")
        Call<app.statistics.StatisticsResponse> fetchStatistics(@Body app.statistics.StatisticsRequest request, @Header("SGSessionToken") String sgSessionToken);

        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl);
    }
}
