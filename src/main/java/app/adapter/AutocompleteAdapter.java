/*
 * Array adapter for autocomplete suggestions. It renders each one into a row inflated from the
 * given layout and fills the row's suggestion text view from the same array the base adapter
 * counts, so every position it is asked for is in range.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarozo.R;

public class AutocompleteAdapter extends ArrayAdapter<String>{

	final String tag = "AutocompleteCustomArrayAdapter.java";
	Context context;
	int layoutId;
	String[] suggestions = null;

	public AutocompleteAdapter(Context context, int layoutResourceId, String[] suggestions) {
		super(context, layoutResourceId, suggestions);
		this.layoutId = layoutResourceId;
		this.context = context;
		this.suggestions = suggestions;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// A recycled row is reused as is; only a missing row is inflated, and it is inflated
			// without a parent.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(layoutId, null);
			}
			String suggestion = suggestions[position];
			TextView suggestedText = (TextView) convertView.findViewById(R.id.Textview_Suggestion);
			suggestedText.setText(suggestion);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
