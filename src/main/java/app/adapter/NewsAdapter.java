/*
 * Recycler adapter for news items. Each bound row shows the item's header label and detail text,
 * plus a date line built from its timestamp. The timestamp goes through formatDay for a relative
 * or calendar day and through formatTime for a clock time, and the two results are joined with a
 * space. A click on the row hands the header and detail text to the listener given at
 * construction, through NewsItemClickListener.
 */
package app.adapter;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.news.NewsItem;

import com.brarozo.R;

import listeners.NewsItemListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

	NewsItemListener listener;
	private Context context;
	private List<NewsItem> items;

	public NewsAdapter(Context context, List<NewsItem> items, NewsItemListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" string and reformats it as a 12-hour time, so a time part of
	 * "14:05:00" becomes "02:05 PM" in an English locale. Any parse failure, including null input,
	 * yields an empty string.
	 */
	private String formatTime(String dateTime) {
	    String time = "";
	    try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat newSdf = new SimpleDateFormat("hh:mm a");
			Date date = sdf.parse(dateTime);
			time = newSdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(NewsViewHolder holder, int position) {
		NewsItem item = items.get(position);
		String id = item.getItemId();
		String heading = item.getItemId();
		String header = item.getHeaderLabel();
		String news = item.getDetail();
		String dateTime = item.getNewsDateTime();
		holder.headingView.setText(header);
		holder.newsView.setText(news);
		String day = formatDay(dateTime);
		String time = formatTime(dateTime);
		// If either part fails it comes back empty, which leaves just the other part beside the
		// space, e.g. " 02:05 PM".
		holder.dateView.setText(day + " " + time);
		// The listener reads the adapter's listener field at click time, so replacing that field
		// also affects rows already bound.
		holder.mainLayout.setOnClickListener(new NewsItemClickListener(this, header, news));
	}

	@Override
	public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_lay, parent, false);
		return new NewsViewHolder(itemView);
	}

	class NewsViewHolder extends RecyclerView.ViewHolder {
		public MyTextView_Bold headingView;
		public MyTextView_Regular newsView;
		public MyTextView_Regular dateView;
		public LinearLayout mainLayout;
		public NewsViewHolder(View view) {
			super(view);
			mainLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_MainLay);
			headingView = (MyTextView_Bold) view.findViewById(R.id.MyTextView_Bold_Heading);
			newsView = (MyTextView_Regular) view.findViewById(R.id.MyTextView_Regular_News);
			dateView = (MyTextView_Regular) view.findViewById(R.id.MyTextView_Regular_Date);
		}
	}

	/**
	 * Only the date part is read: parse(String) stops after "yyyy-MM-dd" and ignores the trailing
	 * time, so full timestamps work here.
	 */
	public String formatDay(String datestr) {
		String day = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			Calendar yourDate = Calendar.getInstance();
			yourDate.setTime(sdf1.parse(datestr));
			Calendar today = Calendar.getInstance();
			Calendar yesterday = Calendar.getInstance();
			// Yesterday is found by rolling a calendar back one day and then comparing its own
			// year and day of year, so the first day of a year still matches the last day of the
			// previous one.
			yesterday.add(Calendar.DAY_OF_YEAR, -1);
			if (today.get(Calendar.YEAR) == yourDate.get(Calendar.YEAR)
					&& today.get(Calendar.DAY_OF_YEAR) == yourDate.get(Calendar.DAY_OF_YEAR)) {
				day = "TODAY";
			} else if (yesterday.get(Calendar.YEAR) == yourDate.get(Calendar.YEAR)
					&& yesterday.get(Calendar.DAY_OF_YEAR) == yourDate.get(Calendar.DAY_OF_YEAR)) {
				day = "YESTERDAY";
			} else if (today.get(Calendar.YEAR) == yourDate.get(Calendar.YEAR)) {
				// Other days, whether in this year or earlier, are shown as "MMM dd, yyyy". A
				// parse failure or null input is swallowed and yields an empty string.
				day = DateFormat.format("MMM dd, yyyy", yourDate).toString();
			} else {
				day = DateFormat.format("MMM dd, yyyy", yourDate).toString();
			}
		} catch (Exception e) {
		}
		return day;
	}

}
