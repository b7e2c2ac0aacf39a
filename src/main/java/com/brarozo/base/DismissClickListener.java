/*
 * Click listener that closes the dialog it was built with; it stores the fragment as well, but
 * onClick uses only the dialog.
 */
package com.brarozo.base;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener{

    final BaseFragment outer;
    final Dialog dialog;

    DismissClickListener(BaseFragment baseFragment , Dialog dialog) {
        this.outer = baseFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
