/*
 * Click handler that opens the in-app browser activity from the owning adapter's activity, with
 * the link in the "OpenURL" extra. A null, empty or whitespace-only link makes the click do
 * nothing.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.brarozo.InAppBrowser.InAppBrowser;

class OpenUrlClickListener implements View.OnClickListener {
	private final NotificationAdapter owner;
	private final String url;
	OpenUrlClickListener(NotificationAdapter owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	public void onClick(View view) {
		if (null != url && !url.trim().equalsIgnoreCase("")) {
			Intent intent = new Intent(owner.activity, InAppBrowser.class);
			intent.putExtra("OpenURL", url);
			owner.activity.startActivity(intent);
		}
	}
}
