/*
 * Shows investigations in a RecyclerView. Each row has a lab or radiology icon, an approval label,
 * a doctor, dates and action icons, and a status filter can narrow which rows appear. The adapter
 * holds the full list and a filtered list. ActivityFilter swaps in a new filtered list, and every
 * count, bind and getItem call reads from that filtered list. Binding attaches small listener
 * objects that hold this adapter and either a row position or a booking id, and they forward taps
 * to the ActivityActionListener given to the constructor. Theme colours are read once, when the
 * adapter is built.
 */
package app.activities;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.theme.ColorPrefs;
import app.database.SessionPrefs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.investigation.Investigation;

import com.brarozo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> implements Filterable {
    private Context context;
    /**
     * activities is the unfiltered source. filteredActivities is what is displayed and indexed,
     * and ActivityFilter in the same package reassigns it directly.
     */
    ArrayList<Investigation> activities, filteredActivities;
    /**
     * Package-visible so the click-listener classes can reach the callbacks through the adapter
     * they hold.
     */
    ActivityActionListener listener;
    /**
     * The top-bar colour string, applied to each row's report area during binding. It is read
     * once, in loadPreferences.
     */
    private String itemBackgroundColor;
    private String themeFont, userName, userEmail, userId, userType;
    /**
     * Fixed at construction: true shows the button-style action bar, false shows the icon bar.
     */
    private boolean compactMode = false;

    /**
     * Looks up each row view by id once, when the holder is created, so binding does not search
     * the layout again for recycled rows.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout buttonIconLayout, iconLayout, expireDateLayout, reportLayout;
        MyTextView_Bold expireTimeText, approvalText, departmentText;
        MyTextView_Regular docNameText, dateText;
        ImageView departmentIcon, informationIcon, deleteIcon, calendarIcon, messageIcon;

        public ActivityViewHolder(View v){
            super(v);
            this.buttonIconLayout=(LinearLayout) v.findViewById(R.id.LinearLayout_ButtonIcon);
            this.iconLayout=(LinearLayout) v.findViewById(R.id.LinearLayout_IconLayout);
            this.expireDateLayout=(LinearLayout) v.findViewById(R.id.LinearLayout_ExpireDate);
            this.reportLayout=(LinearLayout) v.findViewById(R.id.LinearLayout_Report);
            this.approvalText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_Approval);
            this.expireTimeText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_ExpireTime);
            this.departmentText=(MyTextView_Bold) v.findViewById(R.id.MyTextView_Bold_Dipartment);
            this.docNameText=(MyTextView_Regular) v.findViewById(R.id.MyTextView_Regular_DocName);
            this.dateText=(MyTextView_Regular) v.findViewById(R.id.MyTextView_Regular_Date);
            this.departmentIcon=(ImageView) v.findViewById(R.id.ImageView_Dipartment);
            this.messageIcon=(ImageView) v.findViewById(R.id.ImageView_Message);
            this.calendarIcon=(ImageView) v.findViewById(R.id.ImageView_Calender);
            this.deleteIcon=(ImageView) v.findViewById(R.id.ImageView_Delete);
            this.informationIcon=(ImageView) v.findViewById(R.id.ImageView_Information);
        }
    }

    /**
     * The count comes from the filtered list, so positions given to listeners and to getItem all
     * refer to that list rather than to the full one.
     */
    @Override
    public int getItemCount() {
        return this.filteredActivities.size();
    }

    /**
     * The row at a position the listener was given, in the filtered list.
     */
    public Investigation getItem(int position) {
        return this.filteredActivities.get(position);
    }

    /**
     * Both lists start as the same object, so the rows mirror the caller's list until a filter
     * runs. loadPreferences needs context, so it must run after context is set.
     */
    public ActivityAdapter(Context c, ArrayList<Investigation> activity, ActivityActionListener listener, boolean compact){
        this.context=c;
        this.activities=activity;
        this.filteredActivities=activity;
        this.listener=listener;
        this.compactMode=compact;
        loadPreferences();
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // RecyclerView reuses each holder for many positions, so onBindViewHolder has to reset
        // every view state it changes rather than rely on the freshly inflated defaults.
        View v = LayoutInflater.from(this.context).inflate(R.layout.my_activities_adapter, null, false);
        ActivityViewHolder activityViewHolder = new ActivityViewHolder(v);
        return activityViewHolder;
    }

    /**
     * Values are captured once. A later change to the session or theme reaches the rows only
     * through a new adapter.
     */
    private void loadPreferences(){
        userName = SessionPrefs.getUserName(context);
        userId = SessionPrefs.getPatientId(context);
        themeFont = ColorPrefs.getThemeFont(context);
        userEmail = SessionPrefs.getUserEmail(context);
        userType = ColorPrefs.getSecondaryColor(context);
        itemBackgroundColor = ColorPrefs.getTopBarColor(context);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        // Every value is taken from the filtered list at the position RecyclerView passes, the
        // same index the listeners report.
        String bookingId=this.filteredActivities.get(position).getBookingResourceIds();
        String apporval_status=this.filteredActivities.get(position).getPrescApprovalStatus();
        String approval=this.filteredActivities.get(position).getPrescInvestigationStatus();
        String department=this.filteredActivities.get(position).getPrescInvestigation();
        String docName=this.filteredActivities.get(position).getDoctorName();
        String date=this.filteredActivities.get(position).getInvestigationDate();
        String expiration_time=this.filteredActivities.get(position).getPrescApprovalExpiry();
        String investigationType=this.filteredActivities.get(position).getInvestigationType();

        // The two action bars are mutually exclusive: compact mode shows the button bar and hides
        // the icon bar, and the other mode does the reverse.
        if(compactMode){
            holder.buttonIconLayout.setVisibility(View.VISIBLE);
            holder.iconLayout.setVisibility(View.GONE);
        }
        else{
            holder.buttonIconLayout.setVisibility(View.GONE);
            holder.iconLayout.setVisibility(View.VISIBLE);
        }

        // A type of L in any case picks the lab icon. Any other value, including an empty one,
        // gets the radiology icon.
        if(investigationType.equalsIgnoreCase("L")){
            holder.departmentIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_lab_128));
        }
        else {
            holder.departmentIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_radiology_128));
        }

        // Color.parseColor rejects an empty string, so an unset colour leaves the layout's own
        // background in place.
        if(itemBackgroundColor!=null && !itemBackgroundColor.equalsIgnoreCase("")){
            holder.reportLayout.setBackgroundColor(Color.parseColor(itemBackgroundColor));
        }

        // Null texts become empty strings so setText and the equalsIgnoreCase test below always
        // get a string.
        if(apporval_status==null){
            apporval_status="";
        }

        if(department==null){
            department="";
        }

        if(docName==null){
            docName="";
        }

        if(date==null){
            date="";
        }
        else{
            // formatDate returns null when parsing fails, so date can still be null after this
            // line.
            date=formatDate(date);
        }

        if(expiration_time==null){
            expiration_time="";
        } else {
            // A parse failure here leaves null, which the visibility test below treats the same as
            // a missing expiry.
            expiration_time=formatDate(expiration_time);
        }

        // The investigation status is checked before the approval status, so it wins. For example,
        // a Completed row whose approval is Rejected shows the label Rejected on the
        // pre_authorised background. Only the Discarded branch replaces the label text. Each
        // branch sets both the text colour and the background, so a recycled row keeps none of its
        // earlier styling.
        if(approval.equalsIgnoreCase("Discarded")){
            holder.approvalText.setTextColor(ContextCompat.getColor(context, R.color.red_error));
            holder.approvalText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            apporval_status="Discarded";
        }
        else if(approval.equalsIgnoreCase("Completed")){
            holder.approvalText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.approvalText.setBackground(ContextCompat.getDrawable(context, R.drawable.pre_authorised));
        }

        else if(apporval_status.equalsIgnoreCase("Rejected")){
            holder.approvalText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.approvalText.setBackground(ContextCompat.getDrawable(context, R.drawable.un_authorised));
        }
        else{
            holder.approvalText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.approvalText.setBackground(ContextCompat.getDrawable(context, R.drawable.pre_authorised));
        }

        holder.approvalText.setText(apporval_status);
        holder.expireTimeText.setText(expiration_time);
        holder.departmentText.setText(department);
        holder.dateText.setText(date);
        holder.docNameText.setText(docName);

        // Hides the expiry row when the expiry is missing or could not be parsed. Its text has
        // already been set above but is not shown.
        if(expiration_time==null || expiration_time.equalsIgnoreCase("")){
            holder.expireDateLayout.setVisibility(View.GONE);
        }
        else{
            holder.expireDateLayout.setVisibility(View.VISIBLE);
        }

        // New listeners are built on every bind, so each captures this bind's position, an index
        // into filteredActivities that getItem resolves. The calendar listener captures the
        // booking id instead of a position.
        holder.reportLayout.setOnClickListener(new ActivityReportClickListener(this, position));
        holder.informationIcon.setOnClickListener(new ActivityInformationClickListener(this, position));
        holder.deleteIcon.setOnClickListener(new ActivityDeleteClickListener(this, position));
        holder.calendarIcon.setOnClickListener(new ActivityCalendarClickListener(this, bookingId));
        holder.messageIcon.setOnClickListener(new ActivityMessageClickListener(this, position));

    }

    // Converts yyyy-MM-dd to dd-MM-yyyy; returns null if the date cannot be parsed
    public static String formatDate(String date) {
        // Both formats are created fresh on every call and share the default locale and time zone,
        // so the day does not shift between parsing and formatting.
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        String givenDate = null;
        try {
            // parse reads only a leading date and is lenient by default. Trailing text such as a
            // time is ignored, and an out-of-range month rolls over instead of failing.
            givenDate = myFormat.format(fromFormat.parse(date));
        } catch (ParseException e) {
            // On failure the stack trace is printed and givenDate stays null.
            e.printStackTrace();
        }
        return  givenDate;
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call, but every one of them writes into this adapter's
        // filtered list.
        return new ActivityFilter(this);
    }
}
