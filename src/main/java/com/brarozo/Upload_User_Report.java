/*
 * Activity where a patient fills in a medical report form and attaches a document before sending
 * it to the server. onCreate binds the views, routes every click to one handler and fetches the
 * category list. The category dialog, the date and time pickers and the context menu feed values
 * into fields. Gallery and camera images go through EasyImage, and other files come from a system
 * chooser; each is uploaded as a multipart request. The save button runs validateForm, then
 * uploadReport, which builds an InvoiceRequest from the stored fields and the form text.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;
import Common.theme.ColorPrefs;
import app.ApiClient;
import app.UploadService;
import app.UploadServiceFactory;
import app.adapter.CategoryAdapter;
import app.database.SessionPrefs;
import app.invoice2.InvoiceData;
import app.invoice2.InvoiceRequest;
import app.lookup2.LookupData;
import app.lookup2.LookupItem;
import app.lookup2.LookupRequest;
import listeners.CategoryListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dd.processbutton.iml.ActionProcessButton;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemLongClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.EasyImageConfiguration;

/**
 * Screen for adding a medical report. It registers for both of the context menu's listener
 * interfaces, so a menu choice can arrive through onMenuItemClick() or onMenuItemLongClick(). Both
 * methods use the same position mapping.
 */
public class Upload_User_Report extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnCancelListener, OnMenuItemClickListener, OnMenuItemLongClickListener {

    private LinearLayout topBarLayout;
    // Back btn Layout
    private LinearLayout backLayout;
    // Upload btn Layout
    private LinearLayout uploadLayout;
    // Delete btn Layout
    private LinearLayout deleteLayout;
    LinearLayout docLayout;
    // Category TextView
    private MyTextView_Regular categoryText;
    private EditText reportTitleEdit;
    /**
     * Its tag holds a "~"-separated string, and onClick takes the address it opens from that tag.
     */
    MyTextView_Regular clickDocText;
    private EditText doctorNameEdit;
    MyTextView_Regular reportDateText;
    MyTextView_Regular reportTimeText;
    private EditText remarksEdit;
    private ActionProcessButton saveButton;
    /**
     * Replaced by each call to uploadReport or fetchCategories, so onCancel dismisses whichever
     * was created last.
     */
    ProgressHudDialog progressDialog;


    // Category Dialog
    private Dialog categoryDialog;

    /**
     * Starts empty; showCategoryDialog attaches an adapter only once this list has entries.
     */
    List<LookupItem> categories = new ArrayList<LookupItem>();
    private CategoryAdapter categoryAdapter;
    private CategorySelectionListener categorySelectionListener;
    private DatePickerDialog.OnDateSetListener dateSetListener;


    /**
     * Captured once in initViews; each date picker opens on this calendar's year, month and day.
     */
    Calendar calendar;
    SimpleDateFormat displayDateFormat;
    SimpleDateFormat apiDateFormat;

    /**
     * Read from calendar in initViews and used as the time picker's starting hour and minute.
     */
    int currentHour;
    int currentMinute;
    String documentName = "";
    String uploadId;
    /**
     * Sent as the upload file URL; validateForm refuses to submit while it is empty.
     */
    String selectedReport = "";
    /**
     * Set by CategorySelectionListener and sent by uploadReport; categoryName also chooses the
     * one-letter report type.
     */
    private String categoryId = "";
    private String categoryName = "";

    private ContextMenuDialogFragment contextMenu;
    private FragmentManager fragmentManager;

