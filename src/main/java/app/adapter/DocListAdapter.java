/*
 * Builds one row per Doctor for a sticky-header list and groups the rows by specialty. getView
 * fills a row with the doctor's name, education, phone and languages, tints its icons with colors
 * read once by loadColors, loads the photo with Glide and caches the finished row by position.
 * getHeaderView shows the specialty text. getHeaderId looks that specialty up in org_speciality to
 * get the numeric id that decides which adjacent rows share a header. Taps on a row go to
 * DocDetailClickListener.
 */
package app.adapter;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.RoundedImageView.RoundedImageView;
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

import app.database.ClinicDatabase;
import app.database.SessionPrefs;
import app.doctor.Doctor;

import com.bumptech.glide.Glide;
import com.brarozo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

public class DocListAdapter extends BaseAdapter  implements StickyListHeadersAdapter {

    /**
     * Package-private so the click listener in this package can start activities with it.
     */
    Context context;
    private boolean flagEnabled = true;

    private List<Doctor> items;
    /**
     * Row views are keyed by position; once a row is built, it is returned as is, so later edits
     * to that Doctor are not shown.
     */
    private Map<Integer, View> viewCache;
    private ArrayList<String> sectionNames;
    private ClinicDatabase queryRunner;
    private String headerColor;
    private String iconColor;
    private String accentColor;
    private String textColor;

    HttpLoggingInterceptor loggingClient = new HttpLoggingInterceptor();
    OkHttpClient imageClient = null;

