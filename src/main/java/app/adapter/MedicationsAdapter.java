/*
 * List adapter over medications that reuses recycled rows and shows each medication's name with
 * alternating row shading. It attaches a MedicationClickListener carrying the row's widgets and
 * item, so that a click can highlight that row and report the choice.
 */
package app.adapter;

import Common.MyTextView_Regular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.medication.Medication;

import com.brarozo.R;

import java.util.List;

public class MedicationsAdapter extends BaseAdapter {
	List<Medication> items;
	Context context;
	public MedicationsAdapter(Context context, List<Medication> rows) {
		this.context = context;
		this.items = rows;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int i) {
		return items.get(i);
	}
	@Override
	public long getItemId(int i) {
		// indexOf returns the index of the first equal element, so duplicates share the earlier
		// id; for example, if items 0 and 3 are equal, both get 0.
		int position = items.indexOf(getItem(i));
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.medications_list_layout, null);
		}
		final Medication rowItem = (Medication) getItem(position);
		final String id = rowItem.getId();
		final String name = rowItem.getName();
		final LinearLayout medicationLayout = (LinearLayout) convertView.findViewById(R.id.LinearLayout_MainLay);
		final ImageView radio = (ImageView) convertView.findViewById(R.id.ImageView_Radio);
		final MyTextView_Regular medicationName = (MyTextView_Regular) convertView.findViewById(R.id.MyTextView_Regular_MedicationName);
		// A new listener is set on every bind so that a recycled row never reports the medication
		// it showed before.
		medicationLayout.setOnClickListener(new MedicationClickListener(this, medicationName, rowItem, radio, medicationLayout));
		// Even positions (0, 2, ...) get the shaded colour and odd ones white. Because this runs
		// on every bind, it also replaces any selection highlight left on a rebound row.
		if (position % 2 == 0) {
			medicationLayout.setBackgroundResource(R.color.cat_color);
		} else {
			medicationLayout.setBackgroundResource(R.color.white);
		}
		medicationName.setText(name);
		return convertView;
	}
}