    /**
     * onActivityResult checks this code to pick out the file chooser's result from the image
     * picker results, which go to EasyImage.
     */
    private int filePickerRequestCode = 9999;
    /**
     * Identifies the camera permission request when onRequestPermissionsResult is called.
     */
    private final int permissionRequestCode = 101;


    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so the stored theme
     * colors must be parseable. saveButton and topBarLayout must already be bound, which is why
     * initViews calls this as its last step.
     */
    private void applyThemeColors() {

        //Selecting Theme Colors
        String topbarColor = ColorPrefs.getTopBarColor(this);
        String mediumThemeColor = ColorPrefs.getMediumThemeColor(this);
        ColorPrefs.getLightThemeColor(this);
        ColorPrefs.getDarkThemeColor(this);

        ColorStateList buttonBackgroundColor = ColorStateList.valueOf(Color.parseColor(mediumThemeColor));
        saveButton.setBackgroundTintList(buttonBackgroundColor);


        //Applying Theme Colors to top bar and save button
        topBarLayout.setBackgroundColor(Color.parseColor(topbarColor));
        saveButton.setBackgroundColor(Color.parseColor(topbarColor));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload__user__report);
        // Binds every view field; setClickListeners on the next line dereferences them, so this
        // order must hold.
        initViews();
        setClickListeners();
        AppUtils.setupActivity(this);
        // With no network no category request is made, and a snackbar is shown instead.
        if (AppUtils.isNetworkAvailable(this)) {
            fetchCategories();
        } else {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(R.string.Internet_error));
        }
        // Built after the views; contextMenu must exist before the upload layout is tapped or back
        // is pressed, since both use it.
        initContextMenu();
    }

    private void initViews() {
        // Photos taken and images picked are also copied to a public gallery folder with this
        // name, and a gallery pick is limited to a single image.
        EasyImageConfiguration builder = EasyImage.configuration(this);
        builder.setImagesFolderName("Hospital Care");
        builder.setCopyTakenPhotosToPublicGalleryAppFolder(true);
        builder.setCopyPickedImagesToPublicGalleryAppFolder(true);
        builder.setAllowMultiplePickInGallery(false);

        fragmentManager = getSupportFragmentManager();
        calendar = Calendar.getInstance();
        displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.HOUR_OF_DAY (0–23) is passed as the time picker's initial hour.
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        categorySelectionListener = new CategorySelectionListener();

        // Top Layout
        topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);

        // Back Layout
        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        // Upload Layout
        uploadLayout = (LinearLayout) findViewById(R.id.LinearLayout_Upload);
        docLayout = (LinearLayout) findViewById(R.id.LinearLayout_DocLay);
        // Delete Layout
        deleteLayout = (LinearLayout) findViewById(R.id.LinearLayout_Delete);
        // Hidden at start; no method in this class makes it visible again.
        docLayout.setVisibility(View.GONE);
        saveButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Save);
        saveButton.setMode(ActionProcessButton.Mode.ENDLESS);

        // BasicInfo layout textview and edittext
        // Category
        categoryText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_SelectCategory);
        reportDateText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Report_Date);
        reportTimeText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Report_Time);
        clickDocText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_ClickDoc);
        reportTitleEdit = (EditText) findViewById(R.id.EditText_Report_Title);


        doctorNameEdit = (EditText) findViewById(R.id.EditText_Doctor_name);

        remarksEdit = (EditText) findViewById(R.id.EditText_Remarks);

        applyThemeColors();
    }

    private void initContextMenu() {
        MenuParams params = new MenuParams();
        // Menu height follows the toolbar height dimension. A tap outside does not close it, so
        // the close item or back must be used.
        params.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        params.setMenuObjects(buildContextMenuItems());
        params.setClosableOutside(false);
        // The activity registers itself once per listener interface.
        contextMenu = ContextMenuDialogFragment.newInstance(params);
        contextMenu.setItemClickListener(this);
        contextMenu.setItemLongClickListener(this);
    }

    private void setClickListeners() {
        // Every clickable view routes to this activity's onClick, which tells them apart by
        // reference.
        backLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        categoryText.setOnClickListener(this);
        reportDateText.setOnClickListener(this);
        reportTimeText.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        clickDocText.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

    }

    /**
     * Forwards to uploadFiles so that code outside this class can hand over a list of
     * picked files.
     */
    static void access$4400(Upload_User_Report report, List list) {
        report.uploadFiles(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to EasyImage first. The file chooser check below runs regardless, so
        // a single result can be seen by both.
        EasyImage.handleActivityResult(requestCode, resultCode, data, Upload_User_Report.this, new UploadImagePickerCallback(this));

        // The chooser result is accepted only for its own request code, with RESULT_OK and
        // non-null data.
        if (requestCode == filePickerRequestCode && resultCode == RESULT_OK && data != null) {
            try {

                // A null path gives an empty name and an empty extension, which leads to the
                // unsupported message.
                String selectedFilePath = AppUtils.getPath(Upload_User_Report.this, data.getData());
                String fileName = selectedFilePath == null ? "" : new File(selectedFilePath).getName();
                // The extension is everything after the last dot: "scan.final.PDF" gives "PDF",
                // and a name without a dot gives "".
                String fileExtension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
                // Matching uses contains, so "docx" passes through "doc", while "jpg" or an empty
                // extension shows the unsupported message.
                if (fileExtension.contains("PDF") || fileExtension.contains("pdf") || fileExtension.contains("doc") || fileExtension.contains("DOC") || fileExtension.contains("TXT") || fileExtension.contains("txt")) {
                    uploadFile(new File(selectedFilePath));
                } else {
                    AppUtils.showMessage("This file extension is not supported.", Upload_User_Report.this);
                }

            } catch (Exception e) {


            }

        }

    }

    void uploadFiles(List<File> list) {

        // An empty list does nothing, and null entries are skipped.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                File imageFile = list.get(i);
                if (imageFile != null) {
                    // Network is checked per file, so when offline each file shows its own
                    // snackbar and none is uploaded.
                    if (AppUtils.isNetworkAvailable(Upload_User_Report.this)) {
                        // Each file starts its own upload with its own progress dialog.
                        uploadFile(imageFile);
                    } else {
                        SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(R.string.Internet_error));
                    }
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If the context menu fragment is attached it is dismissed; otherwise the activity reports
        // RESULT_CANCELED and finishes with the same slide animation as the back layout.
        DialogFragment fragment = contextMenu;
        if (fragment != null && fragment.isAdded()) {
            contextMenu.dismiss();
        } else {
            setResult(RESULT_CANCELED, new Intent());
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Dismisses the HUD that uploadReport or fetchCategories stored last.
        progressDialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        // Views are compared by reference, so each branch matches exactly one bound field.
        if (view == backLayout) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else if (view == uploadLayout) {

            contextMenu.show(fragmentManager, ContextMenuDialogFragment.TAG);

        } else if (view == deleteLayout) {
            showDiscardDialog();
        } else if (view == categoryText) {
            showCategoryDialog();
        } else if (view == reportDateText) {
            AppUtils.hideKeyboard(this, reportDateText);
            // A fresh date listener is built before each picker is shown.
            createDateListener();
            // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
            new DatePickerDialog(Upload_User_Report.this, dateSetListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view == reportTimeText) {

            AppUtils.hideKeyboard(this, reportTimeText);

            // false asks for a 12-hour picker; it starts at the hour and minute captured in
            // initViews.
            new TimePickerDialog(Upload_User_Report.this, timeSetListener, currentHour, currentMinute, false).show();
        } else if (view == clickDocText) {

            // AppUtils.getField picks field 2 of the trimmed "~"-separated tag, and openUrl
            // normalizes that value before opening it.
            openUrl(AppUtils.getField(view.getTag().toString().trim(), "~", 2));
        } else if (view == saveButton) {
            // Submits only when every check passes and the device is online.
            if (validateForm()) {
                if (AppUtils.isNetworkAvailable(this)) {
                    uploadReport();
                } else {
                    SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(R.string.Internet_error));

                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one snackbar and hiding
     * the keyboard from that field. Text made only of spaces counts as empty because each value is
     * trimmed. For example, with a category and a title but a blank doctor name, only "Please
     * enter Doctor Name." appears.
     */
    private boolean validateForm() {

        if (categoryText.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(
                    "Please select Category."));
            AppUtils
                    .hideKeyboard(Upload_User_Report.this,
                            categoryText);
            return false;
        }

        if (reportTitleEdit.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(
                    "Please enter Report Title."));
            AppUtils
                    .hideKeyboard(Upload_User_Report.this,
                            reportTitleEdit);
            return false;
        }

        if (doctorNameEdit.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(
                    "Please enter Doctor Name."));
            AppUtils
                    .hideKeyboard(Upload_User_Report.this,
                            doctorNameEdit);
            return false;
        }

        if (reportDateText.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(
                    "Please select Report Date."));
            AppUtils
                    .hideKeyboard(Upload_User_Report.this,
                            reportDateText);
            return false;
        }

        if (reportTimeText.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(
                    "Please select Report Time."));
            AppUtils
                    .hideKeyboard(Upload_User_Report.this,
                            reportTimeText);
            return false;
        }


        if (remarksEdit.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(
                    "Please enter Remarks"));
            AppUtils
                    .hideKeyboard(Upload_User_Report.this,
                            remarksEdit);
            return false;
        }

        // selectedReport has no field of its own, so the keyboard is hidden from remarksEdit
        // instead.
        if (selectedReport.equalsIgnoreCase("")) {
            SnackbarManager.show(Snackbar.with(Upload_User_Report.this).text(
                    "Please select report."));
            AppUtils
                    .hideKeyboard(Upload_User_Report.this,
                            remarksEdit);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request is handled. An empty grantResults array, as after an interrupted
        // request, counts as denied.
        if (requestCode == permissionRequestCode) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The stored flag is read by both menu handlers. On a grant the camera opens at
                // once, without another menu tap.
                SessionPrefs.setCameraPermission(this, "1");
                EasyImage.openCamera(this, 0);
            } else {
                SessionPrefs.setCameraPermission(this, "0");
            }
        }
    }

    /**
     * Back can cancel the dialog. Yes and No each go to their own listener class, and each
     * listener receives this activity.
     */
    private void showDiscardDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(Upload_User_Report.this).create();

        // Setting Dialog Title
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want to Discard this Document ?");

        alertDialog.setButton2("Yes", new UploadReportDialogListener(this));
        alertDialog.setButton("No", new UploadReportDialogListener2(this));

        // Showing Alert Message
        alertDialog.show();
    }

    private void showCategoryDialog() {
        // A new dialog is built on each open and kept in categoryDialog so
        // CategorySelectionListener can dismiss it.
        categoryDialog = new Dialog(Upload_User_Report.this);
        categoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        categoryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        categoryDialog.setContentView(R.layout.category_popup);
        categoryDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        categoryDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

        categoryDialog.setCancelable(true);
        // Back cancels it, but a touch outside does not.
        categoryDialog.setCanceledOnTouchOutside(false);

        ListView listView_CategoryList = (ListView) categoryDialog.findViewById(R.id.ListView_CategoryList);
        // With no categories no adapter is set, so the list stays empty.
        if (categories.size() > 0) {
            categoryAdapter = new CategoryAdapter(Upload_User_Report.this,
                    categories,
                    categorySelectionListener);
            categoryAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetInvalidated();
            listView_CategoryList.setAdapter(categoryAdapter);
        }

        categoryDialog.show();

    }

    final void uploadReport() {

        // Passes this activity, which implements OnCancelListener, and stores the HUD so onCancel
        // can dismiss it.
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        // The organisation id from the session is the value sent through setOrgId.
        String userId = SessionPrefs.getOrgId(this);
        String patientId = SessionPrefs.getPatientId(this);

        String title = reportTitleEdit.getText().toString().trim();
        String type = "";
        // Category names map to a one-letter type without regard to case: "radiology" gives "R",
        // and any other name leaves the type empty.
        if (categoryName.equalsIgnoreCase("Laboratory")) {
            type = "L";
        } else if (categoryName.equalsIgnoreCase("Radiology")) {
            type = "R";
        } else if (categoryName.equalsIgnoreCase("Discharge Summary")) {
            type = "D";
        }

        String doctorName = doctorNameEdit.getText().toString().trim();
        String description = remarksEdit.getText().toString().trim();

        String token = SessionPrefs.getSessionToken(Upload_User_Report.this);

        InvoiceRequest request = new InvoiceRequest();
        request.setEnvironment(AppUtils.environment);
        request.setProcessId("uploadNewMedicalReport");


        InvoiceData data = new InvoiceData();
        data.setOrgId(userId);
        data.setCategoryId(categoryId);
        data.setCategory(categoryName);
        data.setPatientId(patientId);
        data.setInvName(title);
        data.setInvType(type);
        data.setInvDoctor(doctorName);
        data.setInvDate(documentName);
        data.setInvTime(uploadId);
        data.setInvRemarks(description);
        // The report title is sent both as the report name and as the record type.
        data.setRecordType(title);
        data.setUploadFileUrl(selectedReport);


        request.setDataJson(data);

        // The session token travels with the call, and ReportAddCallback handles the response
        // asynchronously.
        ApiClient.getApiService().uploadNewMedicalReport(request, token).enqueue(new ReportAddCallback(this));
    }

    final void fetchCategories() {

        // Replaces progressDialog in the same way as uploadReport.
        progressDialog = ProgressHudDialog.create(this, true, false, this);
        String token = SessionPrefs.getSessionToken(Upload_User_Report.this);

        LookupRequest request = new LookupRequest();

        request.setEnvironment(AppUtils.environment);
        request.setProcessId("getCategory");
        // Only the environment and process id are set, and the data is an empty LookupData.
        request.setData(new LookupData());

        // UploadUserReportCallback handles the reply asynchronously.
        ApiClient.getApiService().getCategory(request, token).enqueue(new UploadUserReportCallback(this));
    }

    /**
     * The list order fixes the positions handled in onMenuItemClick() and onMenuItemLongClick(): 0 is
     * close (no action), 1 Gallery, 2 Camera, 3 File. Reordering these items breaks that mapping.
     */
    private List<MenuObject> buildContextMenuItems() {
        List<MenuObject> list = new ArrayList<>();
        // The close item has an icon but no title.
        MenuObject closeItem = new MenuObject();
        closeItem.setResource(R.drawable.icn_close);

        MenuObject photosItem = new MenuObject("Gallery");
        photosItem.setResource(R.drawable.gallery_blue);

        MenuObject cameraItem = new MenuObject("Camera");
        cameraItem.setResource(R.drawable.camera_blue);

        MenuObject webItem = new MenuObject("File");
        webItem.setResource(R.drawable.file_blue);

        list.add(closeItem);
        list.add(photosItem);
        list.add(cameraItem);
        list.add(webItem);
        return list;
    }

    private void createDateListener() {
        // Each UploadReportDateListener receives this activity.
        dateSetListener = new UploadReportDateListener(this);
    }

    /**
     * Built with this instance while the activity is constructed, before onCreate runs; one
     * listener serves every time picker.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new UploadReportTimeListener(this);

    private void uploadFile(File imageFile) {
        // Each upload shows its own plain ProgressDialog, which is handed to
        // UploadReportFileCallback together with this activity.
        final ProgressDialog progDailog = new ProgressDialog(Upload_User_Report.this);
        progDailog.setMessage(getString(R.string.string_title_upload_progressbar_));
        progDailog.show();
        UploadService service = UploadServiceFactory.getUploadService();

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

        // The file becomes the body of the multipart form field "uploaded_file", sent under the
        // file's own name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), fileBody);

        service.uploadFile(fileToUpload).enqueue(new UploadReportFileCallback(this, progDailog));
    }


    @Override
    public void onMenuItemLongClick(View view, int position) {
        // Position 0 (close) falls through and does nothing. On API 23 and above, a stored "1"
        // skips the runtime request only while the permission is still granted; null or "0" asks again.
        if (position == 1) {
            EasyImage.openGallery(Upload_User_Report.this, 0);
        } else if (position == 2) {
            if (Build.VERSION.SDK_INT > 22) {
                String permissionStatus = SessionPrefs.getCameraPermission(this);
                if (permissionStatus == null || permissionStatus.equalsIgnoreCase("0") || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Marshmallow+
                    String[] CAMERA_WRITE_EXTERNAL_AND_READ_EXTERNAL = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(
                            Upload_User_Report.this,
                            CAMERA_WRITE_EXTERNAL_AND_READ_EXTERNAL,
                            permissionRequestCode);

                } else {
                    EasyImage.openCamera(this, 0);
                }
            } else {
                EasyImage.openCamera(this, 0);
            }

        } else if (position == 3) {


            // Any MIME type can be chosen here; onActivityResult filters the result by extension
            // instead.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            startActivityForResult(intent, filePickerRequestCode);

        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // Same mapping and permission handling as onMenuItemLongClick().
        if (position == 1) {
            EasyImage.openGallery(Upload_User_Report.this, 0);
        } else if (position == 2) {
            if (Build.VERSION.SDK_INT > 22) {
                String permissionStatus = SessionPrefs.getCameraPermission(this);
                if (permissionStatus == null || permissionStatus.equalsIgnoreCase("0") || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Marshmallow+
                    String[] CAMERA_WRITE_EXTERNAL_AND_READ_EXTERNAL = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(
                            Upload_User_Report.this,
                            CAMERA_WRITE_EXTERNAL_AND_READ_EXTERNAL,
                            permissionRequestCode);

                } else {
                    EasyImage.openCamera(this, 0);
                }
            } else {
                EasyImage.openCamera(this, 0);
            }


        } else if (position == 3) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            startActivityForResult(intent, filePickerRequestCode);
        }
    }

    /**
     * Receives the pick from CategoryAdapter. The code argument is ignored, while the id and name
     * are kept for uploadReport.
     */
    private class CategorySelectionListener implements CategoryListener {

        @Override
        public void onCategorySelected(String categoryId,
                                  String categoryCode,
                                  String categoryName) {
            Upload_User_Report.this.categoryId = categoryId;
            Upload_User_Report.this.categoryName = categoryName;
            // This displayed text is what validateForm checks to decide whether a category was
            // chosen.
            categoryText.setText(categoryName);

            // Dismiss Category Dialog
            if (categoryDialog != null) {
                categoryDialog.dismiss();
            }
        }
    }

    private void openUrl(String url) {

        if (!url.startsWith("www.") && !url.startsWith("http")) {
            url = "www." + url;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        // The check looks anywhere in the string, not only at the extension. A match in any of
        // these case forms wraps the whole address as the url parameter of the embedded document
        // viewer.
        if (url.contains("PDF") || url.contains("pdf") || url.contains("doc") || url.contains("DOC") || url.contains("TXT") || url.contains("txt")) {
            url = "http://docs.google.com/gview?embedded=true&url=" + url;
        }

        // WebView_Screen receives the fixed title and the final address as extras.
        Intent intent = new Intent(Upload_User_Report.this, WebView_Screen.class);
        intent.putExtra("Title", "Uploaded Document");
        intent.putExtra("URL", url);
        startActivity(intent);


        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }


}
