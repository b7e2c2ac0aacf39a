/*
 * Dialog button listener for buttons that should only close the dialog and do nothing else.
 */
package com.brarozo.OktaActivity.OktaActivityView;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Do nothing
      }
    }
