/*
 * Collects a new family member's details, can attach a cropped profile photo, and passes the
 * validated fields on to Add_Member_code_Screen. onCreate binds the views and listeners, and
 * onClick tells the photo, sign-up and already-registered views apart by reference. A photo tap
 * may first ask for storage permission. It then goes through picking, cropping and uploading via
 * onActivityResult, handleCropResult and uploadImage. Sign-up runs validateInputs, sends the
 * fields as intent extras with flag "Register", then finishes this screen.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.UploadService;
import app.UploadServiceFactory;

import com.dd.processbutton.iml.ActionProcessButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.database.SessionPrefs;

public class AddPaitent_Member_Screen extends Base_Activity implements View.OnClickListener, DialogInterface.OnCancelListener {

    private EditText firstNameField, lastNameField, emailField, phoneField, passwordField, confirmPasswordField, userIdField;
    private ActionProcessButton signUpButton;
    private MyTextView_Regular alreadyRegisteredText;
    private ProgressHudDialog loadingDialog;
    private CircularImageView profileImage;
    /**
     * Request code shared by the permission request in onClick and the check in
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 101;
    private String tempValue = "";
    /**
     * Sent as the "photo" extra on sign-up; this class never assigns it, so it stays empty unless
     * it is set from elsewhere in the package.
     */
    String photoPath = "";
    private Bitmap selectedBitmap = null;




    /**
     * Must run after the layout is shown, since every view is looked up by ID; each text field
     * gets the regular app typeface.
     */
    private void bindViews() {

        firstNameField = (EditText) findViewById(R.id.EditText_FirstName);
        firstNameField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
        lastNameField = (EditText) findViewById(R.id.EditText_Last_name);
        lastNameField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
        emailField = (EditText) findViewById(R.id.EditText_EmailId);
        emailField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
        phoneField = (EditText) findViewById(R.id.EditText_Phone);
        phoneField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
        passwordField = (EditText) findViewById(R.id.EditText_Password);
        passwordField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
        confirmPasswordField = (EditText) findViewById(R.id.EditText_Confirm_Password);
        confirmPasswordField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
        userIdField = (EditText) findViewById(R.id.EditText_User_id);
        userIdField.setTypeface(AppUtils.getTypeface(this, AppUtils.FontType.FONT_REGULAR));
        signUpButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_SignUp);
        signUpButton.setMode(ActionProcessButton.Mode.ENDLESS);
        alreadyRegisteredText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Already);
        profileImage = (CircularImageView) findViewById(R.id.CircularImageView_UserPic);
        // Runs last because it styles signUpButton, which is only found just above.
        applyThemeColors();
    }


    /**
     * Registers this activity for all three clickable views; onClick then compares the view
     * reference to pick the action.
     */
    private void setListeners() {
        profileImage.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        alreadyRegisteredText.setOnClickListener(this);
    }


    /**
     * accentColor comes from the base activity; it is applied both as the plain background and as
     * a single-colour tint list.
     */
    private void applyThemeColors() {
        signUpButton.setBackgroundColor(accentColor);
        ColorStateList colorStateList = ColorStateList.valueOf(accentColor);
        signUpButton.setBackgroundTintList(colorStateList);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. On a failure it shows one
     * snackbar, hides the keyboard and returns false; it returns true only when every check
     * passes. Values are trimmed, so a first name of three spaces counts as empty.
     */
    private boolean validateInputs() {
        if (firstNameField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter First Name."));
            AppUtils.hideKeyboard(this, firstNameField);
        } else if (lastNameField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Last Name."));
            AppUtils.hideKeyboard(this, lastNameField);
        } else if (userIdField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter User ID."));
            AppUtils.hideKeyboard(this, lastNameField);
        } else if (emailField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Email."));
            AppUtils.hideKeyboard(this, emailField);
        } else if (AppUtils.isInvalidEmail(emailField.getText().toString().trim())) {
            SnackbarManager.show(Snackbar.with(this).text("Invalid Email."));
            AppUtils.hideKeyboard(this, passwordField);
        } else if (phoneField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Phone No."));
            AppUtils.hideKeyboard(this, phoneField);
        } else if (passwordField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Password."));
            AppUtils.hideKeyboard(this, passwordField);
        }
        else if (confirmPasswordField.getText().toString().trim().length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Confirm Password."));
            AppUtils.hideKeyboard(this, confirmPasswordField);
        } else if (!passwordField.getText().toString().trim().equals(confirmPasswordField.getText().toString().trim())) {
            SnackbarManager.show(Snackbar.with(this).text("Password and Confirm Password are not same."));
            AppUtils.hideKeyboard(this, passwordField);
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Any exception here, such as one from reading the result intent, is printed and
        // swallowed, leaving the screen as it was.
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // A pick moves on to cropping only when it succeeded; a crop result is passed on
            // whatever its code, and handleCropResult decides.
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                startCrop(intent.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCropResult(resultCode, intent);
            }
        }
        catch (Exception e) {e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tells a caller that started this screen for a result that nothing was added.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
       if(view==profileImage)
       {

           // Runtime permissions apply from API 23, so older versions go straight to the picker.
           // The stored flag is null or "0" until onRequestPermissionsResult records a grant, and
           // it decides whether to ask again.
           if(Build.VERSION.SDK_INT > 22)
           {
               String flag = SessionPrefs.getStoragePermission(this);
               if (flag == null || flag.equalsIgnoreCase("0")) {
                   ActivityCompat.requestPermissions(this, new String[]{
                           Manifest.permission.READ_EXTERNAL_STORAGE,
                           Manifest.permission.WRITE_EXTERNAL_STORAGE
                   }, PERMISSION_REQUEST_CODE);
               } else {
                   Crop.pickImage(this);
               }
           }
           else
           {
               Crop.pickImage(this);
           }

       }
        else if (view == signUpButton) {
            // The same trimmed values that validateInputs checked are read again. The email field
            // travels under the "Email" extra, and these keys must match what
            // Add_Member_code_Screen reads in initViews.
            if (validateInputs()) {
                String first_name = firstNameField.getText().toString().trim(),
                        last_name = lastNameField.getText().toString().trim(),
                        user_name = emailField.getText().toString().trim(),
                        contact = phoneField.getText().toString().trim(),
                                user_id = userIdField.getText().toString().trim(),
                        password = passwordField.getText().toString().trim();
                Intent intent = new Intent(AddPaitent_Member_Screen.this, Add_Member_code_Screen.class);
                intent.putExtra("flag","Register");
                intent.putExtra("firstName", first_name);
                intent.putExtra("lastName", last_name);
                intent.putExtra("Email", user_name);
                intent.putExtra("phone", contact);
                intent.putExtra("user_id", user_id);
                intent.putExtra("photo", photoPath);
                intent.putExtra("password", password);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                // Finishing here keeps this form off the back stack, so leaving the code screen
                // doesn't return to it.
                finish();
            }
        } else if (view == alreadyRegisteredText) {
            // Sends an already-registered member to the family login screen instead.
            startActivity(new Intent(AddPaitent_Member_Screen.this, Login_Family_Member_Screen.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate shows the layout first, so the views can be found; setListeners needs
        // the bound views, so bindViews comes first.
        bindViews();
        setListeners();



    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only this screen's request code is handled, and only the first result, read storage, is
        // checked. An empty result array, as from an interrupted request, counts as denied. The
        // "1" or "0" stored here is what onClick reads next time.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SessionPrefs.setStoragePermission(this,"1");
                    Crop.pickImage(this);
                } else {
                    SessionPrefs.setStoragePermission(AddPaitent_Member_Screen.this,"0");
                    SnackbarManager.show(Snackbar.with(this).text("Camera Permission Denied."));
                }
                break;
        }



    }

    /**
     * Writes the crop into the app cache as "User_Image_" plus the current time in milliseconds,
     * so each crop gets its own file. asSquare fixes a 1:1 ratio, and the result returns to
     * onActivityResult as REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        Date date = new Date();
        long time = date.getTime();
        Crop crop = Crop.of(uri, Uri.fromFile(new File(getCacheDir(), "User_Image_" + time)));
        crop.asSquare();
        crop.start(this);
    }

    /**
     * Any result other than OK or Crop.RESULT_ERROR, such as a cancelled crop, does nothing.
     */
    private void handleCropResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {

            // The preview is shown before any upload, so it stays even if the upload fails.
            profileImage.setImageURI(Crop.getOutput(intent));

            try {

                // Resolves the crop's URI to a file path for the upload; a failure here is printed
                // and no upload starts.
                String path = AppUtils.getPath(AddPaitent_Member_Screen.this, Crop.getOutput(intent));


                uploadImage(new File(path));

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (resultCode == Crop.RESULT_ERROR) {
            // cropping failed
            Toast.makeText(this, Crop.getError(intent).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a progress dialog, wraps the file as a multipart part under the form field
     * "uploaded_file" with its own file name, and sends it asynchronously. The dialog and this
     * activity go to PatientPhotoUploadCallback; nothing here dismisses the dialog.
     */
    private void uploadImage(File file) {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.string_title_upload_progressbar_));
        progress.show();

        UploadService uploadService = UploadServiceFactory.getUploadService();

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploaded_file", file.getName(), requestFile);

        uploadService.uploadFile(body).enqueue(new PatientPhotoUploadCallback(this, progress));

    }

    @Override
    protected int getLayoutId() {
        // Layout the base activity shows for this screen.
        return R.layout.add_paitent__member__screen;
    }
}
