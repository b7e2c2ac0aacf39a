/*
 * Listener set on each gallery row's main layout; its onClick takes no action, so row taps do
 * nothing.
 */
package app.adapter;

import android.view.View;

class GalleryHolderClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;

    GalleryHolderClickListener(GalleryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
