/*
 * Fragment that lists a patient's orders for one tab and handles the actions offered on each row.
 * createView reads the tab from the arguments, builds the presenter with the fragment itself, and
 * starts a fetch; setActivities and showError take the fetched list or an error and either fill
 * the RecyclerView or show the empty text. Row taps arrive through ActivityItemListener and lead
 * to a discard request, a compose dialog, a report or doctor screen, or an instructions popup.
 * Each network call first stores a new spinner in progressDialog, and setActivities, showError and
 * onMessageSent each close it. The compose dialog and its two listeners share draft state through
 * the public message fields.
 */
package com.brarozo.Fragments.Pending_Activities.Pending_Activities_View;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import app.activities.ActivityActionListener;
import app.activities.ActivityAdapter;
import app.ApiActions;
import app.inventory.InventoryData;
import app.inventory.InventoryRequest;
import app.investigation.Investigation;
import app.message.request.MessageData;
import app.message.request.MessageRequest;
import app.prescription.request.PrescriptionData;
import app.prescription.request.PrescriptionRequest;
import app.database.SessionPrefs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brarozo.Doctor_Appointment_Screen;
import com.brarozo.Investigation_Result_Screen;
import com.brarozo.R;
import com.brarozo.base.BaseFragment;
import com.brarozo.pending.presenter.PendingActivitiesPresenterImpl;

import java.util.ArrayList;

public class Pending_Activities_View extends BaseFragment implements PendingActivitiesView, DialogInterface.OnCancelListener {

    /**
     * Rebuilt on every setActivities and null until the first list arrives, which is why
     * filterActivities checks it.
     */
    private ActivityAdapter adapter;
    MyTextView_Regular mMyTextView_Regular_NoActivities;
    RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
    private ActivityItemListener itemListener = new ActivityItemListener();
    private ArrayList<Investigation> activities = new ArrayList<>();
    private ProgressHudDialog progressDialog;
    /**
     * Status string sent with every fetch and discard request; createView replaces it with the
     * "Tab" argument.
     */
    private String tab = "PENDING";
    private String userId = "";
    /**
     * True for any tab other than PENDING; it is passed into each new adapter.
     */
    private boolean isCompletedTab = false;
    private PendingActivitiesPresenterImpl presenter;
    private String accessToken = "";
    /**
     * Set by onDelete just before submitDiscard reads it into the request.
     */
    private String selectedActivityId = "";
    private int selectedPosition;
    private String doctorId = "";
    private String doctorName = "";
    private String doctorDescription = "";
    private String doctorPhone = "";
    private String doctorEducation = "";
    private String doctorImageUrl = "";
    private String doctorRecord = "";
    /**
     * Cleared by the first visible hint, which fetches nothing.
     */
    private boolean skipFirstLoad = true;
    public String doctorNameText = "";
    /**
     * After showMessageDialog this holds the recipient doctor id for the message;
     * CancelClickListener resets it to empty.
     */
    public String activityId = "1";
    public String messageSubject = "";
    public String messageBody = "";

    /**
     * Does nothing when no spinner was ever created or it has already closed, so any path can call
     * it unconditionally.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks the server to mark the row picked in onDelete as Discarded, sending the current tab as
     * the status to list and the patient id read in initView.
     */
    private void submitDiscard() {
        InventoryRequest request = new InventoryRequest();
        InventoryData inventoryData = new InventoryData();

        inventoryData.setGetInvStatus(tab);
        inventoryData.setInvId(selectedActivityId);
        inventoryData.setInvStatus("Discarded");
        inventoryData.setPatientId(userId);

        request.setDataJson(inventoryData);
        request.setEnvironment(AppUtils.environment);
        request.setProcessId(ApiActions.updatePatientOrder);

        // The fragment is registered as the cancel listener, so backing out of the spinner reaches
        // onCancel.
        progressDialog = ProgressHudDialog.create(getContext(), true, false, this);
        presenter.updateActivityStatus(request, accessToken);
    }

    /**
     * Requests the patient's orders whose status matches tab; the access token and patient id must
     * already be loaded by initView.
     */
    private void loadActivities() {
        PrescriptionRequest request = new PrescriptionRequest();
        PrescriptionData prescriptionData = new PrescriptionData();

        prescriptionData.setPatientId(userId);
        prescriptionData.setInvestigationStatus(tab);

        request.setDataJson(prescriptionData);
        request.setEnvironment(AppUtils.environment);
        request.setProcessId(ApiActions.patientOrdersList);

        progressDialog = ProgressHudDialog.create(getContext(), true, false, this);
        presenter.fetchPendingActivities(request, accessToken);
    }

