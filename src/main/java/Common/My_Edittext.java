/*
 * EditText that switches to a fixed font from the app's assets in each constructor, and keeps the
 * platform font only in layout previews.
 */
package Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class My_Edittext extends EditText {


	public My_Edittext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}


	/**
	 * change font by your requirement
	 */

	private void applyFont() {
		// isInEditMode is true in the layout editor preview, where the asset font is skipped so
		// the preview still renders.
		if (!this.isInEditMode()) {
			Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Etihad-Altis-Book-Book.ttf");
			this.setTypeface(typeface);
		}
	}

	public My_Edittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public My_Edittext(Context context) {
		super(context);
		applyFont();
	}
}
