/*
 * Collects a registered family member's credentials and checks them before anything leaves the
 * screen. The user id is checked first, so an empty id hides the password message. Valid input
 * goes to Add_Member_code_Screen with flag "Login", and this screen then finishes.
 */
package com.brarozo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

/**
 * Adds a family member who is already registered: it asks the member's user id and password and
 * hands them to Add_Member_code_Screen, which sends loginFamilyPatient (any flag but "Register").
 */
public class Login_Family_Member_Screen extends Base_Activity implements View.OnClickListener {

    private EditText userIdField, passwordField;
    private Button loginButton;

    @Override
    protected int getLayoutId() {
        return R.layout.login__family__member__screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userIdField = (EditText) findViewById(R.id.EditText_User_id);
        passwordField = (EditText) findViewById(R.id.EditText_Password);
        loginButton = (Button) findViewById(R.id.Button_Login);
        loginButton.setBackgroundColor(accentColor);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both values are trimmed, so a field holding only spaces counts as empty, and outer
        // spaces never reach the next screen.
        String userId = userIdField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        if (userId.length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter User ID."));
        } else if (password.length() == 0) {
            SnackbarManager.show(Snackbar.with(this).text("Please enter Password."));
        } else {
            Intent intent = new Intent(this, Add_Member_code_Screen.class);
            // Add_Member_code_Screen reads these three extras; "Login" selects its login path
            // rather than registration.
            intent.putExtra("flag", "Login");
            intent.putExtra("user_id", userId);
            intent.putExtra("password", password);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            // Finishing here means Back from the next screen skips this form.
            finish();
        }
    }
}
