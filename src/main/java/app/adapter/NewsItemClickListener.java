/*
 * Click handler that forwards the two strings it was built with to the owning NewsAdapter's
 * listener, reading that field when the click happens.
 */
package app.adapter;

import android.view.View;

class NewsItemClickListener implements View.OnClickListener {
	private final NewsAdapter owner;
	private final String title;
	private final String url;
	NewsItemClickListener(NewsAdapter owner, String title, String url) {
		this.owner = owner;
		this.title = title;
		this.url = url;
	}
	@Override
	public void onClick(View view) {
		owner.listener.onNewsItemClick(title, url);
	}
}
