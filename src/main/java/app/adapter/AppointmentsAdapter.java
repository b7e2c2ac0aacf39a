/*
 * Shows a list of appointments, one row per AppointmentItem, with doctor, date, times, status and
 * action buttons whose visibility comes from per-item "Y" flags. loadColors reads the theme colors
 * once, in the constructor, and getView applies them to every row it builds. Each row is built
 * once and kept in viewCache by position. The row buttons get listeners that capture that row's
 * values. showCancelDialog and showConfirmDialog build the confirmation dialogs, and the cancel
 * dialog's Yes listener hands the cancellation to My_Appointments_Screen.
 */
package app.adapter;

import Common.AppUtils;
import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.RoundedImageView.RoundedImageView;
import Common.theme.ColorPrefs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.appointment3.AppointmentItem;

import com.brarozo.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

public class AppointmentsAdapter extends BaseAdapter {
    private String accentColor;
    private Context context;
    private String dateBackgroundColor;
    private String iconColor;
    private String callButtonColor;
    /**
     * Holds a theme color read from ColorPrefs, but getView uses it only as a switch: the call
     * button is restyled only when this value is non-empty.
     */
    private String callButtonFlag;
    private String cancelColor;
    private String confirmButtonColor;
    private List<AppointmentItem> appointments;
    private String rescheduleColor;
    private String statusColor;
    /**
     * Maps a position to the row built for it. getView fills it and returns the stored row on
     * later calls, so convertView is never reused.
     */
    private Map<Integer, View> viewCache = new HashMap<>();

    /**
     * The list is held by reference, so getCount follows later changes to it. listItems must not
     * be null, since its size is printed first.
     */
    public AppointmentsAdapter(Context context, List<AppointmentItem> listItems) {
        System.out.println("rowItem :" + listItems.size());
        this.context = context;
        this.appointments = listItems;
        loadColors();
    }

