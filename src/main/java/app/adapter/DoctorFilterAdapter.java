/*
 * Lists specialities as checkbox filter rows for the find-doctor screen. The checked state is kept
 * in the static `Find_Doc_Screen.selectedFilterIds`. Each bind reads that collection to set the
 * box. `DoctorFilterCheckListener` on the row and `DoctorFilterSyncListener` on the box both write
 * to it, so the same collection is shared across the adapter, both listeners and the screen.
 */
package app.adapter;

import Common.MyTextView_Regular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.speciality.Speciality;

import com.brarozo.Find_Doc_Screen;
import com.brarozo.R;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class DoctorFilterAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, so the adapter shares the caller's list rather than a
     * copy.
     */
    private List<Speciality> items = new ArrayList<Speciality>();
    Context context;

    public DoctorFilterAdapter(Context context, List<Speciality> rowItem) {
        // Dereferences the list, so a null list fails at construction.
        System.out.println("rowItem :"
                + rowItem.size());
        this.context = context;
        this.items = rowItem;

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
        // Equal specialities share the index of the first match, because `indexOf` stops there.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = mInflater.inflate(R.layout.filter_lay, null);

        }
        final Speciality rowItem = items.get(position);

        final String catId = rowItem.getSpecialityId();
        String catName = rowItem.getName();

        final CheckBox checkBox = (CheckBox) convertView
                .findViewById(R.id.CheckBox_SelectProduct);


        // The box is set on every bind in both branches. Otherwise a recycled row could keep
        // another speciality's tick.
        if (Find_Doc_Screen.selectedFilterIds.contains(catId)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        final TextView tv_name = (MyTextView_Regular) convertView
                .findViewById(R.id.MyTextView_Regular_Value);


        final LinearLayout LinearLayout_MainLay = (LinearLayout) convertView
                .findViewById(R.id.LinearLayout_MainLay);

        // Both listeners are made fresh per bind so they act on this row's speciality and this
        // view's checkbox.
        LinearLayout_MainLay.setOnClickListener(new DoctorFilterCheckListener(this, checkBox, rowItem));

        checkBox.setOnClickListener(new DoctorFilterSyncListener(this, checkBox, rowItem));

        tv_name.setText(catName);
        return convertView;
    }


}
