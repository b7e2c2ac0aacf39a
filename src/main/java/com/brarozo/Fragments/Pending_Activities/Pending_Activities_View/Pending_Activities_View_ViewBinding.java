/*
 * ButterKnife binding that fills the fragment's RecyclerView and empty-list text from the inflated
 * layout when ButterKnife.bind runs in createView, and clears both on unbind.
 * findRequiredViewAsType throws when either id is missing or has the wrong view type, so a
 * mismatched layout fails at bind time.
 */
package com.brarozo.Fragments.Pending_Activities.Pending_Activities_View;

import Common.MyTextView_Regular;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarozo.R;

public class Pending_Activities_View_ViewBinding implements Unbinder {
    private Pending_Activities_View target;

    public Pending_Activities_View_ViewBinding(Pending_Activities_View target, View source) {
        this.target = target;

        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mMyTextView_Regular_NoActivities =
                Utils.findRequiredViewAsType(source, R.id.MyTextView_Regular_NoActivities, "field 'mMyTextView_Regular_NoActivities'", MyTextView_Regular.class);
    }

    @Override
    public void unbind() {
        Pending_Activities_View target = this.target;
        // unbind works only once: target is nulled, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mMyTextView_Regular_NoActivities = null;
    }
}
