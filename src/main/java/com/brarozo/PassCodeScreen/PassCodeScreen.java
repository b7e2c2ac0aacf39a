/*
 * Lock screen that unlocks with, sets and confirms a four-digit passcode, choosing its mode from
 * the "From" intent extra, which must be present. With "Splash_Screen", the boxes are compared
 * against the stored passcode, and a match opens Home_Screen. With "Home_Screen", the entered code
 * is passed as "PinCode" to a second instance started with "From" set to "PassCodeScreen", which
 * saves it only when the re-entry matches. The small listener classes in this package hold this
 * activity and act through its package-private boxes and layouts and through submitPasscode,
 * showKeyboard and showForgotPasscodeDialog.
 */
package com.brarozo.PassCodeScreen;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.ButterKnife;
import app.database.SessionPrefs;

import com.brarozo.Base_Activity;
import com.brarozo.Home_Screen;
import com.brarozo.R;

public class PassCodeScreen extends Base_Activity {

    private LinearLayout innerContainerLayout;
    private LinearLayout toolbarLayout;
    private LinearLayout mainLayout;

    private ImageView backImage;
    private LinearLayout saveLayout;
    private MyTextView_Regular forgotPasscodeText;
    private MyTextView_Bold saveButtonText;
    private MyTextView_Bold singleButtonText;
    private LinearLayout forgotPasswordLayout;
    /**
     * Package-private, like enterPinLayout, so ShowPinEntryClickListener can hide it and show the
     * digit boxes instead.
     */
    LinearLayout singleButtonLayout;
    private LinearLayout singleButtonActionLayout;
    LinearLayout enterPinLayout;
    /**
     * One box per digit, package-private so the watchers can move focus between them and
     * ErrorDialogClickListener can refocus the first.
     */
    EditText pinDigit1;
    EditText pinDigit2;
    EditText pinDigit3;
    EditText pinDigit4;

