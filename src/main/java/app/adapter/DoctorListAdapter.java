/*
 * Builds a doctor list for a sticky-header ListView. Each row shows name, education, phone,
 * languages and photo, and tapping it opens the doctor's detail screen through DoctorDetailClick.
 * Rows are built once per position and kept in viewCache. Headers group doctors by speciality:
 * getHeaderId looks the speciality name up in ClinicDatabase to get a numeric id, and
 * getHeaderView shows the name itself.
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

import app.database.ClinicDatabase;
import app.doctor.Doctor;

import com.brarozo.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;

public class DoctorListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private boolean showHeaders = true;
    private List<Doctor> doctors;
    private String fontColor;
    private String headerTextColor;
    private String buttonColor;
    private String borderColor;
    private String iconColor;
    private ArrayList<String> sectionNames = new ArrayList();
    /**
     * Package-private so that DoctorDetailClick can start the detail activity from it.
     */
    Context context;
    private ClinicDatabase dbHelper;
    private Map<Integer, View> viewCache = new HashMap<>();

    /**
     * Theme colors are read once here, and rows built later keep them.
     */
    public DoctorListAdapter(Context context, List<Doctor> listItems, ClinicDatabase helper) {
        System.out.println("rowItem :" + listItems.size());
        this.context = context;
        this.doctors = listItems;
        this.dbHelper = helper;
        this.fontColor = ColorPrefs.getTopBarColor(context);
        this.headerTextColor = ColorPrefs.getDarkThemeColor(context);
        this.buttonColor = ColorPrefs.getMediumThemeColor(context);
        this.borderColor = ColorPrefs.getLightThemeColor(context);
        this.iconColor = ColorPrefs.getSecondaryDarkColor(context);
    }

    @Override
    public int getCount() {
        return this.doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return this.doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.doctors.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cached row is returned as it is, so changes made to a doctor after its row was first
        // built don't show.
        if (this.viewCache.containsKey(position)) {
            return this.viewCache.get(position);
        }
        Doctor rowItem = this.doctors.get(position);
        String doctorName = rowItem.getDoctorName();
        // An empty name, education, phone or languages value shows as "NA". These getters must not
        // return null, since length() is called on each result.
        if (doctorName.length() == 0) {
            doctorName = "NA";
        }
        String speciality = rowItem.getDoctorEducation();
        if (speciality.length() == 0) {
            speciality = "NA";
        }
        String phoneNo = rowItem.getDoctorPhoneNo();
        if (phoneNo.length() == 0) {
            phoneNo = "NA";
        }
        String language = rowItem.getDoctorLanguages();
        if (language.length() == 0) {
            language = "NA";
        }
        // The image URL gets no default value. Glide shows doc_error_image when it can't load the
        // URL.
        String img_url = rowItem.getDoctorImageUrl();
        String doctorId = rowItem.getDoctorId();
        View row_view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.find_doc_list_lay, null);
        ImageView phoneImg = (ImageView) row_view.findViewById(R.id.ImageView_phone);
        ImageView educationImg = (ImageView) row_view.findViewById(R.id.ImageView_education);
        ImageView speakerImg = (ImageView) row_view.findViewById(R.id.ImageView_speak);
        // All three icons take iconColor. Color.parseColor throws on a value it can't read, which
        // stops the row from being built.
        phoneImg.setColorFilter(Color.parseColor(this.iconColor), PorterDuff.Mode.SRC_ATOP);
        educationImg.setColorFilter(Color.parseColor(this.iconColor), PorterDuff.Mode.SRC_ATOP);
        speakerImg.setColorFilter(Color.parseColor(this.iconColor), PorterDuff.Mode.SRC_ATOP);
        TextView textView_docName = (MyTextView_Bold) row_view.findViewById(R.id.MyTextView_Bold_DocName);
        TextView textView_Education = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_Education);
        TextView textView = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_PhoneNo);
        TextView textView_language = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_Language);
        ((LinearLayout) row_view.findViewById(R.id.LinearLayout_MainLay)).setOnClickListener(new DoctorDetailClick(this, doctorId));
        CircularImageView round_profile_pic = (CircularImageView) row_view.findViewById(R.id.circularImageView_UserPic);
        textView_docName.setText(doctorName);
        textView.setText(phoneNo);
        textView_Education.setText(speciality);
        textView_language.setText(language);
        // A failure to start the image load is printed and ignored, so the row is still cached and
        // returned.
        try {
            Glide.with(this.context).load(img_url).placeholder(R.drawable.doc_error_image).error(R.drawable.doc_error_image).into(round_profile_pic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.viewCache.put(position, row_view);
        return row_view;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, as in AppointmentsAdapter, so ListView never recycles a row
        // into another position.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    /**
     * Runs a database query on every call. The returned id has ASCII letters stripped and is kept
     * only if what remains is all digits. "12" and "SP12" both give 12, while an empty result or
     * "1-2" gives 0, so doctors with an unknown speciality share header 0. A digit string beyond
     * the long range throws NumberFormatException. Adjacent rows with equal ids share one sticky
     * header.
     */
    @Override
    public long getHeaderId(int position) {
        // This value is matched against speciality_name. If it is null, String.valueOf turns it
        // into the text "null" for the query.
        String specialityName = this.doctors.get(position).getDoctorSpecialityId1();
        // quotes are doubled so the name stays inside the SQL string literal
        String specialityId = this.dbHelper.queryScalar("select id from org_speciality where speciality_name='" + String.valueOf(specialityName).replace("'", "''") + "'").replaceAll("([a-z])", "").replaceAll("([A-Z])", "");
        if (specialityId.matches("[0-9]+")) {
            return Long.parseLong(specialityId);
        }
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        String text = this.doctors.get(position).getDoctorSpecialityId1();
        View row_view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.header_item, null);
        TextView textView = (MyTextView_Bold) row_view.findViewById(R.id.textItem);
        textView.setTextColor(Color.parseColor(ColorPrefs.getDarkThemeColor(this.context)));
        textView.setText(text);
        return row_view;
    }
}
