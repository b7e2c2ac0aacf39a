/*
 * List adapter for prescriptions that also supplies sticky section headers. Rows show the doctor
 * and diagnosis, and rows whose date plus time parse to the same instant share one header that
 * shows the formatted date and time. Theme colours are read once at construction and applied to
 * the separator, the details area and the header when they are set. Each position is its own view
 * type and its row is cached, so rows are built once and reused as is, while headers are inflated
 * fresh on every request.
 */
package app.adapter;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.theme.ColorPrefs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prescription.Prescription;

import com.brarozo.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private List<Prescription> items;

	Context context;
	
    private String separatorColor;
	
	private String headerColor;
	
	private String detailsColor;

	private String textColor;
	
	private String fontColor;
	
	private String highlightColor;

	private boolean enabled = true;
	
	// Rows are built once per position and kept, never recycled
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();

	private ArrayList<String> entries = new ArrayList<String>();
	
	public PrescriptionAdapter(Context context, List<Prescription> rows) {

		System.out.println("rowItem :" + rows.size());
		this.context = context;
		this.items = rows;
		loadColorSettings();
	}

	/**
	 * Turns a 24-hour "HH:mm:ss" time into 12-hour form, so "18:30:00" becomes "06:30 PM" in an
	 * English locale. Unparsable input gives an empty string, but null input is not caught.
	 */
	private String formatTime(String timeString) {

	    String sDate = "";
	    
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat newSdf = new SimpleDateFormat("hh:mm a");
		Date date;
		try {
			date = sdf.parse(timeString);

			sDate = newSdf.format(date);
			System.out.println(sDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return sDate;
		
		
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A cached row is returned without rebinding, so data changed after the row was first
		// shown stays hidden until the adapter is replaced.
		if(viewCache.containsKey(position))
		{
			return viewCache.get(position);
		}		

		final Prescription rowItem = (Prescription) getItem(position);

		final String prescriptionId = rowItem.getPrescriptionId();
		String test = rowItem.getDoctor();
		final String consultUrl = rowItem.getConsultUrl();
		final String medicine = rowItem.getDiagnosis();

		String doctor = "";
		String diagnosis = "";
		
		// An empty doctor or diagnosis is shown as "NA". Both values must be non-null, because
		// length() is called on them.
		if (test.length() == 0) {
			doctor = "NA";
		}
		else{
			doctor = test;
		}

		test = medicine;
		if (test.length() == 0) {
			diagnosis = "NA";
		}
		else{
			diagnosis = test;
		}
		
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = mInflater.inflate(R.layout.prescription_lay, null);

		final TextView docName = (MyTextView_Bold) convertView
				.findViewById(R.id.MyTextView_Bold_DocName);

		final TextView text = (MyTextView_Regular) convertView
				.findViewById(R.id.MyTextView_Regular_Diagnosis);

		final LinearLayout details = (LinearLayout) convertView.findViewById(R.id.LinearLayout_Details);	
		
		final LinearLayout saprator=(LinearLayout)convertView.findViewById(R.id.LinearLayout_Saprator);
		
		// Each colour is applied only when it is non-empty, and it must be a string
		// Color.parseColor accepts, or that call throws.
		if(null != separatorColor && !separatorColor.equalsIgnoreCase(""))
		{
			saprator.setBackgroundColor(Color.parseColor(separatorColor));
		}
		if(null != detailsColor && !detailsColor.equalsIgnoreCase(""))
		{
			details.setBackgroundColor(Color.parseColor(detailsColor));
		}

		
		// The click handler receives the whole prescription together with its consult link and id.
		details.setOnClickListener(new PdfClickListener(this, rowItem, consultUrl, prescriptionId));

		docName.setText(doctor);
		text.setText(diagnosis);
		
		viewCache.put(position, convertView);

		return convertView;
	}

	@Override
	public int getViewTypeCount() {

		return getCount();
	}

	/**
	 * The separator takes the top bar colour, the details area the positive button colour and the
	 * header the light theme colour; the other colours are only stored.
	 */
	private void loadColorSettings() {
		
		separatorColor = ColorPrefs.getTopBarColor(context);
		
		separatorColor = ColorPrefs.getTopBarColor(context);
			
		textColor = ColorPrefs.getDarkThemeColor(context);
		
		fontColor = ColorPrefs.getMediumThemeColor(context);
		
		headerColor = ColorPrefs.getLightThemeColor(context);
		
		highlightColor = ColorPrefs.getNegativeButtonColor(context);
		
		detailsColor = ColorPrefs.getPositiveButtonColor(context);
	}

	/**
	 * Builds the header for the row at this position from that row's own date and time. It
	 * inflates a new view each time instead of reusing convertView and tints the calendar and
	 * clock icons white.
	 */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) 
	{
		final Prescription rowItem = (Prescription) getItem(position);
	
		String date = formatDate(rowItem.getDate());
		
		String time = formatTime(rowItem.getTime());
		
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = mInflater.inflate(R.layout.prescription_header, null);
		
		final ImageView calander = (ImageView) convertView
				.findViewById(R.id.ImageView_calander);
		
		final ImageView clock = (ImageView) convertView
				.findViewById(R.id.ImageView_Time);
		
		calander.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		clock.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		
		final TextView prescriptionDate = (MyTextView_Regular) convertView
				.findViewById(R.id.MyTextView_Regular_Date);

		final TextView prescriptionTime = (MyTextView_Regular) convertView
				.findViewById(R.id.MyTextView_Regular_Time);
		
		final LinearLayout header = (LinearLayout) convertView
				.findViewById(R.id.LinearLayout_Header);
		
		if(null != headerColor && !headerColor.equalsIgnoreCase(""))
		{
			header.setBackgroundColor(Color.parseColor(headerColor));
		}		
		
		prescriptionDate.setText(date);
		prescriptionTime.setText(time);
		
		return convertView;
	}

	// Rows sharing the same date and time fall under one header
	@Override
	public long getHeaderId(int position) 
	{
		// The id is the epoch milliseconds of the "yyyy-MM-dd" date and the "HH:mm:ss" time joined
		// by a space. If that string fails to parse, including when either part is null, the id
		// stays 0, so all such rows share one header.
		long headerId=0;
		
		final Prescription rowItem = (Prescription) getItem(position);
		String date = rowItem.getDate();
		String time = rowItem.getTime();
		
		String dateAsString = date+" "+time;
		
	    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    
	    try {	    	
	    	Date dateTime = f.parse(dateAsString);
	    	
	    	headerId = dateTime.getTime();
	    	
	    } catch (Exception e) {
	       
	    }
		
		return headerId;
	}
	
	/**
	 * Reformats a "yyyy-MM-dd" date as "MMM dd,yyyy", with no space after the comma; unparsable
	 * input gives an empty string.
	 */
	private String formatDate(String dateString) {
	
			String sDate = "";
		
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat newSdf = new SimpleDateFormat("MMM dd,yyyy");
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
	
	/**
	 * Returning the position pairs with getViewTypeCount so that each row keeps its own type,
	 * which the view cache depends on.
	 */
	@Override
	public int getItemViewType(int position) {
		
		return position;
	}
	
}
