/*
 * ButterKnife view binding for News_Details_Screen. The constructor finds the top bar, back view,
 * title and body views in source, assigns them to the screen's fields, and attaches a
 * NewsDetailsBackListener to the back view. unbind() nulls those fields and removes the listener.
 * It can succeed only once; a second call throws IllegalStateException.
 */
package com.brarozo.New_screen;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarozo.R;

public class News_Details_Screen_ViewBinding implements Unbinder {
  private News_Details_Screen target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View backView;

  public News_Details_Screen_ViewBinding(final News_Details_Screen target, View source) {
    this.target = target;
    View view;
    // Throws IllegalStateException naming the field when the id is missing from source or the view
    // has another type.
    target.mLinearLayout_Topbar = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Topbar, "field 'mLinearLayout_Topbar'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.LinearLayout_Back, "field 'mLinearLayout_Back' and method 'Back'");
    target.mLinearLayout_Back = Utils.castView(view, R.id.LinearLayout_Back, "field 'mLinearLayout_Back'", LinearLayout.class);
    backView = view;
    // Clicks on the back view reach target.Back() through the debounced listener.
    view.setOnClickListener(new NewsDetailsBackListener(this,target));

    target.mMyTextView_Bold_Title = Utils.findRequiredViewAsType(source, R.id.MyTextView_Bold_Title, "field 'mMyTextView_Bold_Title'", MyTextView_Bold.class);
    target.mMyTextView_Regular_TextArea = Utils.findRequiredViewAsType(source, R.id.MyTextView_Regular_TextArea, "field 'mMyTextView_Regular_TextArea'", MyTextView_Regular.class);
  }

  @Override
  public void unbind() {
    News_Details_Screen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails the null check above.
    this.target = null;

    target.mLinearLayout_Topbar = null;
    target.mLinearLayout_Back = null;
    target.mMyTextView_Bold_Title = null;
    target.mMyTextView_Regular_TextArea = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
