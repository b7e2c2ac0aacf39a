/*
 * Click handler that passes the string it was built with, filled by the services adapter with a
 * panel id, to that adapter's panel listener.
 */
package app.adapter;

import android.view.View;

class ServiceClickListener implements View.OnClickListener {
	private final String serviceName;
	private final ServicesAdapter owner;
	ServiceClickListener(ServicesAdapter owner, String serviceName) {
		this.owner = owner;
		this.serviceName = serviceName;
	}
	@Override
	public void onClick(View v) {
		owner.listener.onPanelClick(serviceName);
	}
}
