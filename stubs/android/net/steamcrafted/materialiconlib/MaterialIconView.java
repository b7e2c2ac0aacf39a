// Stand-in for steamcrafted MaterialIconLib (not served): an ImageView whose icon is tinted by setColor.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