    /**
     * Returns the empty string when originalDate can't be parsed, for example an empty value, so
     * the date field shows blank instead of failing. Month names follow the device's default
     * locale, since neither format sets one.
     */
    private String formatDate(String originalDate) {
        String convertedDate = "";
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy");
        try {
            convertedDate = targetFormat.format(originalFormat.parse(originalDate));
            System.out.println(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Turns a 24-hour time with seconds into a 12-hour one: "14:05:00" becomes "2:05 PM" in an
     * English locale. A value without seconds, such as "14:05", throws ParseException, which is
     * caught, and the empty string is returned.
     */
    private String formatTime(String originalTime) {
        String convertedTime = "";
        DateFormat originalFormat = new SimpleDateFormat("H:mm:ss");
        DateFormat targetFormat = new SimpleDateFormat("h:mm a");
        try {
            convertedTime = targetFormat.format(originalFormat.parse(originalTime));
            System.out.println(convertedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedTime;
    }

    @Override
    public int getCount() {
        return this.appointments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.appointments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first item equal to this one, so if the list holds duplicate
        // items, two positions can share an id.
        return this.appointments.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // every row is built once and kept, since each position has its own view type
        if (this.viewCache.containsKey(position)) {
            return this.viewCache.get(position);
        }
        AppointmentItem rowItem = this.appointments.get(position);
        String appointmentId = AppUtils.nullSafe(rowItem.getId()).trim();
        String doctorName = AppUtils.nullSafe(rowItem.getDoctorName()).trim();
        String doctorImage = AppUtils.nullSafe(rowItem.getDoctorImageUrl()).trim();
        String apptDoctorId = AppUtils.nullSafe(rowItem.getApptDoctorId()).trim();
        String doctorPhoneNo = AppUtils.nullSafe(rowItem.getDoctorPhoneNo()).trim();
        String apptDate = AppUtils.nullSafe(rowItem.getApptDate()).trim();
        String apptStartTime = AppUtils.nullSafe(rowItem.getApptStartTime()).trim();
        String apptEndTime = AppUtils.nullSafe(rowItem.getApptEndTime()).trim();
        AppUtils.nullSafe(rowItem.getPatientId()).trim();
        String apptType = AppUtils.nullSafe(rowItem.getApptType()).trim();
        String apptTypeTxt = "";
        // Only "A" and "G", in any case, get a label. Any other type leaves the label text empty.
        if (apptType.equalsIgnoreCase("A")) {
            apptTypeTxt = "Aviation Appointment";
        } else if (apptType.equalsIgnoreCase("G")) {
            apptTypeTxt = "General Appointment";
        }
        String apptConfirmFlag = AppUtils.nullSafe(rowItem.getApptConfirmFlag()).trim();
        String apptCallFlag = AppUtils.nullSafe(rowItem.getApptCallFlag()).trim();
        String apptRescheduleFlag = AppUtils.nullSafe(rowItem.getApptRescheduleFlag()).trim();
        String apptCancelFlag = AppUtils.nullSafe(rowItem.getApptCancelNewFlag()).trim();
        // The date and start time are joined with a space and turned into a date by AppUtils, then
        // into an int that only the cancel listener receives.
        int slotsIndex = AppUtils.getAlarmId(AppUtils.getDate(apptDate + " " + apptStartTime));
        String apptStatus = AppUtils.nullSafe(rowItem.getApptStatus()).trim();
        String department = AppUtils.nullSafe(rowItem.getDepartmentName()).trim();
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating with a null
        // parent means the root's layout parameters from the XML are not applied.
        View row_view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.my_appointment_lay, null);
        RoundedImageView round_profile_pic = (RoundedImageView) row_view.findViewById(R.id.RoundedImageView_UserPic);
        TextView textView_docName = (MyTextView_Bold) row_view.findViewById(R.id.MyTextView_Bold_DocName);
        TextView textView_speciality = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_DoctorSpec);
        TextView textView_phoneno = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_DoctorPhone);
        TextView textView_date = (MyTextView_Bold) row_view.findViewById(R.id.MyTextView_Regular_Date);
        TextView textView_startTime = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_StartTime);
        TextView textView_endTime = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_EndTime);
        TextView textView_status = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_Status);
        TextView textView_appointmentType = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_AppointmentType);
        TextView text_To = (MyTextView_Regular) row_view.findViewById(R.id.MyTextView_Regular_To);
        Button cancelBtn = (Button) row_view.findViewById(R.id.Button_Cancel);
        ImageView callimg = (ImageView) row_view.findViewById(R.id.ImageView_Call);
        Button callbtn = (Button) row_view.findViewById(R.id.Button_Call);
        Button confirmbtn = (Button) row_view.findViewById(R.id.Button_Confirm);
        LinearLayout confirm_btn_lay = (LinearLayout) row_view.findViewById(R.id.LinearLayout_Confirm);
        Button completeBtn = (Button) row_view.findViewById(R.id.Button_Complete);
        LinearLayout completeBtnLay = (LinearLayout) row_view.findViewById(R.id.LinearLayout_AppointmentsComplete);
        Button reschedulebtn = (Button) row_view.findViewById(R.id.Button_Reschedule);
        LinearLayout reschedulebtn_lay = (LinearLayout) row_view.findViewById(R.id.LinearLayout_Reschedule);
        LinearLayout call_btn_lay = (LinearLayout) row_view.findViewById(R.id.LinearLayout_Call);
        LinearLayout cancel_btn_lay = (LinearLayout) row_view.findViewById(R.id.LinearLayout_Cancel);
        LinearLayout PhoneNolay = (LinearLayout) row_view.findViewById(R.id.LinearLayout_PhoneNo);
        LinearLayout LinearLayout_Button = (LinearLayout) row_view.findViewById(R.id.LinearLayout_Button);
        LinearLayout LinearLayout_Saprator = (LinearLayout) row_view.findViewById(R.id.LinearLayout_Saprator);
        LinearLayout LinearLayout_AppointmentsComplete = (LinearLayout) row_view.findViewById(R.id.LinearLayout_AppointmentsComplete);
        LinearLayout LinearLayout_Confirm = (LinearLayout) row_view.findViewById(R.id.LinearLayout_Confirm);
        LinearLayout LinearLayout_DatesLay = (LinearLayout) row_view.findViewById(R.id.LinearLayout_DatesLay);
        // Color.parseColor throws IllegalArgumentException on a value it can't read, so a bad icon
        // or date color stops the whole row from being built.
        callimg.setColorFilter(Color.parseColor(this.iconColor), PorterDuff.Mode.SRC_ATOP);
        // The drawable is wrapped before tinting so that DrawableCompat.setTint takes effect on
        // every API level.
        Drawable dateDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this.context, R.drawable.date_rounded_back));
        DrawableCompat.setTint(dateDrawable, Color.parseColor(this.dateBackgroundColor));
        LinearLayout_DatesLay.setBackground(dateDrawable);
        // The call button's restyling is switched on by the light theme color being non-empty,
        // while its tint comes from callButtonColor. When the restyling is skipped, the layout's
        // default background and text color stay.
        if (!(this.callButtonFlag == null || this.callButtonFlag.equalsIgnoreCase(""))) {
            Drawable callDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this.context, R.drawable.confirm_button_back));
            DrawableCompat.setTint(callDrawable, Color.parseColor(this.callButtonColor));
            callbtn.setBackground(callDrawable);
            callbtn.setTextColor(ContextCompat.getColor(this.context, R.color.white));
        }
        // An empty or unset color leaves the reschedule button, and in the next block the confirm
        // button, with the layout's default background.
        if (!(this.rescheduleColor == null || this.rescheduleColor.equalsIgnoreCase(""))) {
            Drawable rescheduleDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this.context, R.drawable.confirm_button_back));
            DrawableCompat.setTint(rescheduleDrawable, Color.parseColor(this.rescheduleColor));
            reschedulebtn.setBackground(rescheduleDrawable);
        }
        if (!(this.confirmButtonColor == null || this.confirmButtonColor.equalsIgnoreCase(""))) {
            Drawable confirmDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this.context, R.drawable.confirm_button_back));
            DrawableCompat.setTint(confirmDrawable, Color.parseColor(this.confirmButtonColor));
            confirmbtn.setBackground(confirmDrawable);
        }
        // Every optional block starts hidden. Only the four flag checks below
        // reopen any of them, so the phone line and the complete button stay hidden in every row.
        PhoneNolay.setVisibility(View.GONE);
        completeBtnLay.setVisibility(View.GONE);
        cancel_btn_lay.setVisibility(View.GONE);
        call_btn_lay.setVisibility(View.GONE);
        confirm_btn_lay.setVisibility(View.GONE);
        reschedulebtn_lay.setVisibility(View.GONE);
        // A flag counts only when it is "Y" in any case. "N", an empty value or anything else
        // keeps the block hidden.
        if (apptCancelFlag.equalsIgnoreCase("Y")) {
            cancel_btn_lay.setVisibility(View.VISIBLE);
        } else {
            cancel_btn_lay.setVisibility(View.GONE);
        }
        if (apptConfirmFlag.equalsIgnoreCase("Y")) {
            confirm_btn_lay.setVisibility(View.VISIBLE);
        } else {
            confirm_btn_lay.setVisibility(View.GONE);
        }
        if (apptCallFlag.equalsIgnoreCase("Y")) {
            call_btn_lay.setVisibility(View.VISIBLE);
        } else {
            call_btn_lay.setVisibility(View.GONE);
        }
        if (apptRescheduleFlag.equalsIgnoreCase("Y")) {
            reschedulebtn_lay.setVisibility(View.VISIBLE);
        } else {
            reschedulebtn_lay.setVisibility(View.GONE);
        }
        // apptTypeTxt is empty for unknown types, which leaves the label blank but still visible.
        textView_appointmentType.setText(apptTypeTxt);
        textView_docName.setText(doctorName.trim());
        textView_phoneno.setText(doctorPhoneNo.trim());
        // Department and status go through Html.fromHtml, so any markup in them is rendered and
        // entities such as &amp; are decoded.
        textView_speciality.setText(Html.fromHtml(department.trim()));
        textView_date.setText(formatDate(apptDate.trim()));
        textView_startTime.setText(formatTime(apptStartTime.trim()));
        textView_status.setText(Html.fromHtml(apptStatus.trim()));
        // An empty end time hides both the "to" label and the end field, so the row shows only the
        // start time.
        if (apptEndTime == null || apptEndTime.equalsIgnoreCase("")) {
            text_To.setVisibility(View.GONE);
            textView_endTime.setVisibility(View.GONE);
        } else {
            textView_endTime.setVisibility(View.VISIBLE);
            text_To.setVisibility(View.VISIBLE);
            textView_endTime.setText(formatTime(apptEndTime));
        }
        // Each listener captures this row's values when the row is built. The cancel listener gets
        // the same id, date and start time that showCancelDialog takes, with slotsIndex as its
        // int.
        confirmbtn.setOnClickListener(new ChoiceClickListener(this, apptConfirmFlag, appointmentId));
        cancelBtn.setOnClickListener(new AppointmentSlotClickListener(this, apptCancelFlag, appointmentId, apptDate, apptStartTime, slotsIndex));
        callbtn.setOnClickListener(new AppointmentClickListener(this, doctorPhoneNo));
        reschedulebtn.setOnClickListener(new AppointmentPairClickListener(this, appointmentId, apptDoctorId));
        callimg.setOnClickListener(new NoOpClickListener(this));
        // doc_error_image shows while the image loads and when the load fails. Any exception from
        // starting the load is swallowed, so the row is still cached and returned.
        try {
            Glide.with(this.context).load(doctorImage).placeholder(R.drawable.doc_error_image).error(R.drawable.doc_error_image).into(round_profile_pic);
        } catch (Exception e) {
        }
        this.viewCache.put(position, row_view);
        return row_view;
    }

    /**
     * Giving each position its own type stops ListView from handing a row built for one
     * appointment to another. getViewTypeCount must stay at least as large as getCount for this to
     * hold.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One type per item, matching getItemViewType. An empty list, which My_Appointments_Screen
        // shows once its last appointment is gone, still needs one type.
        return Math.max(1, getCount());
    }

    /**
     * Called only from the constructor, so rows built later keep these colors even if the theme
     * prefs change afterwards.
     */
    private void loadColors() {
        this.iconColor = ColorPrefs.getIconsColor(this.context);
        this.accentColor = ColorPrefs.getTopBarColor(this.context);
        this.cancelColor = ColorPrefs.getDarkThemeColor(this.context);
        this.confirmButtonColor = ColorPrefs.getMediumThemeColor(this.context);
        this.dateBackgroundColor = ColorPrefs.getDateBackColor(this.context);
        this.callButtonFlag = ColorPrefs.getNewLightColor(this.context);
        this.statusColor = ColorPrefs.getNegativeButtonColor(this.context);
        this.callButtonColor = ColorPrefs.getPositiveButtonColor(this.context);
        this.rescheduleColor = ColorPrefs.getNewDarkColor(this.context);
    }

    /**
     * When AppUtils.isBeyondCancelWindow accepts the combined date and time, a confirmation is
     * shown, whose "Yes" calls requestCancelAppointment. Otherwise the two-hour alert is shown,
     * and the appointment stays.
     */
    final void showCancelDialog(String appointmentId, String date, String startTime, int type) {
        // The date and start time are joined with a space, the same form getView uses when it
        // derives slotsIndex.
        String dateTimeTemp = date + " " + startTime;
        if (AppUtils.isBeyondCancelWindow(dateTimeTemp)) {
            AlertDialog alertDialog1 = new AlertDialog.Builder(this.context).create();
            // Cancelable, so the back key closes the dialog without calling either listener.
            alertDialog1.setCancelable(true);
            alertDialog1.setTitle("Confirm Cancellation!");
            alertDialog1.setMessage("Are you sure you want to cancel this appointment?");
            // setButton2 puts Yes in the BUTTON_NEGATIVE slot and setButton puts No in
            // BUTTON_POSITIVE. The cancel request runs from CancelConfirmClick, whichever slot it
            // sits in.
            alertDialog1.setButton2("Yes", new CancelConfirmClick(this, appointmentId, date, startTime, type));
            alertDialog1.setButton("No", new CancelDismissClick(this));
            alertDialog1.show();
        } else {
            AlertDialog alertDialog2 = new AlertDialog.Builder(this.context).create();
            alertDialog2.setCancelable(true);
            alertDialog2.setTitle("Alert!");
            alertDialog2.setMessage("Cannot cancel appointment before 2 hours of appointment time");
            // This button's listener does nothing. AlertDialog closes itself after a button click,
            // so the appointment is left as it is.
            alertDialog2.setButton2("Ok", new LateCancelDismissClick(this));
            alertDialog2.show();
        }
    }

    /**
     * Only Yes carries the appointment id, through AppointmentDialogClickListener. As in the
     * cancel dialog, Yes sits in the negative slot.
     */
    final void showConfirmDialog(String appointmentId) {
        AlertDialog alertDialog = new AlertDialog.Builder(this.context).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Confirmation!");
        alertDialog.setMessage("Are you sure you want to confirm this appointment?");
        alertDialog.setButton2("Yes", new AppointmentDialogClickListener(this, appointmentId));
        alertDialog.setButton("No", new NoOpDialogClickListener(this));
        alertDialog.show();
    }
}