    public DocListAdapter(Context context, List<Doctor> rowItems, ClinicDatabase queryRunner) {
        viewCache = new HashMap<>();
        sectionNames = new ArrayList<>();
        loggingClient.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets 150-second connect, write and read timeouts, and adds the User-Agent interceptor to
        // every request of this client.
        builder.connectTimeout(150L, TimeUnit.SECONDS);
        builder.writeTimeout(150L, TimeUnit.SECONDS);
        builder.readTimeout(150L, TimeUnit.SECONDS);
        builder.addInterceptor(new UserAgentRequestInterceptor(this));
        imageClient = builder.build();

        System.out.println("rowItem :" + rowItems.size());
        this.context = context;
        this.items = rowItems;
        this.queryRunner = queryRunner;
        // Must run after context is set, since every color lookup reads it.
        loadColors();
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

        // indexOf matches by equals and returns the first hit, so with two equal doctors at
        // positions 2 and 5, both get id 2.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused; the cached row for this position is returned instead.
        if(viewCache.containsKey(position)){
            return viewCache.get(position);
        }
        Doctor task = items.get(position);
        String Name = task.getDoctorName();
        // An empty name shows as "NA"; education, phone and language get the same treatment, but
        // the image URL and id are used as they are.
        if (Name.length() == 0) {
            Name = "NA";
        }
        String Education = task.getDoctorEducation();
        if (Education.length() == 0) {
            Education = "NA";
        }
        String PhoneNo = task.getDoctorPhoneNo();
        if (PhoneNo.length() == 0) {
            PhoneNo = "NA";
        }
        String Language = task.getDoctorLanguages();
        if (Language.length() == 0) {
            Language = "NA";
        }
        String ImageUrl = task.getDoctorImageUrl();
        String DocId = task.getDoctorId();

        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = mInflater.inflate(R.layout.find_doc_list_lay, null);


        MyTextView_Bold DocName = (MyTextView_Bold) rowView.findViewById(R.id.MyTextView_Bold_DocName);
        MyTextView_Regular Education_ = (MyTextView_Regular) rowView.findViewById(R.id.MyTextView_Regular_Education);
        MyTextView_Regular PhoneNo_ = (MyTextView_Regular) rowView.findViewById(R.id.MyTextView_Regular_PhoneNo);
        MyTextView_Regular Language_ = (MyTextView_Regular) rowView.findViewById(R.id.MyTextView_Regular_Language);
        LinearLayout MainLayout = (LinearLayout)rowView.findViewById(R.id.LinearLayout_MainLay);
        LinearLayout Seprator = (LinearLayout)rowView.findViewById(R.id.LinearLayout_Saprator);

        ImageView ImPhone = (ImageView)rowView.findViewById(R.id.ImageView_phone);
        ImageView Imagetion = (ImageView)rowView.findViewById(R.id.ImageView_education);
        ImageView ImSpeak = (ImageView)rowView.findViewById(R.id.ImageView_speak);

        // iconColor is parsed without a check, so it must be a color string Color.parseColor
        // accepts; headerColor below is skipped when null or empty.
        ImPhone.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_ATOP);
        Imagetion.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_ATOP);
        ImSpeak.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_ATOP);


        if(headerColor != null && !headerColor.equalsIgnoreCase("")) {
            Seprator.setBackgroundColor(Color.parseColor(headerColor));
        }

        // Each row's listener carries its own doctor id.
        MainLayout.setOnClickListener(new DocDetailClickListener(this, DocId));
        RoundedImageView UserPic = (RoundedImageView)rowView.findViewById(R.id.RoundedImageView_UserPic);

        DocName.setText(Name.trim());
        PhoneNo_.setText(PhoneNo.trim());
        Education_.setText(Education.trim());
        Language_.setText(Language.trim());

        try {
            SessionPrefs.isDebugMode(context);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
            builder1.addInterceptor(logging);
            builder1.connectTimeout(150L, TimeUnit.SECONDS);
            builder1.writeTimeout(150L, TimeUnit.SECONDS);
            builder1.readTimeout(150L, TimeUnit.SECONDS);
            builder1.addInterceptor(new UserAgentHeaderInterceptor(this));
            builder1.build();

            // The error drawable is also the placeholder, so the same image shows while loading
            // and on failure; an exception here is printed and the row is still cached and
            // returned.
            Glide.with(context)
                    .load(ImageUrl)
                    .error(R.drawable.doc_error_image)
                    .placeholder(R.drawable.doc_error_image)
                    .into(UserPic);

        } catch (Exception e) {
            e.printStackTrace();
        }


        viewCache.put(position,rowView);

        return rowView;
    }



    @Override
    public int getViewTypeCount() {

        // Because getItemViewType returns the position, every position is its own view type and no
        // row view is recycled into another position; ten doctors give ten types.
        return getCount();
    }

    private void loadColors(){
        // Colors are read once here, so ColorPrefs changes made after construction do not reach
        // this adapter.
        headerColor = ColorPrefs.getTopBarColor(context);
        iconColor = ColorPrefs.getIconsColor(context);
        ColorPrefs.getDarkThemeColor(context);
        textColor = ColorPrefs.getMediumThemeColor(context);
        accentColor = ColorPrefs.getSecondaryDarkColor(context);
    }

    @Override
    public View getHeaderView(int position, View header, ViewGroup parent) {

        String headerText = items.get(position).getDoctorSpecialityId1();
        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = mInflater.inflate(R.layout.header_item, null);
        MyTextView_Bold mTextView = (MyTextView_Bold) rowView
                .findViewById(R.id.textItem);
        // Unlike getView, this parses headerColor without the null or empty check.
        mTextView.setTextColor(Color.parseColor(headerColor));
        mTextView.setText(headerText);
        return rowView;
    }

    @Override
    public long getHeaderId(int pos) {

        String headerText = "" + items.get(pos).getDoctorSpecialityId1();
        // Single quotes in the specialty name are doubled so the SQL literal stays closed; for
        // example, Men's Health becomes Men''s Health.
        String query1 = "select id from org_speciality where speciality_name='" + headerText.replace("'", "''") + "'";
        String speciality_id = queryRunner.queryScalar(query1);
        // ASCII letters are stripped, and only an all-digit remainder counts: "SP12" gives 12,
        // while "12-A" leaves "12-" and gives 0, as does an empty result; digits past the long
        // range make parseLong throw.
        speciality_id = speciality_id.replaceAll("([a-z])", "");
        speciality_id = speciality_id.replaceAll("([A-Z])", "");
        if(speciality_id.matches("[0-9]+")) {
            long value = Long.parseLong(speciality_id);
            return value;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

}
