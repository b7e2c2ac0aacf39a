/*
 * An AutoCompleteTextView whose filtering ignores what was typed, so its adapter's filter always
 * gets an empty constraint. The constructors only pass their arguments on to the platform view.
 */
package Common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class CustomAutoCompleteView extends AutoCompleteTextView {

	public CustomAutoCompleteView(Context context) {
		super(context);
	}

	// Always filters with empty text, whatever the user typed.
	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		String filterText = "";
		super.performFiltering(filterText, keyCode);
	}

	public CustomAutoCompleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomAutoCompleteView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
}