    /**
     * Installs a one-column vertical grid only when none is set. The token and patient id are read
     * before loadActivities, because that method builds its request from them.
     */
    private void initView() {
        dismissProgress();
        resetState();

        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1,
                    GridLayoutManager.VERTICAL, false));
        }
        accessToken = SessionPrefs.getSessionToken(getContext());
        userId = SessionPrefs.getPatientId(getContext());

        loadActivities();
    }

    private void resetState() {

    }

    /**
     * A non-empty error also gets a dialog. Rows from an earlier successful load stay visible;
     * otherwise the empty text shows. Example: the first fetch fails with the list still empty, so
     * the NoActivities text becomes visible and the RecyclerView is hidden.
     */
    public void showError(String error) {
        // Destroyed or detached while loading: its views and the dialog's window are gone.
        if (mRecyclerView == null) return;
        dismissProgress();
        if (error != null && !error.equalsIgnoreCase(""))
            showErrorDialog(error);
        showMessage("Activities", "ErrorMessage  ", "message " + error);
        if (activities != null && activities.size() > 0) {
            mMyTextView_Regular_NoActivities.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mMyTextView_Regular_NoActivities.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public void onMessageSent() {
        dismissProgress();
        showErrorDialog("Message sent");
    }

    /**
     * Looks the doctor up in the local table and opens the appointment screen; when no row comes
     * back, nothing opens.
     */
    public void openDoctor(String doctorId) {
        this.doctorId = doctorId;

        // Quotes are doubled so the id cannot break out of the SQL literal
        doctorRecord = database.row("SELECT doctor_name,doctor_education,doctor_phone_no,doctor_email_id,doctor_short_description,doctor_opd_schedule,doctor_image_url,doctor_languages,doctor_full_description from org_doctor_master where doctor_id='" + this.doctorId.trim().replace("'", "''") + "'");
        // The row holds the nine selected columns joined by "~", so position 1 is the name and
        // position 9 the full description. "**" marks an empty column and becomes "NA", or "" for
        // the image. Example: "X~**~..." gives the name "X" and the education "NA".
        if (doctorRecord.length() > 0) {
            String docName = AppUtils.getField(doctorRecord, "~", 1);
            if (docName.equalsIgnoreCase("**"))
                docName = "NA";

            doctorName = docName;

            String docEdu = AppUtils.getField(doctorRecord, "~", 2);
            if (docEdu.equalsIgnoreCase("**"))
                docEdu = "NA";

            doctorEducation = docEdu;

            String docPhone = AppUtils.getField(doctorRecord, "~", 3);
            if (docPhone.equalsIgnoreCase("**"))
                docPhone = "NA";

            doctorPhone = docPhone;

            String docEmail = AppUtils.getField(doctorRecord, "~", 4);
            if (docEmail.equalsIgnoreCase("**"))
                docEmail = "NA";

            String docShortDesc = AppUtils.getField(doctorRecord, "~", 5);
            if (docShortDesc.equalsIgnoreCase("**"))
                docShortDesc = "NA";

            String docOpdSched = AppUtils.getField(doctorRecord, "~", 6);
            if (docOpdSched.equalsIgnoreCase("**"))
                docOpdSched = "NA";

            String docImage = AppUtils.getField(doctorRecord, "~", 7);
            if (docImage.equalsIgnoreCase("**"))
                docImage = "";

            doctorImageUrl = docImage;

            String docLanguages = AppUtils.getField(doctorRecord, "~", 8);
            if (docLanguages.equalsIgnoreCase("**"))
                docLanguages = "NA";

            String docFullDesc = AppUtils.getField(doctorRecord, "~", 9);
            if (docFullDesc.equalsIgnoreCase("**"))
                docFullDesc = "NA";

            doctorDescription = docFullDesc;

            // Only the id, name, education, phone and image go to the appointment screen.
            Intent aIntent = new Intent(getActivity(), Doctor_Appointment_Screen.class);
            aIntent.putExtra("ID", this.doctorId);
            aIntent.putExtra("Name", doctorName);
            aIntent.putExtra("Qual", doctorEducation);
            aIntent.putExtra("Tel", doctorPhone);
            aIntent.putExtra("Img", doctorImageUrl);
            startActivity(aIntent);
            // Replaces the default transition with the pull-in-left and push-out-right animations.
            getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }

    /**
     * Backing out of a spinner only closes it; nothing here stops the request that is under way.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        dismissProgress();
    }

    /**
     * Row callbacks from ActivityAdapter. position indexes the adapter's filtered list, so rows are
     * read through the adapter.
     */
    public class ActivityItemListener implements ActivityActionListener {
        @Override
        public void onDelete(int position) {

            // The id is taken from the adapter row at tap time, because submitDiscard reads the
            // field and not the position.
            selectedPosition = position;
            selectedActivityId = adapter.getItem(position).getInvestigationId();
            submitDiscard();
        }

        @Override
        public void onMessage(int position) {
            Investigation aInvestigation = adapter.getItem(position);
            showMessageDialog(aInvestigation);
        }

        @Override
        public void onReport(int position) {
            // Every value is read from the same adapter row; inv_time, inv_remarks and inv_spec_no
            // are sent as empty strings.
            String invId = adapter.getItem(position).getInvestigationId();
            String invName = adapter.getItem(position).getCategoryName();
            String invType = adapter.getItem(position).getInvestigationType();
            String category = adapter.getItem(position).getCategoryId();
            String doctor = adapter.getItem(position).getDoctorName();
            String invDate = adapter.getItem(position).getInvestigationDate();
            Intent aIntent = new Intent(getActivity(), Investigation_Result_Screen.class);
            aIntent.putExtra("id", invId);
            aIntent.putExtra("inv_name", invName);
            aIntent.putExtra("category", category);
            aIntent.putExtra("inv_type", invType);
            aIntent.putExtra("doctor", doctor);
            aIntent.putExtra("inv_date", invDate);
            aIntent.putExtra("inv_time", "");
            aIntent.putExtra("inv_remarks", "");
            aIntent.putExtra("inv_spec_no", "");
            getActivity().startActivity(aIntent);
        }

        @Override
        public void onPayNow(int position) {
            // Payment opens the under-construction dialog and sends no request.
            showUnderConstructionDialog();
        }

        @Override
        public void onInformation(int position) {
            String invName = adapter.getItem(position).getPrescInvestigation();
            String invDesc = adapter.getItem(position).getInvestigationInstructions();

            // Null or blank instructions are replaced, so the popup never shows an empty body.
            if (invDesc == null || invDesc.equalsIgnoreCase(""))
                invDesc = "No additional instructions";

            showInstructions(invName, invDesc);
        }

        @Override
        public void onCalendar(String doctorId) {
            // Hands the row's doctor id to openDoctor, which opens a screen only when the local
            // lookup finds a row.
            openDoctor(doctorId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle aBundle = getArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the view reference makes setActivities and showError return early when a fetch
        // finishes after the fragment is gone.
        mRecyclerView = null;
        layoutManager = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRecyclerView = null;
        layoutManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any open spinner closes on every hint change. Becoming visible refetches for this tab each
     * time except the first, which relies on the fetch that createView starts.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dismissProgress();
        if (isVisibleToUser) {
            if (skipFirstLoad) {
                skipFirstLoad = false;
            } else {
                loadActivities();
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View aView = inflater.inflate(R.layout.fragment_pending__activities__view, container, false);
        ButterKnife.bind(this, aView);
        Bundle aBundle = getArguments();
        // The arguments must contain "Tab". Any value other than PENDING, compared without case,
        // switches the fragment to the completed mode.
        tab = aBundle.getString("Tab");
        if (tab.equalsIgnoreCase("PENDING")) {
            isCompletedTab = false;
        } else {
            isCompletedTab = true;
        }
        // The presenter has to exist before initView, because loadActivities calls it.
        presenter = new PendingActivitiesPresenterImpl(this, getActivity());
        initView();
        return aView;
    }

    /**
     * Takes over the given list, switches between the rows and the empty text, and builds a new
     * adapter with the row listener and tab mode on every call. Example: an empty list shows the
     * NoActivities text, hides the RecyclerView, and still sets an adapter.
     */
    public void setActivities(ArrayList<Investigation> activities) {
        // Destroyed or detached while loading: its views and the dialog's window are gone.
        if (mRecyclerView == null) return;
        dismissProgress();
        this.activities.clear();
        this.activities = activities;
        showMessage("Activities", "mActivitiesList size ", "" + this.activities.size());
        if (this.activities.size() > 0) {
            mMyTextView_Regular_NoActivities.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mMyTextView_Regular_NoActivities.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        adapter = new ActivityAdapter(getContext(), this.activities, itemListener, isCompletedTab);

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing before the first list arrives. Otherwise the adapter filters its rows, and row
     * positions then index the filtered list.
     */
    public void filterActivities(String query) {
        if (adapter != null)
            adapter.getFilter().filter(query);
    }

    /**
     * Full-window popup with a transparent background. Back closes it, a touch outside does not,
     * and OK closes it through DismissClickListener. Any exception while building it is dropped,
     * and no popup appears.
     */
    public void showInstructions(String title, String message) {
        try {
            Dialog aDialog = new Dialog(getContext());
            aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            aDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            aDialog.setContentView(R.layout.instruction_popup);
            aDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            aDialog.getWindow().setGravity(Gravity.CENTER);
            aDialog.setCancelable(true);
            aDialog.setCanceledOnTouchOutside(false);

            MyTextView_Bold mInstructionTitle = (MyTextView_Bold) aDialog.findViewById(R.id.MyTextView_Bold_Title);
            MyTextView_Regular mInstructionDetails = (MyTextView_Regular) aDialog.findViewById(R.id.MyTextView_Regular_InstructionDetails);
            MyTextView_Regular mOk = (MyTextView_Regular) aDialog.findViewById(R.id.MyTextView_Regular_OK);
            mOk.setTextColor(buttonColor);
            mInstructionDetails.setMovementMethod(new ScrollingMovementMethod());
            mInstructionTitle.setText(title);
            mInstructionDetails.setText(message);

            mOk.setOnClickListener(new DismissClickListener(this, aDialog));
            aDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Fills the draft fields from the row: the doctor's name, the doctor id in activityId as
     * recipient, and the instructions as the subject.
     */
    public void showMessageDialog(Investigation activity) {
        doctorNameText = activity.getDoctorName().toString();
        activityId = activity.getDoctorId().toString();
        messageSubject = activity.getInvestigationInstructions().toString();
        try {
            Dialog aDialog = new Dialog(getContext());
            aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            aDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            aDialog.setContentView(R.layout.compose_message);
            aDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            aDialog.getWindow().setGravity(Gravity.CENTER);
            aDialog.setCancelable(true);
            aDialog.setCanceledOnTouchOutside(false);

            LinearLayout mTopBar = (LinearLayout) aDialog.findViewById(R.id.LinearLayout_TopbarMessage);
            TextView mDoctorName = (TextView) aDialog.findViewById(R.id.TextView_DoctorName);
            TextView mSubject = (TextView) aDialog.findViewById(R.id.EditText_Subject);
            EditText mMessage = (EditText) aDialog.findViewById(R.id.EditText_Message);


            Button mCancel = (Button) aDialog.findViewById(R.id.Button_Cancel);
            Button mSendMessage = (Button) aDialog.findViewById(R.id.Button_SendMessage);

            // Send is tinted with buttonColor and Cancel with hintColor. These colors and
            // toolbarColor are not declared in this class.
            Drawable aDrawable_SendMessage = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.button_background));
            DrawableCompat.setTint(aDrawable_SendMessage, buttonColor);

            Drawable aDrawable_Cancel = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.confirm_button_back));
            DrawableCompat.setTint(aDrawable_Cancel, hintColor);

            mSendMessage.setBackground(aDrawable_SendMessage);
            mCancel.setBackground(aDrawable_Cancel);

            mTopBar.setBackgroundColor(toolbarColor);
            mDoctorName.setText(doctorNameText);
            // The subject is prefilled as "Query on " plus the instructions. Send reads the field
            // back, so it sends whatever the field holds at that moment.
            mSubject.setText("Query on " + messageSubject);
            mCancel.setOnClickListener(new CancelClickListener(this, aDialog));
            mSendMessage.setOnClickListener(new SendMessageClickListener(this, aDialog, mSubject, mMessage));
            aDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Builds a message from the patient to the given doctor id. userId serves as both creator and
     * sender, and the org id comes from the session. onMessageSent reports success with a dialog.
     */
    final void sendMessage(String subjcet, String message, String activityId) {
        String orgId = SessionPrefs.getOrgId(getContext());

        MessageRequest request = new MessageRequest();
        MessageData aMessageData = new MessageData();

        aMessageData.setCreateUser(userId);
        aMessageData.setMessageFromPatientId(userId);
        aMessageData.setOrgId(orgId);
        aMessageData.setMessageSubject(subjcet);
        aMessageData.setMessageText(message);
        aMessageData.setMessageToDoctorId(activityId);

        request.setData(aMessageData);
        request.setEnvironment(AppUtils.environment);
        request.setProcessId(ApiActions.sendMessageFromPatient);

        progressDialog = ProgressHudDialog.create(getContext(), true, false, this);
        presenter.sendMessage(request, accessToken);
    }
}
