/*
 * Shows patient members as rows with photo, name, user id, email, phone and address. Each
 * position's row is built once from member_lay and kept in viewCache. Because every position is
 * its own view type, the list never offers one member's row for another. An empty email or address
 * shows as "NA", and the photo loads through Glide.
 */
package app.adapter;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.patient.PatientInfo;

import com.brarozo.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;

public class MemberAdapter extends BaseAdapter {

	private List<PatientInfo> items;

	private Context context;

	private boolean enabled = true;
	/**
	 * Rows are keyed by position and never removed here, so a position returns its first row even
	 * if the items change later.
	 */
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();
	private ArrayList<String> stringItems = new ArrayList<String>();
	private String primary_patientUserId = "";

	public MemberAdapter(Context context, List<PatientInfo> items, String currentUserId) {
		System.out.println("rowItem :" + items.size());
		this.context = context;
		this.items = items;
		this.primary_patientUserId = currentUserId;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (viewCache.containsKey(position)) {
			return viewCache.get(position);
		}
		
		String address = "", city = "", state = "", country = "", zipcode = "";
		String patientName, email, phone, photoUrl, patientUserId, recordId;
		
		PatientInfo patientInfo = items.get(position);

		recordId = patientInfo.getRecordId();
		patientUserId = patientInfo.getPatientUserId();
		
		patientName = patientInfo.getFirstName();
		String lastName = patientInfo.getLastName();

		email = patientInfo.getEmail();
		
		// An empty email is shown as "NA", while the phone is shown as given, even when it is
		// empty.
		if(email.length() == 0) {
			email ="NA"; 
		}
		
		phone = patientInfo.getPhone();
		photoUrl = patientInfo.getPhoto();
		address = patientInfo.getAddress();
		city = patientInfo.getCity();
		state = patientInfo.getState();
		country = patientInfo.getCountry();
		zipcode = patientInfo.getZipCode();

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View myView = mInflater.inflate(R.layout.member_lay, null);
		
		CircularImageView circularImageView_UserPic = (CircularImageView) myView.findViewById(R.id.circularImageView_UserPic);
		MyTextView_Bold myTextView_Bold_UserName = (MyTextView_Bold) myView.findViewById(R.id.MyTextView_Bold_UserName);
		MyTextView_Regular MyTextView_Regular_EmaiID = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_EmaiID);
		MyTextView_Regular MyTextView_Regular_PhoneNo = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_PhoneNo);
		MyTextView_Regular MyTextView_Regular_DefaultAddress = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_DefaultAddress);

		// For example, first name "A", last name "B" and user id "7" give "A B (7)".
		myTextView_Bold_UserName.setText(patientName + " " + lastName + " (" + patientUserId + ")");

		MyTextView_Regular_EmaiID.setText(email);
		
		MyTextView_Regular_PhoneNo.setText(phone);

		// Only the address decides the "NA" case. With an address, the rest fills three lines:
		// "address, city", "state country" and "zipcode", even when some of those parts are empty.
		if (address.length() == 0) {
			MyTextView_Regular_DefaultAddress.setText("NA");
		} else {
			MyTextView_Regular_DefaultAddress.setText(address + ", " + city + "\n" + state + " " + country +  "\n" + zipcode);
		}
				
		// With an empty url, the view keeps the image from the layout. Otherwise Glide loads the
		// photo asynchronously and shows profile_icon while loading and on failure. The catch
		// covers only exceptions thrown while the request is set up.
		if (photoUrl.length() > 0) {
			try {
				Glide.with(context).load(photoUrl)
						.placeholder(R.drawable.profile_icon).error(R.drawable.profile_icon).into(circularImageView_UserPic);		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		viewCache.put(position, myView);
		return myView;
	}

	/**
	 * Together with getItemViewType, this makes each position its own view type, which the cached
	 * rows rely on.
	 */
	@Override
	public int getViewTypeCount() {
		return getCount();
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

}
