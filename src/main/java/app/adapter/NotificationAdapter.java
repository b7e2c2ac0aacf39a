/*
 * List adapter for push notifications. Each row parses its item's payload as JSON into a
 * PushMessage, shows the message text and a reformatted date, and on click opens the message's
 * link in the in-app browser. Colours are read from the theme preferences once, at construction.
 * Every position gets its own view type and its built row is cached by position, so rows are
 * inflated once and never recycled.
 */
package app.adapter;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.theme.ColorPrefs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.push.PushItem;
import app.push.PushMessage;

import com.brarozo.R;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAdapter extends BaseAdapter {

	private List<PushItem> items;

	Activity activity;
	
	private int accentColor;
	private String dateColor;
	private String fontName;
	private String packageName;
	// Rows are built once per position and kept, never recycled
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();

	public NotificationAdapter(Activity activity, List<PushItem> rows) {

		System.out.println("rowItem :" + rows.size());
		this.activity = activity;
		this.items = rows;
		
		packageName = activity.getPackageName();
		
		// Colours are read here, so a top bar colour that Color.parseColor cannot read makes
		// construction throw.
		loadSettings();
	}
	
	/**
	 * A payload sent escaped ({\"message\":...}) loses one level of escaping before parsing, so
	 * escaped quotes become plain JSON and a quote inside the message stays a quote. An empty
	 * payload gives an empty PushMessage.
	 */
	private PushMessage parseDetails(String details) {

		PushMessage subscriptionDetails = new PushMessage();

		Gson gson = new Gson();
		if (details.startsWith("{\\\"")) {
			details = gson.fromJson("\"" + details + "\"", String.class);
		}
		PushMessage parsed = gson.fromJson(details, PushMessage.class);
		if (parsed != null) {
			subscriptionDetails = parsed;
		}

		return subscriptionDetails;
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

		int position = items.indexOf(getItem(i));
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{		
		// A cached row is returned as is. Later changes to the list item at that position do not
		// show unless a new adapter is set.
		if(viewCache.containsKey(position))
		{
			return viewCache.get(position);
		}	
		
		PushItem notif = items.get(position);
		
		String date = notif.getDate();
		String details = notif.getPayload();
		
		// Trimming comes first so that the escaped-payload check in parseDetails sees the leading
		// brace; a null payload throws here.
		details = details.trim();
		
		PushMessage push = parseDetails(details);
		
		String message = push.getMessage();
		
		message = AppUtils.nullSafe(message);
		
		LayoutInflater mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = mInflater.inflate(R.layout.notification_lay, null);
		
		final TextView msg = (MyTextView_Regular) convertView
				.findViewById(R.id.MyTextView_Regular_Msg);

		final TextView dateText = (MyTextView_Regular) convertView
				.findViewById(R.id.MyTextView_Regular_Date);
		
		final LinearLayout item = (LinearLayout) convertView.findViewById(R.id.LinearLayout_MainLay);
		
		// The date colour is applied only when it is non-empty, and it must be a string
		// Color.parseColor accepts, such as "#RRGGBB".
		if(null != dateColor && !dateColor.equalsIgnoreCase("")){
			dateText.setTextColor(Color.parseColor(dateColor));
		}
		
		// Raw dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "dd MMM yyyy"; an unparsable
		// date shows as empty.
		date = formatDate(date);
		dateText.setText(date);
		
		msg.setText(message);
		
		String url = push.getPushUrl();
		url = AppUtils.nullSafe(url);
		
		if(null != url && !url.equalsIgnoreCase("")){			
			
		}		
		
		// The listener gets the link even when it is blank; OpenUrlClickListener then ignores the
		// click.
		item.setOnClickListener(new OpenUrlClickListener(this, url));		
				
		viewCache.put(position, convertView);
		
		return convertView;
	}

	/**
	 * Gives one view type per row, paired with getItemViewType returning the position. The list
	 * therefore never hands one position's row to another, which is what lets the cache keep rows.
	 */
	@Override
	public int getViewTypeCount() {

		return getCount();
	}
	
	private void loadSettings()
	{
		dateColor = ColorPrefs.getTopBarColor(activity);
		ColorPrefs.getDarkThemeColor(activity);
		accentColor=Color.parseColor(ColorPrefs.getTopBarColor(activity));
		fontName = ColorPrefs.getLightThemeColor(activity);	
	}


	/**
	 * Only ParseException is caught, so a null date string still throws.
	 */
	private String formatDate(String dateString) {
		
		String sDate = "";
	
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat newSdf = new SimpleDateFormat("dd MMM yyyy");
		Date date;
		try {
			date = sdf.parse(dateString);
			
			sDate = newSdf.format(date);
			System.out.println(sDate);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}		
		
		return sDate;
	}	
	
	@Override
	public int getItemViewType(int position) {
		
		return position;
	}
}
