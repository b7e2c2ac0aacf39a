/*
 * Builds medication rows that show each reminder's medicine name, dosage, frequency, notes and
 * time, plus edit, disable and enable actions. getView resolves the medicine name with a one-value
 * database query. It then sets the icons, labels and clickability from the active and discontinued
 * flags. Each bind attaches fresh Edit, Disable and Enable listeners that hold this row's flags
 * and ids. Disable and Enable report through listCallback, and Edit opens the reminder screen.
 */
package app.adapter;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.AppUtils;
import Common.theme.ColorPrefs;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.medicine.Medicine;
import callback.MedicationCallback;
import app.database.ClinicDatabase;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brarozo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Medication rows with edit, disable and enable actions. Row views are recycled through convertView,
 * so any state a branch of getView leaves unset keeps the values of the row shown before.
 */
public class MedicationAdapter extends BaseAdapter {

	/**
	 * Package access lets EditMedicationListener start the reminder screen from this context
	 * through its owner reference.
	 */
	Context context;
	List<Medicine> items;
	/**
	 * This is the database queried for the medicine name on every getView call.
	 */
	private ClinicDatabase callback;
	/**
	 * Package access lets DisableMedicationListener and EnableMedicationListener call
	 * setMedicationStatus through their owner reference.
	 */
	MedicationCallback listCallback;
	private String reminderColor;
	private String dosageColor;
	private String notesColor;
	private String currentStatusColor;
	private String timeColor;
	private String editColor;
	private String enableColor;
	private String disableColor;

	public MedicationAdapter(Context context, List<Medicine> items, ClinicDatabase callback, MedicationCallback listCallback) {
		this.context = context;
		this.items = items;
		this.callback = callback;
		this.listCallback = listCallback;
		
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
		return items.indexOf(getItem(position));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View myView;
		String query, MedicineID, PatientID, DBMedID, MedicienName;

		// Only the first bind of a row view inflates the layout. Later binds refill the recycled
		// view, so each bind has to set every visible state again.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			myView = inflater.inflate(R.layout.medications_new_layout, null);
		} else {
			myView = convertView;
		}

		final Medicine medication = items.get(position);

		final String reminderId = medication.getReminderId();
		PatientID = medication.getPatientId();
		MedicineID = medication.getMedicineId();
		DBMedID = medication.getUserMedicineId();
		
		// a medicine id of "0" or empty means a medicine the user entered himself
		if (MedicineID.equalsIgnoreCase("0") || MedicineID.length() <= 0) {
			// sqlEscapeString wraps the trimmed id in single quotes and doubles any quote inside
			// it, so the value can't end the string literal early.
			query = "select mdcn_name from org_user_medication where id=" + DatabaseUtils.sqlEscapeString(DBMedID.trim());
			// getView runs on the UI thread, so this lookup runs there each time a row is bound,
			// including every scroll back into view.
			MedicienName = callback.queryScalar(query);
		} else {
			query = "select mdcn_name from org_medication where id=" + DatabaseUtils.sqlEscapeString(MedicineID.trim());
			MedicienName = callback.queryScalar(query);
		}
		
		final String Dosage = medication.getDosage();
		String Frequency1 = medication.getFrequency();
		String ReminderDate = medication.getReminderDate();
		String ReminderTime = medication.getReminderTime();
		String Notes = medication.getNotes();
		String EndDate = medication.getEndDate();
		String activeStatus = medication.getActiveStatus();
		String discontinuedFlag = medication.getSystemGeneratedFlag();

		String dosage_dateTime = ReminderDate + " " + ReminderTime;

		String formattedTime = null;
		SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat output = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
		Date dosageDate = null;

		try {
			dosageDate = input.parse(dosage_dateTime);
			formattedTime = output.format(dosageDate);
		} catch (Exception e) {

		}

		formattedTime = AppUtils.formatTime(ReminderTime);

		LinearLayout MainLayout = (LinearLayout) myView.findViewById(R.id.LinearLayout_MainLay);
		ImageView ImageView_Medicien = (ImageView) myView.findViewById(R.id.ImageView_Medicien);
		ImageView ImageView_Dosage_time = (ImageView) myView.findViewById(R.id.ImageView_Dosage_time);
		ImageView ImageView_Dosage = (ImageView) myView.findViewById(R.id.ImageView_Dosage);
	
