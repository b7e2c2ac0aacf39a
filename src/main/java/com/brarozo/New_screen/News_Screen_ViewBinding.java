/*
 * ButterKnife binding for News_Screen. It looks up the top bar, back view and news recycler,
 * assigns them to the screen's fields, and attaches a NewsScreenBackListener to the back view.
 * unbind() nulls the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.brarozo.New_screen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarozo.R;

public class News_Screen_ViewBinding implements Unbinder {
  private News_Screen target;

  private View backView;

  public News_Screen_ViewBinding(final News_Screen target, View source) {
    this.target = target;
    View view;
    target.mLinearLayout_Topbar = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Topbar, "field 'mLinearLayout_Topbar'", LinearLayout.class);

    // Throws IllegalStateException naming the field and Back() when LinearLayout_Back is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.LinearLayout_Back, "field 'mLinearLayout_Back' and method 'Back'");
    target.mLinearLayout_Back = Utils.castView(view, R.id.LinearLayout_Back, "field 'mLinearLayout_Back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new NewsScreenBackListener(this,target));

    // Must be bound before setupRecycler runs, which is why onCreate calls ButterKnife.bind first.
    target.mRecyclerView_News = Utils.findRequiredViewAsType(source, R.id.RecyclerView_News, "field 'mRecyclerView_News'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    News_Screen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout_Topbar = null;
    target.mLinearLayout_Back = null;
    target.mRecyclerView_News = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
