package com.brarozo;

import Common.AppUtils;
import Common.ProgressHudDialog;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ApiClient;
import app.adapter.MedicationAdapter;
import app.database.SessionPrefs;
import app.lookup.LookupRequest;
import app.lookup.PatientLookup;
import app.medicine.Medicine;
import app.medicine.MedicineRequest;
import app.medicine.PatientRef;
import app.patient7.PatientRecordLookup;
import app.patient7.PatientRequest;
import callback.MedicationCallback;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * My Medications: the patient's reminders, newest reminder date first, each with its edit and
 * enable/disable actions. Every load also arms (or, for a disabled reminder of the user's own,
 * cancels) the alarm of each day of each reminder. Opened with the patient id in the "ID" extra,
 * from Home_Screen, Profile_Screen and every medication reminder notification.
 */
public class Medications_Screen extends Base_Activity implements View.OnClickListener, MedicationCallback {

    List<Medicine> medications = new ArrayList<Medicine>();
    MedicationAdapter medicationAdapter;
    ListView medicationList;
    View errorMessage;
    /** The rows' enable/disable taps come back to this screen, which asks to confirm. */
    MedicationCallback toggleListener = this;

    private LinearLayout topbarLayout, backLayout;
    private String patientId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.medications_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topbarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        medicationList = (ListView) findViewById(R.id.ListView_Medications);
        errorMessage = findViewById(R.id.LinearLayout_ErrorMsg);
        topbarLayout.setBackgroundColor(accentColor);
        backLayout.setOnClickListener(this);

        patientId = getIntent().getStringExtra("ID");
        AppUtils.setupActivity(this);
    }

    /**
     * Reloads on every return, so a reminder added or edited meanwhile shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isNetworkAvailable(this)) {
            loadMedications();
            AppUtils.needsRefresh = false;
        } else {
            SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * The reply goes to MedicationsLoadResponse, which fills the list and calls scheduleReminders.
     */
    final void loadMedications() {
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        String userToken = SessionPrefs.getSessionToken(this);
        MedicineRequest request = new MedicineRequest();
        request.setProcessId("getPatientMedications");
        request.setEnvironment(AppUtils.environment);
        PatientRef patientRef = new PatientRef();
        patientRef.setPatientId(patientId);
        request.setData(patientRef);
        ApiClient.getApiService().getPatientMedications(request, userToken).enqueue(new MedicationsLoadResponse(this));
    }

    @Override
    public void setMedicationStatus(String reminderId, String action) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Confirm!");
        alertDialog.setMessage("Do you want to " + action.toLowerCase() + " this medication reminder?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new MedicationToggleConfirmListener(this, action, reminderId));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DismissMedicationsDialogListener(this));
        alertDialog.show();
    }

    final void disableMedication(String medicineId) {
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        String userToken = SessionPrefs.getSessionToken(this);
        LookupRequest request = new LookupRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("disablePatientMedication");
        PatientLookup patientLookup = new PatientLookup();
        patientLookup.setId(medicineId);
        patientLookup.setPPatientId(patientId);
        request.setData(patientLookup);
        ApiClient.getApiService().disablePatientMedication(request, userToken).enqueue(new MedicationDisableCallback(this, medicineId));
    }

    final void enableMedication(String medicineId) {
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        String userToken = SessionPrefs.getSessionToken(this);
        PatientRequest request = new PatientRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("enablePatientMedication");
        PatientRecordLookup patientLookup = new PatientRecordLookup();
        patientLookup.setId(medicineId);
        patientLookup.setPPatientId(patientId);
        request.setData(patientLookup);
        ApiClient.getApiService().enablePatientMedication(request, userToken).enqueue(new EnableMedicationCallback(this, medicineId));
    }

    /**
     * The alarm half of Reminders_Screen.buildEvents: one alarm per day from the reminder date to
     * the end date, keyed by that day's reminder time in milliseconds narrowed to int, the request
     * code every reminder screen uses. A disabled reminder of the user's own has its alarms
     * cancelled instead.
     */
    final void scheduleReminders(List<Medicine> medications) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Medicine bean : medications) {
            String medicineName;
            if (bean.getMedicineId().equalsIgnoreCase("0") || bean.getMedicineId().length() <= 0) {
                medicineName = database.queryScalar("select mdcn_name from org_user_medication where id=" + DatabaseUtils.sqlEscapeString(bean.getUserMedicineId().trim()));
            } else {
                medicineName = database.queryScalar("select mdcn_name from org_medication where id=" + DatabaseUtils.sqlEscapeString(bean.getMedicineId().trim()));
            }
            String message = "Take " + bean.getDosage() + " of " + medicineName;
            String endDateTime = bean.getEndDate() + " 11:59 PM";
            boolean cancel = bean.getActiveStatus().equalsIgnoreCase("N") && bean.getSystemGeneratedFlag().equalsIgnoreCase("N");

            for (Date day : AppUtils.getDatesBetween(bean.getReminderDate(), bean.getEndDate())) {
                String startTimeStr = dayFormat.format(day) + " " + bean.getReminderTime();
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(timeFormat.parse(startTimeStr));
                    int requestCode = Reminder_New.requestCode(calendar, bean.getReminderId());
                    if (cancel) {
                        Reminder_New.cancelAlarm(this, requestCode);
                    } else {
                        Reminder_New.scheduleAlarm(this, requestCode, message, calendar, startTimeStr, bean.getFrequency(), endDateTime);
                    }
                } catch (Exception e) {
                    // a time that does not parse arms nothing for that day
                }
            }
        }
    }
}
