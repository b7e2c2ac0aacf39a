/*
 * Binds lab investigations to rows under sticky section headers. getView builds one row per
 * position from investigation_lay and fills it with the report's doctor, lab, test, remarks,
 * specimen number and reformatted date and time. It then stores the row in viewCache, and later
 * calls for that position return the stored row. getHeaderId groups rows by their numeric section
 * key, and getHeaderView draws a header labelled with a lab name. loadSettings reads the theme
 * colours once, in the constructor, and every row built afterwards shares them.
 */
package app.adapter;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.theme.ColorPrefs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.investigations.Investigation;

import com.brarozo.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import androidx.core.graphics.drawable.DrawableCompat;

public class InvestigationAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private List<Investigation> items;

	Context context;

	private String accentColor;
	private String secondaryColor;
	private String dateColor;
	private String labelColor;
	private String headerColor;
	private String textColor;
	private String cardBackground;
	private String sectionHeaderColor;
	private String tintColor;

	private boolean enabled = true;
	/**
	 * Rows are keyed by list position, and nothing in this class removes an entry, so a position
	 * keeps the row first built for it for as long as the adapter lives.
	 */
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();
	private ArrayList<String> stringItems = new ArrayList<String>();

	public InvestigationAdapter(Context context, List<Investigation> items) {
		System.out.println("rowItem :" + items.size());
		this.context = context;
		this.items = items;
		loadSettings();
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
		// indexOf returns the first position holding an equal item, so the id is the position
		// itself unless an earlier entry compares equal.
		return items.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A cached row is returned as it is and convertView is never reused. This works because every
		// position has its own view type (see getItemViewType).
		if (viewCache.containsKey(position)) {
			return viewCache.get(position);
		}
		
		String url;
		
		Investigation investigation = items.get(position);	
		
		String docId = investigation.getDocId();
		String testName = investigation.getTestName();
		String labName = investigation.getLabName();
		String displayFlag = investigation.getDisplayFlag();
		String doctorName = investigation.getDoctorName();
		String date = investigation.getDate();
		String time = investigation.getTime();
		String remarks = investigation.getRemarks();
		String specimenNo = investigation.getSpecimenNo();
		
		url = investigation.getUrl();
		
		// Both helpers return an empty string when the text doesn't match their pattern, so a bad
		// value shows as a blank label rather than failing the row.
		String investigationDate= formatDate(date);
		String investigationTime = formatTime(time);

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root layout parameters of investigation_lay are not applied.
		// Every position not yet cached gets a freshly inflated row.
		View myView = mInflater.inflate(R.layout.investigation_lay, null);
		MyTextView_Regular myTextView_Date = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_Date);
		MyTextView_Regular myTextView_Time = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_Time);
		MyTextView_Bold myTextView_Bold_DocName = (MyTextView_Bold) myView.findViewById(R.id.MyTextView_Bold_DocName);
		MyTextView_Bold myTextView_Bold_Lab = (MyTextView_Bold) myView.findViewById(R.id.MyTextView_Bold_Lab);
		MyTextView_Regular myTextView_Regular_Remarks = (MyTextView_Regular) myView
				.findViewById(R.id.MyTextView_Regular_Remarks);
		MyTextView_Regular myTextView_Regular_SpecificationNo = (MyTextView_Regular) myView
				.findViewById(R.id.MyTextView_Regular_SpecificationNo);
		MyTextView_Bold myTextView_Regular_Test_name = (MyTextView_Bold) myView.findViewById(R.id.MyTextView_Regular_Test_name);
		ImageView ImageView_calander = (ImageView) myView.findViewById(R.id.ImageView_calander);
		ImageView ImageView_Time = (ImageView) myView.findViewById(R.id.ImageView_Time);
		
		// These tints are fixed colours, not theme colours: the calendar icon is drawn black and
		// the clock icon white, over the icon's own pixels (SRC_ATOP).
		ImageView_calander.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_ATOP);
		ImageView_Time.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
		
		// Reports flagged "R" hide the specimen number. INVISIBLE keeps its space, so the row
		// keeps the same height as other reports.
		if(displayFlag.equalsIgnoreCase("R"))
		{
			myTextView_Regular_SpecificationNo.setVisibility(View.INVISIBLE);
		}
		
		LinearLayout LinearLayout_Header = (LinearLayout) myView.findViewById(R.id.LinearLayout_Header);
		LinearLayout LinearLayout_Saprator = (LinearLayout) myView.findViewById(R.id.LinearLayout_Saprator);
		LinearLayout LinearLayout_Details = (LinearLayout) myView.findViewById(R.id.LinearLayout_Details);

		// The colour strings are checked only for null and empty. Color.parseColor throws
		// IllegalArgumentException for any text it can't read as a colour.
		if (accentColor != null && !accentColor.equalsIgnoreCase("")) {
				LinearLayout_Saprator.setBackgroundColor(Color.parseColor(accentColor));
				myTextView_Regular_SpecificationNo.setTextColor(Color.parseColor(accentColor));
		}

		// Only whether this colour is set matters: the detail block gets the round_black_boarder
		// drawable whatever the value is.
		if (cardBackground != null && !cardBackground.equalsIgnoreCase("")) {
			LinearLayout_Details.setBackground(DrawableCompat
					.wrap(AppCompatResources.getDrawable(context, R.drawable.round_black_boarder)));
		}

		if (headerColor != null && !headerColor.equalsIgnoreCase("")) {
		}
		
		// Tapping the detail block hands this report's url and docId to PdfOpenClickListener.
		LinearLayout_Details.setOnClickListener(new PdfOpenClickListener(this, url, docId));

		myTextView_Bold_DocName.setText(doctorName);
		myTextView_Bold_Lab.setText(labName);
		myTextView_Regular_Remarks.setText(remarks);
		myTextView_Regular_SpecificationNo.setText("Specimen no: " + specimenNo);
		myTextView_Regular_Test_name.setText(testName);
		myTextView_Date.setText(investigationDate);
		myTextView_Time.setText(investigationTime);		
	
		viewCache.put(position, myView);
		return myView;
	} 

	/**
	 * Together with getItemViewType returning the position, every row is its own view type. The
	 * list therefore never offers one position's view as convertView for another, which is what
	 * lets the cached rows be returned as they are.
	 */
	@Override
	public int getViewTypeCount() {
		return getCount();
	}

	private void loadSettings() {
		
		// The colours are read only here. A later change in ColorPrefs reaches only adapters
		// constructed after it.
		accentColor = ColorPrefs.getTopBarColor(context);
		secondaryColor = ColorPrefs.getNegativeButtonColor(context);
		dateColor = ColorPrefs.getTopBarColor(context);
		tintColor = ColorPrefs.getDarkThemeColor(context);
		labelColor = ColorPrefs.getNewDarkColor(context);
		headerColor = ColorPrefs.getLightThemeColor(context);
		textColor = ColorPrefs.getNegativeButtonColor(context);
		cardBackground = ColorPrefs.getPositiveButtonColor(context);
		sectionHeaderColor = ColorPrefs.getTopBarColor(context);
	}
	
	/**
	 * Reads a 24-hour "HH:mm:ss" string, so "14:30:00" becomes "02:30 PM". The AM/PM text follows
	 * the device's default locale.
	 */
	private String formatTime(String dateStr) {

		String app_formattedTime = "";
		DateFormat originalFormat = new SimpleDateFormat("HH:mm:ss");
		DateFormat targetFormat = new SimpleDateFormat("hh:mm a");

		try {
			Date date = originalFormat.parse(dateStr);
			app_formattedTime = targetFormat.format(date);

			System.out.println(app_formattedTime);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return app_formattedTime;
	}

	
	/**
	 * Turns "yyyy-MM-dd" into "MMM dd,yyyy". The month becomes its short name in the default
	 * locale, and the comma has no space after it. Only the leading part of the text has to match,
	 * so trailing text such as a time is ignored. Text that doesn't parse prints a stack trace and
	 * gives an empty string.
	 */
	private String formatDate(String dateStr) {

		String app_formattedMonthName = "";
		DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
		DateFormat targetFormat = new SimpleDateFormat("MMM dd,yyyy");

		try {
			Date date = originalFormat.parse(dateStr);
			app_formattedMonthName = targetFormat.format(date);

			System.out.println(app_formattedMonthName);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return app_formattedMonthName;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		View myView;
		
		Investigation investigation = items.get(position);
		String labName = investigation.getLabName();
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The header is inflated anew on every call, and convertView is not reused.
		myView = mInflater.inflate(R.layout.medical_records_header, null);

		MyTextView_Regular myTextView_Regular_Header = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_Header);
		LinearLayout LinearLayout_Header = (LinearLayout) myView.findViewById(R.id.LinearLayout_Header);

		if (sectionHeaderColor != null && !sectionHeaderColor.equalsIgnoreCase("")) {
			LinearLayout_Header.setBackgroundColor(Color.parseColor(sectionHeaderColor));
		}

		LinearLayout_Header.setBackgroundColor(ContextCompat.getColor(context, R.color.appointment_headerColor));
		myTextView_Regular_Header.setTextColor(ContextCompat.getColor(context, R.color.gray));		
		// The label is the lab name of the row the list asks about. Grouping is by section key,
		// not lab name, so rows under one header may carry other lab names.
		myTextView_Regular_Header.setText(labName);
		
		return myView;
	}

	@Override
	public long getHeaderId(int position) {
		Investigation investigation = items.get(position);	
		
		String newDateStr = investigation.getSectionKey();
		
		// Neighbouring rows with equal ids share one sticky header, so the section key alone
		// decides the grouping. For example, key "202" gives id 202, while a null key or "abc"
		// gives 0 and joins the other unparseable rows.
		long key = 0;
		
		// a key that is not numeric falls back to header id 0
		try {
			key = Long.parseLong(newDateStr);
		}catch(Exception ex) {}
		return key;
	}

}
