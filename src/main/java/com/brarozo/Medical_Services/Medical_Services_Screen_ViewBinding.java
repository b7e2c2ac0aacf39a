/*
 * Connects Medical_Services_Screen's view fields, including the title text view, to views found by
 * id under the given root view, and sends clicks on the back layout to target.Back(). The
 * ButterKnife Utils lookups throw if an id is missing or the view has the wrong type, and the
 * quoted text names the field in that error. These fields must be set before the screen's
 * setupViews and applyTopbarTheme use them. unbind does nothing, so the fields and the listener
 * stay set.
 */
package com.brarozo.Medical_Services;

import Common.MyTextView_Regular;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarozo.R;

public class Medical_Services_Screen_ViewBinding implements Unbinder
{
    private Medical_Services_Screen target;

    /**
     * Holds the back view whose click listener is set here. unbind leaves it in place.
     */
    private View backView;

    public Medical_Services_Screen_ViewBinding(final Medical_Services_Screen target, View source)
    {
        this.target = target;

        target.mLinearLayout_Topbar = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Topbar, "field 'mLinearLayout_Topbar'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.LinearLayout_Back, "field 'mLinearLayout_Back' and method 'Back'");
        target.mLinearLayout_Back = Utils.castView(view, R.id.LinearLayout_Back, "field 'mLinearLayout_Back'", LinearLayout.class);
        this.backView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps, so Back is not run several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.Back();
            }
        });
        target.mMyTextView_Regular_Title = Utils.findRequiredViewAsType(source, R.id.MyTextView_Regular_Title, "field 'mMyTextView_Regular_Title'", MyTextView_Regular.class);
        target.mRecyclerView_Services = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Services, "field 'mRecyclerView_Services'", RecyclerView.class);
    }

    /**
     * Empty: the target's view fields and the back listener are not cleared.
     */
    public void unbind()
    {
    }
}
