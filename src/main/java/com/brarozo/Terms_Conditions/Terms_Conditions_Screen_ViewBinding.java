/*
 * Connects the terms screen's layout views to its fields when it is constructed, and undoes that
 * in unbind. The constructor looks up three views and throws if any of them is missing from the
 * layout. It also keeps the I Agree view so that unbind can remove its click listener.
 */
package com.brarozo.Terms_Conditions;

import Common.MyTextView_Regular;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarozo.R;

/**
 * Binds the terms layout's views into the screen's fields, and wires the I Agree view to Back().
 */
public class Terms_Conditions_Screen_ViewBinding implements Unbinder {
  private Terms_Conditions_Screen target;

  private View iAgreeView;

  public Terms_Conditions_Screen_ViewBinding(final Terms_Conditions_Screen target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout_Topbar = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Topbar, "field 'mLinearLayout_Topbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.LinearLayout_Book_IAgree, "field 'mLinearLayout_Book_IAgree' and method 'Back'");
    target.mLinearLayout_Book_IAgree = Utils.castView(view, R.id.LinearLayout_Book_IAgree, "field 'mLinearLayout_Book_IAgree'", LinearLayout.class);
    // Kept here because unbind clears the target's field first and still has to detach this view's
    // listener.
    iAgreeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls Back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    target.mMyTextView_Regular_PrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.MyTextView_Regular_PrivacyPolicy, "field 'mMyTextView_Regular_PrivacyPolicy'", MyTextView_Regular.class);
  }

  @Override
  public void unbind() {
    Terms_Conditions_Screen target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout_Topbar = null;
    target.mLinearLayout_Book_IAgree = null;
    target.mMyTextView_Regular_PrivacyPolicy = null;

    iAgreeView.setOnClickListener(null);
    iAgreeView = null;
  }
}
