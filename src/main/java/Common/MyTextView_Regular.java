/*
 * Text view that applies a fixed font from the app's assets in each of its constructors. It keeps
 * the construction Context in its own field as well as the one the view holds.
 */
package Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView_Regular extends AppCompatTextView {
	Context context;
	public MyTextView_Regular(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		applyFont();
	}


	/**
	 * change font by your requirement
	 */

	private void applyFont() {
		AppUtils.getTypeface(context,AppUtils.FontType.FONT_REGULAR);
		// The font is read from assets again each time a view is built.
		Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Etihad-Altis-Book-Book.ttf");
		this.setTypeface(typeface);
	}

	public MyTextView_Regular(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		applyFont();
	}

	public MyTextView_Regular(Context context) {
		super(context);
		this.context = context;
		applyFont();
	}
}