    /**
     * Layout id this screen reports to Base_Activity; every view that bindViews looks up must
     * exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_code_screen;
    }

    /**
     * Unlock path: marks the session unlocked before leaving, and finishes this screen so Back
     * from Home_Screen does not return to the lock.
     */
    private void proceedToHome() {
        SessionPrefs.markUnlocked(PassCodeScreen.this);
        startActivity(new Intent(PassCodeScreen.this, Home_Screen.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    /**
     * Asks whether to log out after a forgotten passcode. Through the old API, setButton2 fills
     * BUTTON2 (negative) with "Yes" and setButton fills BUTTON1 (positive) with "No". So nbutton
     * below is "No" in mediumThemeColor, and pbutton is "Yes" in darkThemeColor.
     */
    final void showForgotPasscodeDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                PassCodeScreen.this).create();

        alertDialog.setCancelable(true);

        alertDialog.setTitle(getString(R.string.ForgotPasscodetitle));
        alertDialog.setMessage(getString(R.string.ForgotPasscodeMessage));

        alertDialog.setButton2("Yes", new LogoutClickListener(PassCodeScreen.this));

        alertDialog.setButton("No", new CancelClickListener(PassCodeScreen.this));

        alertDialog.show();

        // Dialog buttons exist only once show() has run, so the colouring has to follow it.
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON1);
        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON2);
        nbutton.setTextColor(mediumThemeColor);
        pbutton.setTextColor(darkThemeColor);
    }

    /**
     * Colours the toolbar, background, save button and inner frame from the inherited theme colour
     * fields; bindViews calls it before any mode-specific setup.
     */
    private void applyThemeColors() {
        // Toolbar background
        toolbarLayout.setBackgroundColor(accentColor);

        // Main background
        mainLayout.setBackgroundColor(ContextCompat.getColor(
                this, R.color.white));

        // Coloured passcode button
        Drawable btnDrawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(this, R.drawable.passcode_button_back));
        // wrap lets setTint work across the API levels that DrawableCompat supports.
        DrawableCompat.setTint(btnDrawable, darkThemeColor);
        saveLayout.setBackground(btnDrawable);

        // Outline on EditText boxes
        Drawable editBoxDrawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(this, R.drawable.round_black_boarder));
        // The outline is applied without a tint, so the four boxes and the single-button frame
        // keep the drawable's own colour.
        pinDigit1.setBackground(editBoxDrawable);
        pinDigit2.setBackground(editBoxDrawable);
        pinDigit3.setBackground(editBoxDrawable);
        pinDigit4.setBackground(editBoxDrawable);
        singleButtonActionLayout.setBackground(editBoxDrawable);

        // Inner container: border layout tinted with iconsColor
        Drawable innerDrawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(this, R.drawable.passcode_inner_layout));
        DrawableCompat.setTint(innerDrawable, iconsColor);
        innerContainerLayout.setBackground(innerDrawable);
    }

    /**
     * Joins the four trimmed boxes, so "1","2","3","4" gives "1234", and then acts according to
     * the mode. SaveClickListener and Enter on any box call it. If any box is empty, it shows
     * passcode_length_error instead.
     */
    final void submitPasscode() {
        if (isPasscodeFilled()) {
            String tempPasscode = pinDigit1.getText().toString().trim()
                    + pinDigit2.getText().toString().trim()
                    + pinDigit3.getText().toString().trim()
                    + pinDigit4.getText().toString().trim();

            // Unlock: compare with the stored passcode; a mismatch only shows an error and leaves
            // the boxes as typed.
            if (getIntent().getStringExtra("From").equalsIgnoreCase("Splash_Screen")) {
                String currentPasscode = SessionPrefs.getPasscode(PassCodeScreen.this);
                if (tempPasscode.equalsIgnoreCase(currentPasscode)) {
                    proceedToHome();
                } else {
                    showMessageDialog("Error", getString(R.string.PasscodeNotMatch));
                }
            } else if (getIntent().getStringExtra("From").equalsIgnoreCase("PassCodeScreen")) {
                // Confirm: the PinCode extra carries the code typed on the previous instance, and
                // the code is saved only when both entries match.
                if (tempPasscode.equalsIgnoreCase(getIntent().getStringExtra("PinCode").trim())) {
                    SessionPrefs.savePasscode(PassCodeScreen.this, tempPasscode);
                    Intent homeIntent = new Intent(PassCodeScreen.this, Home_Screen.class);
                    homeIntent.putExtra("From", "PassCodeScreen");
                    // CLEAR_TOP removes the activities above an existing Home_Screen in the task,
                    // including the first entry screen, when Home_Screen is already there.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeIntent);
                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    finish();
                } else {
                    showMessageDialog("Error", getString(R.string.PasscodeNotMatch));
                }
            } else if (getIntent().getStringExtra("From").equalsIgnoreCase("Home_Screen")) {
                // Set or change: nothing is saved here; a second instance asks for the code again,
                // and because this one stays open, Back from the confirmation returns to it.
                Intent passCodeIntent = new Intent(PassCodeScreen.this, PassCodeScreen.class);
                passCodeIntent.putExtra("From", "PassCodeScreen");
                passCodeIntent.putExtra("PinCode", tempPasscode);
                startActivity(passCodeIntent);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            }
        } else {
            showMessageDialog("Error", getString(R.string.passcode_length_error));
        }
    }

    /**
     * Looks up every view, themes the screen, applies the mode chosen by "From", then attaches the
     * listeners; onCreate runs it once.
     */
    private void bindViews() {
        innerContainerLayout = findViewById(R.id.LinearLayout_inner_Container);
        toolbarLayout = findViewById(R.id.LinearLayout_Toolbar);
        forgotPasswordLayout = findViewById(R.id.LinearLayout_ForgotPassword);
        enterPinLayout = findViewById(R.id.LinearLayout_enterPin);
        singleButtonActionLayout = findViewById(R.id.LinearLayout_singleButtonAction);
        singleButtonLayout = findViewById(R.id.LinearLayout_singleButton);
        backImage = findViewById(R.id.ImageView_Back);
        mainLayout = findViewById(R.id.LinearLayout_MainLay);
        saveLayout = findViewById(R.id.LinearLayout_Save);
        singleButtonText = findViewById(R.id.MyTextView_Bold_singleButtonName);
        forgotPasscodeText = findViewById(R.id.MyTextView_Regular_ForgotPasscode);
        saveButtonText = findViewById(R.id.MyTextView_Bold_Button);
        pinDigit1 = findViewById(R.id.EditText_1);
        pinDigit2 = findViewById(R.id.EditText_2);
        pinDigit3 = findViewById(R.id.EditText_3);
        pinDigit4 = findViewById(R.id.EditText_4);

        applyThemeColors();

        // Unlock mode: no back arrow, the forgot-passcode link is shown, and the keyboard is
        // raised on the first box.
        if (getIntent().getStringExtra("From").equalsIgnoreCase("Splash_Screen")) {
            backImage.setVisibility(View.GONE);
            enterPinLayout.setVisibility(View.VISIBLE);
            saveLayout.setVisibility(View.VISIBLE);
            singleButtonLayout.setVisibility(View.GONE);
            forgotPasswordLayout.setVisibility(View.VISIBLE);
            pinDigit1.setFocusable(true);
            pinDigit1.requestFocus();
            showKeyboard(pinDigit1);
        } else if (getIntent().getStringExtra("From").equalsIgnoreCase("PassCodeScreen")) {
            // Confirm mode: the dialog titled "Re-enter" makes ErrorDialogClickListener raise the
            // keyboard again on OK, and the save button reads CONFIRM.
            showMessageDialog("Re-enter", getString(R.string.passcode_confirm));
            backImage.setVisibility(View.VISIBLE);
            enterPinLayout.setVisibility(View.VISIBLE);
            singleButtonLayout.setVisibility(View.GONE);
            forgotPasswordLayout.setVisibility(View.GONE);
            pinDigit1.requestFocus();
            showKeyboard(pinDigit1);
            saveButtonText.setText(R.string.CONFIRM);
        } else if (getIntent().getStringExtra("From").equalsIgnoreCase("Home_Screen")) {
            // An absent or empty stored passcode means none is set, so the label offers to enter
            // one; otherwise it offers to change it.
            if (SessionPrefs.getPasscode(PassCodeScreen.this) == null
                    || SessionPrefs.getPasscode(PassCodeScreen.this).equalsIgnoreCase("")) {
                singleButtonText.setText(getString(R.string.Enter_Pass_Code));
            } else {
                singleButtonText.setText(getString(R.string.Change_Pass_Code));
            }
            backImage.setVisibility(View.VISIBLE);
            enterPinLayout.setVisibility(View.VISIBLE);
            singleButtonLayout.setVisibility(View.GONE);
            forgotPasswordLayout.setVisibility(View.GONE);
            saveButtonText.setText(R.string.Save);
            pinDigit1.setFocusable(true);
            pinDigit1.requestFocus();
            showKeyboard(pinDigit1);
        }

        // Listeners are attached after the mode setup, and each gets this activity so it can reach
        // the shared boxes.
        backImage.setOnClickListener(new BackClickListener(PassCodeScreen.this));
        singleButtonActionLayout.setOnClickListener(new ShowPinEntryClickListener(PassCodeScreen.this));
        forgotPasscodeText.setOnClickListener(new ForgotPasscodeClickListener(PassCodeScreen.this));
        saveLayout.setOnClickListener(new SaveClickListener(PassCodeScreen.this));
        pinDigit1.setOnKeyListener(new FirstPinKeyListener(PassCodeScreen.this));
        pinDigit2.setOnKeyListener(new SecondPinKeyListener(PassCodeScreen.this));
        pinDigit3.setOnKeyListener(new ThirdPinKeyListener(PassCodeScreen.this));
        pinDigit4.setOnKeyListener(new FourthPinKeyListener(PassCodeScreen.this));
        pinDigit1.addTextChangedListener(new FirstPinWatcher(PassCodeScreen.this));
        pinDigit2.addTextChangedListener(new SecondPinWatcher(PassCodeScreen.this));
        pinDigit3.addTextChangedListener(new ThirdPinWatcher(PassCodeScreen.this));
        pinDigit4.addTextChangedListener(new FourthPinWatcher(PassCodeScreen.this));
    }

    /**
     * True only when all four boxes exist and each holds something other than whitespace;
     * "1","2"," ","4" is false because the third trims to empty. Only emptiness is checked, not
     * how many characters a box holds.
     */
    private boolean isPasscodeFilled() {
        return (pinDigit1 != null && !pinDigit1.getText().toString().trim().equalsIgnoreCase(""))
                && (pinDigit2 != null && !pinDigit2.getText().toString().trim().equalsIgnoreCase(""))
                && (pinDigit3 != null && !pinDigit3.getText().toString().trim().equalsIgnoreCase(""))
                && (pinDigit4 != null && !pinDigit4.getText().toString().trim().equalsIgnoreCase(""));
    }

    /**
     * Hides the keyboard before leaving and uses the reverse of the slide animations used going
     * forward.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(PassCodeScreen.this);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        super.onBackPressed();
    }

    /**
     * bindViews reads intent extras and looks up views, so it runs after super.onCreate and
     * ButterKnife.bind.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        bindViews();
    }

    /**
     * Package-private so ErrorDialogClickListener and ShowPinEntryClickListener can raise the
     * keyboard for a given box.
     */
    void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The first call toggles rather than force-shows; the second asks for the keyboard to be
        // shown for the view, so it ends up shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * One-button dialog whose title also acts as a tag for ErrorDialogClickListener, where
     * "Re-enter" refocuses the first box. "OK" sits in BUTTON2 and is coloured with
     * negativeButtonColor.
     */
    private void showMessageDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(
                PassCodeScreen.this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton2("OK", new ErrorDialogClickListener(PassCodeScreen.this, alertDialog, title));
        alertDialog.show();
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON1);
        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON2);
        nbutton.setTextColor(positiveButtonColor);
        pbutton.setTextColor(negativeButtonColor);
    }
}
