/*
 * Lists medicines to pick from, one name per row with a radio icon, on alternating backgrounds.
 * Rows are recycled through convertView. Each bind attaches a MedicationSelectListener that holds
 * that row's item and views, and it marks the row and reports the choice when tapped.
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

import app.schedule.MedicationScheduleItem;

import com.brarozo.R;

import java.util.List;

public class MedicationListAdapter extends BaseAdapter {

	Context context;
	List<MedicationScheduleItem> items;

	public MedicationListAdapter(Context context, List<MedicationScheduleItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items.indexOf(getItem(position));
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View myView;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			myView = inflater.inflate(R.layout.medications_list_layout, null);
		} else {
			myView = convertView;
		}

		MedicationScheduleItem medicienName = items.get(position);

		String IDString = medicienName.getId();
		String packageCode = medicienName.getMdcnCode();
		String Medician_Name = medicienName.getMdcnName();
			
		LinearLayout LinearLayout_MainLay = (LinearLayout) myView.findViewById(R.id.LinearLayout_MainLay);
		ImageView ImageView_Radio = (ImageView) myView.findViewById(R.id.ImageView_Radio);	
		MyTextView_Regular MyTextView_Regular_MedicationName = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_MedicationName);		

		// A fresh listener on every bind keeps the captured item and views in step with the
		// position a recycled row now shows.
		LinearLayout_MainLay.setOnClickListener(new MedicationSelectListener(this, MyTextView_Regular_MedicationName, medicienName, ImageView_Radio, LinearLayout_MainLay));		

		// alternate row colours
		if ((position % 2) == 0) {
			LinearLayout_MainLay.setBackgroundResource(R.color.white);
		} else {
			LinearLayout_MainLay.setBackgroundResource(R.color.cat_color);
		}

		MyTextView_Regular_MedicationName.setText(Medician_Name);

		return myView;
	}

}
