/*
 * Dialog button handler whose click adds nothing beyond what the dialog itself does; it holds its
 * owning appointments adapter.
 */
package app.adapter;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final AppointmentsAdapter owner;
	NoOpDialogClickListener(AppointmentsAdapter owner) {
		this.owner = owner;
	}
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
