/*
 * Text view that loads a font from the app's assets and applies it as soon as it is built,
 * whichever constructor is used.
 */
package Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView_Bold extends AppCompatTextView {
	Context context;

	public MyTextView_Bold(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		applyFont();
	}


	/**
	 * change font by your requirement
	 */

	private void applyFont() {
		// A new Typeface is read from the asset file for each view created.
		Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/etihad-altis-medium-regular.ttf");
		this.setTypeface(typeface);
	}

	public MyTextView_Bold(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		applyFont();
	}

	public MyTextView_Bold(Context context) {
		super(context);
		this.context = context;
		applyFont();
	}
}
