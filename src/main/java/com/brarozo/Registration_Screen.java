/*
 * Registration activity that binds the form, checks it locally, then enqueues a registerPatient
 * request. The request is built from the trimmed inputs plus the org id and session token held in
 * SessionPrefs. While the request runs, the button and every field are disabled; resetForm and
 * goToHome both re-enable them, and goToHome then opens Home_Screen and clears the task. Tapping
 * the picture goes through a stored storage-permission flag, an image pick, a square crop into the
 * cache directory and a multipart upload. checkUserExists sends a separate checkUser request whose
 * reply goes to RegistrationLoginCallback.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.ApiClient;
import app.UploadService;
import app.UploadServiceFactory;

import com.dd.processbutton.iml.ActionProcessButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.soundcloud.android.crop.Crop;

import app.database.SessionPrefs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the single click listener for the picture, the sign-up button and the login link, and
 * onClick tells them apart by comparing view references.
 */
public class Registration_Screen extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * Starts empty, and submitRegistration sends it as the request's photo value.
     */
    String deviceToken = "";

    private EditText phoneField;
    /**
     * Request code that links the storage-permission request made in onClick to its answer in
     * onRequestPermissionsResult.
     */
    private final int cameraPermissionRequestCode = 101;

    EditText userIdField;
    private EditText firstNameField;
    private EditText lastNameField;
    private MyTextView_Regular loginLink;
    private CircularImageView userPicView;
    private EditText emailField;
    private EditText confirmPasswordField;
    private String referenceCode = "";
    private ActionProcessButton signUpButton;
    private Bitmap profileBitmap = null;
    private Common.ProgressHudDialog dialog;

    EditText passwordField;

    @Override
    protected int getLayoutId() {
        return R.layout.registration__screen;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bindViews has to run first, because setListeners dereferences the views it looks up.
        bindViews();
        setListeners();
    }

    /**
     * Trims each field and wraps it, with device type "android", the org id and the session token,
     * into a registerPatient request. Confirm password is not sent, since validateInputs has
     * already compared it. The call returns at once, and RegistrationResponseCallback later
     * receives the reply with this screen.
     */
    final void submitRegistration() {
        String firstName = this.firstNameField.getText().toString().trim();
        String lastName = this.lastNameField.getText().toString().trim();
        String email = this.emailField.getText().toString().trim();
        String phone = this.phoneField.getText().toString().trim();
        String userId = this.userIdField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        String orgId = SessionPrefs.getOrgId(this);
        String tokenId = SessionPrefs.getSessionToken(this);
        app.patient4.PatientRequest patientRequest = new app.patient4.PatientRequest();
        patientRequest.setEnvironment(Common.AppUtils.environment);
        patientRequest.setProcessId("registerPatient");
        app.patient4.PatientDetails patientDetails = new app.patient4.PatientDetails();
        patientDetails.setDeviceType("android");
        patientDetails.setOrgId(orgId);
        patientDetails.setFirstName(firstName);
        patientDetails.setLastName(lastName);
        patientDetails.setPassword(password);
        patientDetails.setPhone(phone);
        patientDetails.setPatientUserId(userId);
        patientDetails.setEmail(email);
        patientDetails.setPhoto(this.deviceToken);
        patientDetails.setTokenId(tokenId);
        patientRequest.setData(patientDetails);
        // The session token goes both inside the body and as a separate argument of the API call.
        ApiClient.getApiService().registerPatient(patientRequest, tokenId).enqueue(new RegistrationResponseCallback(this));
    }

    /**
     * Looks up every form view and gives each text field the regular font. ENDLESS mode makes the
     * sign-up button run an indeterminate progress animation rather than show a percentage.
     */
    private void bindViews() {
        this.firstNameField = (EditText) findViewById(R.id.EditText_FirstName);
        this.firstNameField.setTypeface(Common.AppUtils.getTypeface(this, Common.AppUtils.FontType.FONT_REGULAR));
        this.lastNameField = (EditText) findViewById(R.id.EditText_Last_name);
        this.lastNameField.setTypeface(Common.AppUtils.getTypeface(this, Common.AppUtils.FontType.FONT_REGULAR));
        this.emailField = (EditText) findViewById(R.id.EditText_EmailId);
        this.emailField.setTypeface(Common.AppUtils.getTypeface(this, Common.AppUtils.FontType.FONT_REGULAR));
        this.phoneField = (EditText) findViewById(R.id.EditText_Phone);
        this.phoneField.setTypeface(Common.AppUtils.getTypeface(this, Common.AppUtils.FontType.FONT_REGULAR));
        this.passwordField = (EditText) findViewById(R.id.EditText_Password);
        this.passwordField.setTypeface(Common.AppUtils.getTypeface(this, Common.AppUtils.FontType.FONT_REGULAR));
        this.confirmPasswordField = (EditText) findViewById(R.id.EditText_Confirm_Password);
        this.confirmPasswordField.setTypeface(Common.AppUtils.getTypeface(this, Common.AppUtils.FontType.FONT_REGULAR));
        this.userIdField = (EditText) findViewById(R.id.EditText_User_id);
        this.userIdField.setTypeface(Common.AppUtils.getTypeface(this, Common.AppUtils.FontType.FONT_REGULAR));
        this.signUpButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_SignUp);
        this.signUpButton.setMode(ActionProcessButton.Mode.ENDLESS);
        this.loginLink = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Already);
        this.userPicView = (CircularImageView) findViewById(R.id.CircularImageView_UserPic);
        applyButtonStyle();
    }

    /**
     * Undoes the disabling done in onClick, then opens Home_Screen.
     */
    final void goToHome() {
        this.signUpButton.setEnabled(true);
        this.firstNameField.setEnabled(true);
        this.lastNameField.setEnabled(true);
        this.emailField.setEnabled(true);
        this.phoneField.setEnabled(true);
        this.userIdField.setEnabled(true);
        this.passwordField.setEnabled(true);
        this.confirmPasswordField.setEnabled(true);
        startActivity(new Intent(this, Home_Screen.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        // finishAffinity closes this activity and those below it in the task, so Back from
        // Home_Screen cannot return to registration or login.
        finishAffinity();
    }

    /**
     * Returns the form to its idle state: progress 100 with the label "Sign Up", and every input
     * usable again for another attempt.
     */
    final void resetForm() {
        this.signUpButton.setEnabled(true);
        this.signUpButton.setProgress(100);
        this.signUpButton.setText("Sign Up");
        this.firstNameField.setEnabled(true);
        this.lastNameField.setEnabled(true);
        this.emailField.setEnabled(true);
        this.phoneField.setEnabled(true);
        this.userIdField.setEnabled(true);
        this.passwordField.setEnabled(true);
        this.confirmPasswordField.setEnabled(true);
    }

    private void setListeners() {
        this.userPicView.setOnClickListener(this);
        this.signUpButton.setOnClickListener(this);
        this.loginLink.setOnClickListener(this);
    }

    private void applyButtonStyle() {
        // The tint list and the background color are both applied; the background color is set
        // last.
        ColorStateList valueOf = ColorStateList.valueOf(positiveButtonColor);
        this.signUpButton.setBackgroundTintList(valueOf);
        this.signUpButton.setBackgroundColor(accentColor);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, which shows one snackbar
     * and returns false. Every value is trimmed, so a field holding only spaces counts as empty.
     */
    private boolean validateInputs() {
        if (this.firstNameField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter First Name."));
            AppUtils.hideKeyboard(this, this.firstNameField);
            return false;
        }
        if (this.lastNameField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Last Name."));
            AppUtils.hideKeyboard(this, this.lastNameField);
            return false;
        }
        if (this.userIdField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter User ID."));
            AppUtils.hideKeyboard(this, this.lastNameField);
            return false;
        }
        if (this.emailField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Email."));
            AppUtils.hideKeyboard(this, this.emailField);
            return false;
        }
        // The format check runs only after the emptiness check has passed, so an empty email gets
        // the "Please enter Email." message instead.
        if (AppUtils.isInvalidEmail(this.emailField.getText().toString().trim())) {
            SnackbarManager.show(Snackbar.with(this).text("Invalid Email."));
            AppUtils.hideKeyboard(this, this.passwordField);
            return false;
        }
        if (this.phoneField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Phone No."));
            AppUtils.hideKeyboard(this, this.phoneField);
            return false;
        }
        if (this.passwordField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Password."));
            AppUtils.hideKeyboard(this, this.passwordField);
            return false;
        }
        if (this.confirmPasswordField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Confirm Password."));
            AppUtils.hideKeyboard(this, this.confirmPasswordField);
            return false;
        }
        // The comparison uses trimmed text, so "abc " and "abc" count as the same password.
        if (this.passwordField.getText().toString().trim().equals(this.confirmPasswordField.getText().toString().trim())) {
            return true;
        }
        SnackbarManager.show(Snackbar.with(this).text("Password and Confirm Password are not same."));
        AppUtils.hideKeyboard(this, this.passwordField);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        android.net.Uri fromFile;
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A picked image is passed on to cropping, and a cancelled pick is ignored.
            if (requestCode == Crop.REQUEST_PICK) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // If data is null here, the resulting exception is caught below and the pick is
                // dropped.
                fromFile = data.getData();
                cropImage(fromFile);
            } else if (requestCode != Crop.REQUEST_CROP) {
            } else {
                handleCropResult(resultCode, data);
            }
        } catch (Exception e) {
            // Any failure while handling a result is only logged, and the screen stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the right-to-left animations, the reverse of the ones goToHome and the login link
        // use.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == this.userPicView) {
            // Runtime permissions start at API 23. Below that, storage access is granted at
            // install, so the picker opens directly.
            if (Build.VERSION.SDK_INT > 22) {
                String str = SessionPrefs.getStoragePermission(this);
                // Relies on the flag saved by onRequestPermissionsResult, not on asking the
                // system. The flag is null before the first answer, so the first tap always
                // requests.
                if (str == null || str.equalsIgnoreCase("0")) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.cameraPermissionRequestCode);
                    return;
                } else {
                    Crop.pickImage(this);
                    return;
                }
            }
            Crop.pickImage(this);
        } else if (view == this.signUpButton) {
            if (validateInputs()) {
                // Validation comes first, so an offline user still sees field errors before the
                // internet message.
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.hideKeyboard(this, this.firstNameField);
                    // The request is only enqueued, so the form is locked immediately after, while
                    // the reply is still pending.
                    submitRegistration();
                    // Progress 1 puts the button into its running state to match the
                    // "Authenticating..." label.
                    this.signUpButton.setProgress(1);
                    this.signUpButton.setText("Authenticating...");
                    this.signUpButton.setEnabled(false);
                    this.firstNameField.setEnabled(false);
                    this.lastNameField.setEnabled(false);
                    this.emailField.setEnabled(false);
                    this.phoneField.setEnabled(false);
                    this.userIdField.setEnabled(false);
                    this.passwordField.setEnabled(false);
                    this.confirmPasswordField.setEnabled(false);
                    return;
                }
                SnackbarManager.show(Snackbar.with(this).text(R.string.Internet_error));
            }
        } else if (view == this.loginLink) {
            startActivity(new Intent(this, Login_Screen.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            // Finishing keeps registration off the back stack once the user switches to login.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.cameraPermissionRequestCode) {
            // An interrupted request delivers empty results; treat it as denied
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // A value of 0 is PackageManager.PERMISSION_GRANTED, and only the first result is
                // checked. Storing "1" lets later taps go straight to the picker.
                SessionPrefs.setStoragePermission(this, "1");
                Crop.pickImage(this);
                return;
            }
            // Storing "0" makes the next tap on the picture ask again.
            SessionPrefs.setStoragePermission(this, "0");
            SnackbarManager.show(Snackbar.with(this).text("Camera Permission Denied."));
        }
    }

    /**
     * Lets other classes in the package reach checkUserExists.
     */
    static void access$3200(Registration_Screen screen, String userId, String password) {
        screen.checkUserExists(userId, password);
    }

    private void cropImage(Uri sourceUri) {
        // The millisecond timestamp gives each crop its own cache file, for example
        // User_Image_1700000000000.
        long timestamp = System.currentTimeMillis();
        Crop cropIntent = Crop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), "User_Image_" + timestamp)));
        // asSquare fixes the crop frame to a 1:1 ratio to suit the circular picture view.
        cropIntent.asSquare();
        cropIntent.start(this);
    }

    private void handleCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The cropped image is shown before uploading, and the output Uri is turned into a
            // file path for the upload.
            this.userPicView.setImageURI(Crop.getOutput(data));
            try {
                uploadImage(new File(AppUtils.getPath(this, Crop.getOutput(data))));
            } catch (Exception e) {
                // If resolving the path or uploading fails, the picture stays displayed but
                // nothing is sent.
                e.printStackTrace();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // A cancelled crop falls through both branches and does nothing.
            Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void uploadImage(File imageFile) {
        // Shown before the request is enqueued, and handed to RegistrationPhotoUploadCallback
        // together with this screen.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_title_upload_progressbar_));
        progressDialog.show();
        UploadService uploadService = UploadServiceFactory.getUploadService();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The file is sent under the multipart field name "uploaded_file" with its own file name.
        uploadService.uploadFile(MultipartBody.Part.createFormData("uploaded_file", imageFile.getName(), requestBody)).enqueue(new RegistrationPhotoUploadCallback(this, progressDialog));
    }

    /**
     * Builds a checkUser request from the org id, user id and password, and enqueues it with the
     * session token. The same userId and password are passed on to RegistrationLoginCallback.
     */
    final void checkUserExists(String userId, String password) {
        String orgId = SessionPrefs.getOrgId(this);
        String tokenId = SessionPrefs.getSessionToken(this);
        app.patient3.PatientSubmission patientSubmission = new app.patient3.PatientSubmission();
        patientSubmission.setEnvironment(AppUtils.environment);
        patientSubmission.setProcessId("checkUser");
        app.patient3.PatientCredentials patientCredentials = new app.patient3.PatientCredentials();
        patientCredentials.setOrgId(orgId);
        patientCredentials.setPassword(password);
        patientCredentials.setUserId(userId);
        patientSubmission.setDataJson(patientCredentials);
        ApiClient.getApiService().checkUser(patientSubmission, tokenId).enqueue(new RegistrationLoginCallback(this, userId, password));
    }
}
