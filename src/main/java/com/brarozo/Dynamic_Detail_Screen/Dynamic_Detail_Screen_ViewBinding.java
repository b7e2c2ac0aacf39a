/*
 * Binds the detail screen's top bar, back view, content container and tag line, and wires the back
 * view to Back; unbind clears those fields and the listener. Every lookup is required, so a layout
 * that lacks an id or holds the wrong view type fails at bind time.
 */
package com.brarozo.Dynamic_Detail_Screen;

import Common.MyTextView_Bold;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarozo.R;

public class Dynamic_Detail_Screen_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private Dynamic_Detail_Screen target;

  private View backView;

  public Dynamic_Detail_Screen_ViewBinding(final Dynamic_Detail_Screen target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout_Topbar = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Topbar, "field 'mLinearLayout_Topbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.LinearLayout_Back, "field 'mLinearLayout_Back' and method 'Back'");
    target.mLinearLayout_Back = Utils.castView(view, R.id.LinearLayout_Back, "field 'mLinearLayout_Back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mLinearLayout_MainLay = Utils.findRequiredViewAsType(source, R.id.LinearLayout_MainLay, "field 'mLinearLayout_MainLay'", LinearLayout.class);
    target.mMyTextView_Bold_TagLine = Utils.findRequiredViewAsType(source, R.id.MyTextView_Bold_TagLine, "field 'mMyTextView_Bold_TagLine'", MyTextView_Bold.class);
  }

  @Override
  public void unbind() {
    Dynamic_Detail_Screen target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mLinearLayout_Topbar = null;
    target.mLinearLayout_Back = null;
    target.mLinearLayout_MainLay = null;
    target.mMyTextView_Bold_TagLine = null;
    // Removing the listener releases its references to the screen and to this binding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
