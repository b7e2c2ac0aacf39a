/*
 * Binds the change-password screen's views to its fields and attaches click listeners to the back
 * and change views; unbind undoes all of this. Every lookup is required, so a layout that lacks an
 * id or holds the wrong view type throws at bind time, with the field description in the message.
 * The two clickable views are kept here so unbind can detach their listeners.
 */
package com.brarozo.Change_Password;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarozo.R;

public class Change_Password_Screen_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private Change_Password_Screen target;

  private View backView;

  private View changePasswordView;

  public Change_Password_Screen_ViewBinding(final Change_Password_Screen target,
      View source) {
    this.target = target;

    View view;
    target.mLinearLayout_Topbar = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Topbar, "field 'mLinearLayout_Topbar'", LinearLayout.class);
    // The view is found once and reused for the typed field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.LinearLayout_Back, "field 'mLinearLayout_Back' and method 'Back'");
    target.mLinearLayout_Back = Utils.castView(view, R.id.LinearLayout_Back, "field 'mLinearLayout_Back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mEditText_NewPassword = Utils.findRequiredViewAsType(source, R.id.EditText_NewPassword, "field 'mEditText_NewPassword'", EditText.class);
    target.mEditText_ConfirmPassword = Utils.findRequiredViewAsType(source, R.id.EditText_ConfirmPassword, "field 'mEditText_ConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.LinearLayout_Change_Password, "field 'mLinearLayout_Change_Password' and method 'Change_Password'");
    target.mLinearLayout_Change_Password = Utils.castView(view, R.id.LinearLayout_Change_Password, "field 'mLinearLayout_Change_Password'", LinearLayout.class);
    changePasswordView = view;
    // The listener takes both the binding and the screen, and only calls the screen's
    // Change_Password method.
    view.setOnClickListener(new ChangePasswordClickListener(this, target));
    target.mCheckBox_Show_Password = Utils.findRequiredViewAsType(source, R.id.CheckBox_Show_Password, "field 'mCheckBox_Show_Password'", CheckBox.class);
  }

  @Override
  public void unbind() {
    Change_Password_Screen target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout_Topbar = null;
    target.mLinearLayout_Back = null;
    target.mEditText_NewPassword = null;
    target.mEditText_ConfirmPassword = null;
    target.mLinearLayout_Change_Password = null;
    target.mCheckBox_Show_Password = null;

    // Detaching the listeners drops their references to the screen and to this binding.
    backView.setOnClickListener(null);
    backView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