		// Color.parseColor needs reminderColor to hold a readable colour string such as "#RRGGBB".
		// The same value tints the active action icons below.
		ImageView_Medicien.setColorFilter(Color.parseColor(reminderColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
		ImageView_Dosage.setColorFilter(Color.parseColor(reminderColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
		ImageView_Dosage_time.setColorFilter(Color.parseColor(reminderColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
	
		ImageView ImageView_Disable = (ImageView) myView.findViewById(R.id.ImageView_Disable);
		ImageView ImageView_Edit = (ImageView) myView.findViewById(R.id.ImageView_Edit);
		ImageView ImageView_Enable = (ImageView) myView.findViewById(R.id.ImageView_Enable);

		MyTextView_Bold MyTextView_Bold_MedName = (MyTextView_Bold) myView.findViewById(R.id.MyTextView_Bold_MedName);
		MyTextView_Bold MyTextView_Bold_Time = (MyTextView_Bold) myView.findViewById(R.id.MyTextView_Bold_Time);
		MyTextView_Regular MyTextView_Regular_Dosage = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_Dosage);
		MyTextView_Regular MyTextView_Regular_Notes = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_Notes);
		MyTextView_Regular MyTextView_Regular_ReminderDate = (MyTextView_Regular) myView.findViewById(R.id.MyTextView_Regular_ReminderDate);
		MaterialRippleLayout MaterialRippleLayout_Enable = (MaterialRippleLayout) myView.findViewById(R.id.MaterialRippleLayout_Enable);
		MaterialRippleLayout MaterialRippleLayout_Edit = (MaterialRippleLayout) myView.findViewById(R.id.MaterialRippleLayout_Edit);
		MaterialRippleLayout MaterialRippleLayout_Disable = (MaterialRippleLayout) myView.findViewById(R.id.MaterialRippleLayout_Disable);
		

		MyTextView_Bold_MedName.setText(MedicienName);
		// Dosage and frequency are joined with spaces: dosage "1 tablet" and frequency "twice a
		// day" give "Take 1 tablet twice a day". A null value prints as "null".
		MyTextView_Regular_Dosage.setText("Take " + Dosage + " " + Frequency1);
		MyTextView_Regular_Notes.setText(Notes);
		MyTextView_Regular_ReminderDate.setText(" at " + formattedTime);
		
		// States: active and not discontinued allows edit and disable; inactive and not
		// discontinued allows only enable. A discontinued flag of "Y" (a system-made reminder)
		// allows nothing: every icon is shown inactive, so a recycled row keeps none of its old
		// state.
		if (activeStatus.equalsIgnoreCase("Y") && discontinuedFlag.equalsIgnoreCase("N")) {
			if (currentStatusColor != null && !currentStatusColor.equalsIgnoreCase("")) {
				MyTextView_Bold_Time.setTextColor(Color.parseColor(currentStatusColor));
			}						
			
			// The active icons are tinted with reminderColor through AppUtils.getTintedDrawable,
			// while the inactive ones use untinted drawables.
			ImageView_Disable.setImageDrawable(AppUtils.getTintedDrawable(context, R.drawable.disable_active, reminderColor));
			ImageView_Edit.setImageDrawable(AppUtils.getTintedDrawable(context, R.drawable.edit_reminder_active, reminderColor));
			ImageView_Enable.setImageResource(R.drawable.enable_deactive);
			MyTextView_Bold_Time.setText("Current Medication");
			MaterialRippleLayout_Disable.setClickable(true);
			MaterialRippleLayout_Edit.setClickable(true);
			MaterialRippleLayout_Enable.setClickable(false);
		} else if (activeStatus.equalsIgnoreCase("N") && discontinuedFlag.equalsIgnoreCase("N")) {
			MyTextView_Bold_Time.setTextColor(context.getResources().getColor(R.color.Address_color));
			
			ImageView_Disable.setImageResource(R.drawable.disable_inactive);
			ImageView_Edit.setImageResource(R.drawable.edit_reminder_inactive);
			ImageView_Enable.setImageDrawable(AppUtils.getTintedDrawable(context,R.drawable.enable_active, reminderColor));
			MaterialRippleLayout_Disable.setClickable(false);
			MaterialRippleLayout_Edit.setClickable(false);
			MaterialRippleLayout_Enable.setClickable(true);
			MyTextView_Bold_Time.setText("Discontinued");
		} else if (discontinuedFlag.equalsIgnoreCase("Y")) {
			MyTextView_Bold_Time.setTextColor(context.getResources().getColor(R.color.Address_color));
			ImageView_Disable.setImageResource(R.drawable.disable_inactive);
			ImageView_Edit.setImageResource(R.drawable.edit_reminder_inactive);
			ImageView_Enable.setImageResource(R.drawable.enable_deactive);
			MaterialRippleLayout_Disable.setClickable(false);
			MaterialRippleLayout_Edit.setClickable(false);
			MaterialRippleLayout_Enable.setClickable(false);
			// The label still follows the active flag, so a system-made reminder reads "Current
			// Medication" or "Discontinued" even though none of its actions respond.
			MyTextView_Bold_Time.setText(activeStatus.equalsIgnoreCase("Y") ? "Current Medication" : "Discontinued");
		}
	
		// New listeners replace the ones from the view's previous row, so a tap always acts on
		// this position's medication. Each listener rechecks the flags captured here, so a tap in
		// a state that doesn't allow its action does nothing.
		MaterialRippleLayout_Edit.setOnClickListener(new EditMedicationListener(this, activeStatus, discontinuedFlag, medication));	
		// Disable and Enable receive the reminder id, not the medicine id. They pass it to
		// listCallback.setMedicationStatus with "Disable" or "Enable".
		MaterialRippleLayout_Disable.setOnClickListener(new DisableMedicationListener(this, activeStatus, discontinuedFlag, reminderId, position));		
		MaterialRippleLayout_Enable.setOnClickListener(new EnableMedicationListener(this, activeStatus, discontinuedFlag, reminderId, position));			

		return myView;
	}
	
	/**
	 * The colours are read once per adapter. Colours changed in ColorPrefs later reach only the
	 * rows of a new adapter.
	 */
	private void loadSettings() {
		reminderColor = ColorPrefs.getIconsColor(context);
		dosageColor = ColorPrefs.getSecondaryDarkColor(context);
		currentStatusColor = ColorPrefs.getTopBarColor(context);		
		currentStatusColor = ColorPrefs.getTopBarColor(context);		
		editColor = ColorPrefs.getDarkThemeColor(context);
		notesColor = ColorPrefs.getMediumThemeColor(context);
		timeColor = ColorPrefs.getLightThemeColor(context);
		enableColor = ColorPrefs.getNegativeButtonColor(context);
		disableColor = ColorPrefs.getPositiveButtonColor(context);	
	}
}
