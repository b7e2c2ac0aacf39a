/*
 * Shows lookup items as rows in a category popup. Each row's name text reports taps back to the
 * supplied `CategoryListener`. When the name text is tapped, a `CategoryClickListener` made for
 * that row passes the row's id, code and name to that listener. The adapter keeps no selection
 * state of its own.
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
import android.widget.TextView;

import app.lookup2.LookupItem;

import com.brarozo.R;

import listeners.CategoryListener;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private List<LookupItem> items;
    private Context context;
    /**
     * Package-private so `CategoryClickListener` can reach it through the adapter reference.
     */
    CategoryListener listener;


    public CategoryAdapter(Context contxt, List<LookupItem> rowItem, CategoryListener listener) {

        this.context = contxt;
        this.items = rowItem;
        this.listener = listener;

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
        // `indexOf` finds the first equal item, so duplicate items report the lower position.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent, so the layout's root size attributes are not taken from
            // the list.
            convertView = mInflater.inflate(R.layout.category_popup_lay, null);

        }
        // Read by position on every bind, since a recycled view may hold another row's data.
        final LookupItem rowItem = items.get(position);

        final String catId = rowItem.getId();
        final String catCode = rowItem.getCode();
        String catName = rowItem.getName();

        final LinearLayout LinearLayout_MainLay = (LinearLayout) convertView
                .findViewById(R.id.LinearLayout_MainLay);


        final ImageView ImageView_CheckBox = (ImageView) convertView
                .findViewById(R.id.ImageView_CheckBox);


        final TextView tv_cat_name = (MyTextView_Regular) convertView
                .findViewById(R.id.MyTextView_Regular_Cat_Name);


        // Only the name text is clickable here. The listener is rebuilt per bind so it carries
        // this row's values.
        tv_cat_name.setOnClickListener(new CategoryClickListener(this,catId,catCode,catName));

        if (position % 2 == 0) {
             LinearLayout_MainLay.setBackgroundResource(R.color.cat_color);
        } else {
           LinearLayout_MainLay.setBackgroundResource(R.color.cat_color);
        }

        // The name is set last, after the listener, on the same recycled view.
        tv_cat_name.setText(catName);
        return convertView;
    }


}
