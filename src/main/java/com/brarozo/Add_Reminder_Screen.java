/*
 * Screen for adding a medication reminder, or editing one passed in the launching Intent, and
 * sending it to the server. onCreate calls initViews, which looks up the views, applies theme
 * colours, sets up the calendars and date formats, and ends with loadIntentData to pre-fill the
 * fields in "Edit" mode. onClick routes each tap to a date or time picker, the frequency popup,
 * the medication popup or the submit path. Helper listener and callback classes receive this
 * screen and read or write its package-private fields (selected medicine, dates, time), so those
 * fields are shared state. Submitting disables the inputs until onSubmitSuccess or onSubmitFailure
 * re-enables them.
 */
package com.brarozo;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.ProgressHudDialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.MedicationListAdapter;
import app.adapter.MedicationsAdapter;
import app.ApiClient;
import app.drug.DrugData;
import app.drug.DrugRequest;
import app.medication.Medication;
import app.schedule.MedicationScheduleItem;
import app.medicine.Medicine;
import app.medicine2.MedicineRequest;
import app.medicine2.MedicineReminderData;
import app.medicine3.MedicineReminder;
import app.database.SessionPrefs;

import com.dd.processbutton.iml.ActionProcessButton;
import com.brarozo.listener.MedicationSelectListener;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Acts as the click handler for every main-screen control, as the MedicationSelectListener for the
 * medication popups, and as the cancel listener handed to the loading dialog.
 */
public class Add_Reminder_Screen extends Base_Activity implements View.OnClickListener, MedicationSelectListener, DialogInterface.OnCancelListener
{
	/**
	 * Points at the most recently created screen. It is assigned in initViews and cleared in
	 * onDestroy.
	 */
	public static Add_Reminder_Screen instance;

	/**
	 * Package-private rather than private, so helper classes in this package that receive the
	 * screen can reach these views directly.
	 */
	MyTextView_Regular startDateText, endDateText, reminderTimeText, frequencyText;
	private EditText dosageEdit, noteEdit;

	private ImageView selectMedicIcon, dosageIcon, startDateIcon, endDateIcon, timeIcon, frequencyIcon;

	private ActionProcessButton addButton;

	/**
	 * Both start at the current moment; in edit mode startCalendar moves forward to a stored start
	 * date only when that date is still to come, and each calendar seeds the day its date picker
	 * opens on.
	 */
	Calendar startCalendar, endCalendar;
	/**
	 * displayFormat (dd/MM/yyyy) is used for text on screen, parseFormat (yyyy-MM-dd) for dates
	 * that come from the Medicine object.
	 */
	SimpleDateFormat displayFormat, parseFormat;

	private DatePickerDialog.OnDateSetListener startDateListener, endDateListener;

	/**
	 * Initial hour and minute for the time picker, seeded with the current time in initViews.
	 */
	int hour, minute;

	MedicationListAdapter medicationListAdapter;

	Dialog medicationDialog, userMedicationDialog;
	private Medicine medicine;

	private MedicationsAdapter userMedicationAdapter;

	ProgressHudDialog loadingDialog;

	private LinearLayout topBarLayout, backLayout;
	private MyTextView_Regular titleText;

	String selectedFrequency = "";

	/**
	 * Uses colours that are not declared in this class, so they come from Base_Activity; it must
	 * run after the views are looked up, which is why initViews calls it right after findViewById.
	 */
	private void applyTheme()
	{
		topBarLayout.setBackgroundColor(accentColor);

		addButton.setBackgroundColor(darkThemeColor);
		ColorStateList csl = ColorStateList.valueOf(darkThemeColor);
		addButton.setBackgroundTintList(csl);

		// SRC_ATOP paints the colour only over the icon's opaque pixels, so each icon keeps its
		// shape and takes the secondary colour.
		selectMedicIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
		dosageIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
		startDateIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
		endDateIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
		timeIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
		frequencyIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.add__reminder__screen;
	}

	MyTextView_Regular medicationText;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// initViews looks up views in the layout, so it runs after super.onCreate;
		// setClickListeners must come after initViews because it uses the fields that initViews
		// assigns.
		super.onCreate(savedInstanceState);

		initViews();
		setClickListeners();

		AppUtils.setupActivity(Add_Reminder_Screen.this);
	}

	private void initEndDateListener()
	{
		// A new listener is made each time the picker opens; it holds this screen so it can write
		// the chosen date back.
		endDateListener = new AddReminderEndDateListener(this);
	}

	private void initStartDateListener()
	{
		startDateListener = new AddReminderDateListener(this);
	}

	@Override
	public void onClick(View view)
	{
		// Views are matched by identity against the fields, so any view registered in
		// setClickListeners but missing from this chain is silently ignored.
		if (view == backLayout)
		{
			finish();
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		}
		else if (view == addButton)
		{
			// Validation comes first and the network check second, so a missing field is reported
			// even when offline; with no network nothing is sent and the inputs stay enabled.
			if (validateInputs())
			{
				if (AppUtils.isNetworkAvailable(Add_Reminder_Screen.this))
				{
					AppUtils.hideKeyboard(Add_Reminder_Screen.this, addButton);

					// flag holds the "Flag" extra from the Intent; "Edit" sends an update for the
					// existing reminderId, and any other value creates a new reminder.
					if (flag.equalsIgnoreCase("Edit")) submitUpdatedMedication();
					else submitNewMedication();

					// In ENDLESS mode a progress of 1 shows the running animation; the inputs are
					// locked so the values cannot change while the request is in flight, and
					// onSubmitSuccess or onSubmitFailure unlocks them.
					addButton.setProgress(1);
					addButton.setText("Submitting...");
					addButton.setEnabled(false);
					addButton.setEnabled(false);
					dosageEdit.setEnabled(false);
					noteEdit.setEnabled(false);
					medicationText.setEnabled(false);
					startDateText.setEnabled(false);
					endDateText.setEnabled(false);
					reminderTimeText.setEnabled(false);
					frequencyText.setEnabled(false);
					backLayout.setEnabled(false);
				}
				else SnackbarManager.show(Snackbar.with(Add_Reminder_Screen.this).text(R.string.Internet_error));
			}
		}
		else if (view == medicationText)
		{
			showMedicationPopup();
		}
		else if (view == startDateText)
		{
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, startDateText);

			initStartDateListener();

			// The picker opens on startCalendar's day, and its minimum date is the current moment,
			// so days in the past cannot be picked as a start.
			DatePickerDialog datePickerDialog = new DatePickerDialog(Add_Reminder_Screen.this, R.style.datepicker, startDateListener, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
			Date date = Calendar.getInstance().getTime();
			datePickerDialog.getDatePicker().setMinDate(date.getTime());
			datePickerDialog.show();

			// AlertDialog buttons exist only after show(), so they are fetched and recoloured
			// after the dialog is displayed.
			Button positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			Button negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			positiveButton.setTextColor(darkThemeColor);
			negativeButton.setTextColor(mediumThemeColor);
		}
		else if (view == endDateText)
		{
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, endDateText);

			initEndDateListener();
			// Opens on endCalendar's day; unlike the start picker it has no lower bound of today,
			// only the start date below.
			DatePickerDialog datePickerDialog = new DatePickerDialog(Add_Reminder_Screen.this, R.style.datepicker, endDateListener, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
			Calendar.getInstance();

			// No start date chosen yet: leave the end date unrestricted
			if (startDate != null)
			{
				datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
			}

			datePickerDialog.show();

			Button positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			Button negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			positiveButton.setTextColor(darkThemeColor);
			negativeButton.setTextColor(mediumThemeColor);
		}
		else if (view == reminderTimeText)
		{
			// When startDate is the same instant as startCalendar, the picker is seeded from
			// startCalendar. Example: in edit mode with a future start, loadIntentData sets both
			// to the parsed yyyy-MM-dd date at midnight, so the picker opens at 0:00; otherwise
			// hour and minute keep their current values.
			Date date1 = startCalendar.getTime();
			if (date1 != null && startDate != null)
			{
				if (startDate.getTime() == date1.getTime())
				{
					hour = startCalendar.get(Calendar.HOUR_OF_DAY);
					minute = startCalendar.get(Calendar.MINUTE);
				}
			}

			AppUtils.hideKeyboard(Add_Reminder_Screen.this, reminderTimeText);

			// The last argument false makes the picker show 12-hour time with AM/PM.
			TimePickerDialog timePickerDialog = new TimePickerDialog(Add_Reminder_Screen.this, R.style.datepicker, timeSetListener, hour, minute, false);
			timePickerDialog.show();
			Button positiveButton = timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			Button negativeButton = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			positiveButton.setTextColor(darkThemeColor);
			negativeButton.setTextColor(mediumThemeColor);
		}
		else if (view == frequencyText)
		{
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, frequencyText);
			showFrequencyPopup();
		}
	}

	/**
	 * Built while the screen is constructed and reused for every time picker; it gets this screen
	 * so it can write the picked time back.
	 */
	private TimePickerDialog.OnTimeSetListener timeSetListener = new ReminderTimePickerListener(this);

	/**
	 * Builds the frequency dialog each time it is opened; each option listener receives all six
	 * rows and their icons so that a tap can update the selection across every row, and the Done
	 * button closes the dialog.
	 */
	private void showFrequencyPopup()
	{
		final Dialog dialog = new Dialog(Add_Reminder_Screen.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.frequency_popup);
		dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		dialog.setCancelable(true);
		// The back key can still cancel the dialog, but a touch outside it cannot.
		dialog.setCanceledOnTouchOutside(false);

		final LinearLayout onceDayLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_Once_day);
		final LinearLayout twiceDayLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_Twice_day);
		final LinearLayout thriceDayLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_thrice_day);
		final LinearLayout hourlyLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_Hourly);
		final LinearLayout weeklyLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_Weekly);
		final LinearLayout monthlyLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_Monthly);

		final ImageView onceDayIcon = (ImageView) dialog.findViewById(R.id.ImageView_Once_day);
		final ImageView twiceDayIcon = (ImageView) dialog.findViewById(R.id.ImageView_Twice_day);
		final ImageView thriceDayIcon = (ImageView) dialog.findViewById(R.id.ImageView_thrice_day);
		final ImageView hourlyIcon = (ImageView) dialog.findViewById(R.id.ImageView_Hourly);
		final ImageView weeklyIcon = (ImageView) dialog.findViewById(R.id.ImageView_Weekly);
		final ImageView monthlyIcon = (ImageView) dialog.findViewById(R.id.ImageView_Monthly);

		final Button doneButton = (Button) dialog.findViewById(R.id.Button_Done);
		doneButton.setBackgroundColor(darkThemeColor);

		// Every option listener takes the same twelve views in the same order: the six rows first,
		// then the six icons.
		onceDayLayout.setOnClickListener(new AddReminderFrequencyListener(this, onceDayLayout, twiceDayLayout, thriceDayLayout, hourlyLayout, weeklyLayout, monthlyLayout, onceDayIcon, twiceDayIcon, thriceDayIcon, hourlyIcon, weeklyIcon, monthlyIcon));

		twiceDayLayout.setOnClickListener(new OnceDailyOptionListener(this, onceDayLayout, twiceDayLayout, thriceDayLayout, hourlyLayout, weeklyLayout, monthlyLayout, onceDayIcon, twiceDayIcon, thriceDayIcon, hourlyIcon, weeklyIcon, monthlyIcon));

		thriceDayLayout.setOnClickListener(new ThriceDailyOptionListener(this, onceDayLayout, twiceDayLayout, thriceDayLayout, hourlyLayout, weeklyLayout, monthlyLayout, onceDayIcon, twiceDayIcon, thriceDayIcon, hourlyIcon, weeklyIcon, monthlyIcon));

		hourlyLayout.setOnClickListener(new HourlyOptionListener(this, onceDayLayout, twiceDayLayout, thriceDayLayout, hourlyLayout, weeklyLayout, monthlyLayout, onceDayIcon, twiceDayIcon, thriceDayIcon, hourlyIcon, weeklyIcon, monthlyIcon));

		weeklyLayout.setOnClickListener(new WeeklyOptionListener(this, onceDayLayout, twiceDayLayout, thriceDayLayout, hourlyLayout, weeklyLayout, monthlyLayout, onceDayIcon, twiceDayIcon, thriceDayIcon, hourlyIcon, weeklyIcon, monthlyIcon));

		monthlyLayout.setOnClickListener(new MonthlyOptionListener(this, onceDayLayout, twiceDayLayout, thriceDayLayout, hourlyLayout, weeklyLayout, monthlyLayout, onceDayIcon, twiceDayIcon, thriceDayIcon, hourlyIcon, weeklyIcon, monthlyIcon));

		doneButton.setOnClickListener(new ReminderDialogDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * Opens a full-screen picker over the catalogue medications; the list is read from the local
	 * org_medication table each time it is opened, so it shows the current rows.
	 */
	private void showMedicationPopup()
	{
		medicationDialog = new Dialog(Add_Reminder_Screen.this);
		medicationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		medicationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		medicationDialog.setContentView(R.layout.medication_popup);
		medicationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		medicationDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

		medicationDialog.setCancelable(true);
		medicationDialog.setCanceledOnTouchOutside(false);

		// These local views shadow the fields of the same names; they belong to the popup, not the
		// main screen.
		LinearLayout topBarLayout = (LinearLayout) medicationDialog.findViewById(R.id.LinearLayout_Header);
		LinearLayout backBarLayout = (LinearLayout) medicationDialog.findViewById(R.id.LinearLayout_Back);
		LinearLayout addLayout = (LinearLayout) medicationDialog.findViewById(R.id.LinearLayout_Add);
		LinearLayout clearSearchLayout = (LinearLayout) medicationDialog.findViewById(R.id.LinearLayout_ClearSearchBox);

		ImageView searchIcon = (ImageView) medicationDialog.findViewById(R.id.ImageView_Medication);

		MaterialIconView eraserIcon = (MaterialIconView) medicationDialog.findViewById(R.id.MaterialIconView_Eraser);

		searchIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP);
		eraserIcon.setColor(colorSecondary);

		final EditText searchEdit = (EditText) medicationDialog.findViewById(R.id.EditText_SearchText);
		ListView medicationList = (ListView) medicationDialog.findViewById(R.id.ListView_MedicationList);

		addLayout.setBackgroundColor(accentColor);
		topBarLayout.setBackgroundColor(accentColor);
		backBarLayout.setBackgroundColor(accentColor);

		String query = "select * from org_medication";
		medicationItems = database.queryMedications(query);

		// With no rows the adapter is never set and the list stays empty, while the search, clear
		// and add controls are still wired below.
		if (medicationItems.size() > 0)
		{
			medicationListAdapter = new MedicationListAdapter(Add_Reminder_Screen.this, medicationItems);
			medicationListAdapter.notifyDataSetChanged();
			medicationListAdapter.notifyDataSetInvalidated();

			medicationList.setAdapter(medicationListAdapter);
		}

		backBarLayout.setOnClickListener(new ReminderDismissListener2(this));
		// The clear and search handlers both get the search box and the list, so clearing and
		// typing can act on the same list view.
		clearSearchLayout.setOnClickListener(new ReminderSearchClickListener(this, searchEdit, medicationList));
		addLayout.setOnClickListener(new ReminderCancelListener(this));

		searchEdit.addTextChangedListener(new MedicationSearchWatcher(this, searchEdit, medicationList));

		medicationDialog.show();
	}

	/**
	 * Replaced with a new query result each time the medication popup opens.
	 */
	List<MedicationScheduleItem> medicationItems = new ArrayList<MedicationScheduleItem>();

	/**
	 * Values sent to the server. In edit mode reminderDate, medicationEndDate and reminderTime
	 * hold the raw strings from the Medicine object, not the dd/MM/yyyy text shown on screen.
	 */
	String selectedMedicineId = "", reminderTime = "", reminderDate = "", medicationEndDate = "";
	/**
	 * reminderId is set only in edit mode and is sent with updates and used to build alarm request
	 * codes.
	 */
	private String flag = "", reminderId = "";

	/**
	 * Checks fields in a fixed order and stops at the first empty one, showing one message;
	 * frequency and note are optional. The local flag shadows the field and only records whether
	 * every check passed.
	 */
	private boolean validateInputs()
	{
		boolean flag = false;

		if (medicationText.getText().toString().trim().length() == 0)
		{
			SnackbarManager.show(Snackbar.with(this).text("Please select Medication."));
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, medicationText);
		}
		else if (dosageEdit.getText().toString().trim().length() == 0)
		{
			SnackbarManager.show(Snackbar.with(this).text("Please enter Dosage."));
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, medicationText);
		}
		else if (startDateText.getText().toString().trim().length() == 0)
		{
			SnackbarManager.show(Snackbar.with(this).text("Please select Start Date."));
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, medicationText);
		}
		else if (endDateText.getText().toString().trim().length() == 0)
		{
			SnackbarManager.show(Snackbar.with(this).text("Please select End Date."));
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, medicationText);
		}
		else if (reminderTimeText.getText().toString().trim().length() == 0)
		{
			SnackbarManager.show(Snackbar.with(this).text("Please select Reminder Time."));
			AppUtils.hideKeyboard(Add_Reminder_Screen.this, medicationText);
		}
		else flag = true;

		return flag;
	}

	/**
	 * In edit mode the alarms of the schedule as it was loaded are cancelled before leaving,
	 * because the saved reminder may now have other dates or times. needsRefresh is raised before
	 * finish().
	 */
	final void onSubmitSuccess()
	{
		if (flag.equalsIgnoreCase("Edit"))
		{
			// The schedule fields were captured in loadIntentData and are never changed by edits,
			// so this always targets the old schedule.
			cancelAlarms(scheduleStartDate, scheduleEndDate, scheduleTime);
		}

		addButton.setEnabled(true);
		dosageEdit.setEnabled(true);
		noteEdit.setEnabled(true);
		medicationText.setEnabled(true);
		startDateText.setEnabled(true);
		endDateText.setEnabled(true);
		reminderTimeText.setEnabled(true);
		frequencyText.setEnabled(true);
		backLayout.setEnabled(true);

		AppUtils.needsRefresh = true;
		finish();
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}

	/**
	 * Reverses the lock set in onClick; progress 100 ends the running animation, and the label
	 * goes back to the one matching the mode.
	 */
	final void onSubmitFailure()
	{
		addButton.setEnabled(true);
		addButton.setProgress(100);

		if (flag.equalsIgnoreCase("Edit")) addButton.setText("Save");
		else addButton.setText("Add");

		dosageEdit.setEnabled(true);
		noteEdit.setEnabled(true);
		medicationText.setEnabled(true);
		startDateText.setEnabled(true);
		endDateText.setEnabled(true);
		reminderTimeText.setEnabled(true);
		frequencyText.setEnabled(true);
		backLayout.setEnabled(true);
	}

	private void setClickListeners()
	{
		backLayout.setOnClickListener(Add_Reminder_Screen.this);
		addButton.setOnClickListener(Add_Reminder_Screen.this);

		medicationText.setOnClickListener(Add_Reminder_Screen.this);
		startDateText.setOnClickListener(Add_Reminder_Screen.this);
		endDateText.setOnClickListener(Add_Reminder_Screen.this);
		reminderTimeText.setOnClickListener(Add_Reminder_Screen.this);
		frequencyText.setOnClickListener(Add_Reminder_Screen.this);
	}

	/**
	 * Builds a "submitPatientMedication" request from the form and the stored session token and
	 * patient id, then sends it asynchronously; ReminderAddCallback receives the result.
	 */
	final void submitNewMedication()
	{
		String dosage, note, frequency;

		dosage = dosageEdit.getText().toString().trim();
		frequency = frequencyText.getText().toString().trim();
		note = noteEdit.getText().toString().trim();

		String token = SessionPrefs.getSessionToken(Add_Reminder_Screen.this);
		String patientId = SessionPrefs.getPatientId(Add_Reminder_Screen.this);

		MedicineRequest medicineRequest = new MedicineRequest();
		medicineRequest.setEnvironment(AppUtils.environment);
		medicineRequest.setProcessId("submitPatientMedication");
		MedicineReminderData mediData = new MedicineReminderData();

		mediData.setPatientId(patientId);

		// Exactly one of the two ids is real and the other is "0". Example: medicineType
		// "User_Med" with selectedMedicineId "42" sends medicineId "0" and userMedicineId "42".
		if (medicineType.equalsIgnoreCase("User_Med"))
		{
			mediData.setMedicineId("0");
			mediData.setUserMedicineId(selectedMedicineId);
		}
		else
		{
			mediData.setMedicineId(selectedMedicineId);
			mediData.setUserMedicineId("0");
		}

		mediData.setDosage(dosage);
		mediData.setFrequency(frequency);
		mediData.setNotes(note);
		// The time comes from the reminderTime field, not from the text on screen.
		mediData.setReminderTime(reminderTime);
		mediData.setReminderDate(reminderDate);
		mediData.setMedicationEndDate(medicationEndDate);

		medicineRequest.setDataJson(mediData);

		ApiClient.getApiService().submitPatientMedication(medicineRequest, token).enqueue(new ReminderAddCallback(Add_Reminder_Screen.this));
	}

	/**
	 * Same shape as submitNewMedication but uses the medicine3 request types, adds reminderId, and
	 * sends "updatePatientMedication" with ReminderUpdateCallback.
	 */
	final void submitUpdatedMedication()
	{
		String dosage, note, frequency, timee;

		dosage = dosageEdit.getText().toString().trim();
		frequency = frequencyText.getText().toString().trim();
		note = noteEdit.getText().toString().trim();
		// Unlike a new reminder, the update takes the time from the visible text, which
		// loadIntentData normalised to HH:mm.
		timee = reminderTimeText.getText().toString().trim();

		String patientId = SessionPrefs.getPatientId(Add_Reminder_Screen.this);
		String token = SessionPrefs.getSessionToken(Add_Reminder_Screen.this);

		app.medicine3.MedicineRequest medicineRequest = new app.medicine3.MedicineRequest();
		medicineRequest.setEnvironment(AppUtils.environment);
		medicineRequest.setProcessId("updatePatientMedication");
		MedicineReminder mediData = new MedicineReminder();
		mediData.setReminderId(reminderId);
		mediData.setPatientId(patientId);

		if (medicineType.equalsIgnoreCase("User_Med"))
		{
			mediData.setMedicineId("0");
			mediData.setUserMedicineId(selectedMedicineId);
		}
		else
		{
			mediData.setMedicineId(selectedMedicineId);
			mediData.setUserMedicineId("0");
		}

		mediData.setDosage(dosage);
		mediData.setFrequency(frequency);
		mediData.setNotes(note);
		mediData.setReminderTime(timee);
		mediData.setReminderDate(reminderDate);
		mediData.setMedicationEndDate(medicationEndDate);

		medicineRequest.setDataJson(mediData);

		ApiClient.getApiService().updatePatientMedication(medicineRequest, token).enqueue(new ReminderUpdateCallback(Add_Reminder_Screen.this));
	}

	/**
	 * Opens a full-screen list of the patient's own medications read from org_user_medication,
	 * plus a name field whose save control is handled by MedicationSaveClickListener.
	 */
	final void showUserMedicationPopup()
	{
		userMedicationDialog = new Dialog(Add_Reminder_Screen.this);
		userMedicationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		userMedicationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		userMedicationDialog.setContentView(R.layout.my_created_med_popup);
		userMedicationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		userMedicationDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		userMedicationDialog.setCancelable(true);
		userMedicationDialog.setCanceledOnTouchOutside(false);

		// These locals shadow the screen's backLayout and medicationText fields; here
		// medicationText is the popup's name input.
		LinearLayout backLayout = (LinearLayout) userMedicationDialog.findViewById(R.id.LinearLayout_Back);
		LinearLayout headerLayout = (LinearLayout) userMedicationDialog.findViewById(R.id.LinearLayout_Header);
		LinearLayout addLayout = (LinearLayout) userMedicationDialog.findViewById(R.id.LinearLayout_Add);

		final MyTextView_Regular orText = (MyTextView_Regular) userMedicationDialog.findViewById(R.id.MyTextView_Regular_OrText);

		final EditText medicationText = (EditText) userMedicationDialog.findViewById(R.id.EditText_Med_Name);
		final ListView userMedList = (ListView) userMedicationDialog.findViewById(R.id.ListView_UserMedList);

		headerLayout.setBackgroundColor(accentColor);
		addLayout.setBackgroundColor(darkThemeColor);

		userMedications = database.queryUserMedications("select * from org_user_medication");

		if (userMedications.size() > 0)
		{
			userMedicationAdapter = new MedicationsAdapter(Add_Reminder_Screen.this, userMedications);
			userMedicationAdapter.notifyDataSetChanged();
			userMedicationAdapter.notifyDataSetInvalidated();

			userMedList.setAdapter(userMedicationAdapter);
		}
		else
		{
			// With no user medications the "or" text is removed from the layout, while the list
			// becomes INVISIBLE and so still takes up its space.
			orText.setVisibility(View.GONE);
			userMedList.setVisibility(View.INVISIBLE);
		}

		backLayout.setOnClickListener(new ReminderDismissClickListener(this));
		addLayout.setOnClickListener(new MedicationSaveClickListener(this, medicationText));

		userMedicationDialog.show();
	}

	private List<Medication> userMedications = new ArrayList<Medication>();

	/**
	 * "User_Med" marks an id from the user medication table; loadIntentData sets "Med" for
	 * catalogue entries, and onMedicationSelected stores whatever type it is passed.
	 */
	String medicineType = "";

	/**
	 * Reads the Medicine and the mode flag from the Intent. Only in "Edit" mode does it fill the
	 * form and the values the update request and alarm cancelling need.
	 */
	private void loadIntentData()
	{
		Intent intent = getIntent();
		medicine = (Medicine) intent.getSerializableExtra("Medication_Class");
		flag = intent.getStringExtra("Flag");

		if (flag.equalsIgnoreCase("Edit"))
		{
			reminderId = medicine.getReminderId();
			String patientId = medicine.getPatientId();

			String medicineId = medicine.getMedicineId();
			String userMedicationId = medicine.getUserMedicineId();
			String medicineName = "";

			// A medicineId of "0" or an empty one means the reminder refers to a user-created
			// medication, so the name is looked up in the user table instead.
			if (medicineId.equalsIgnoreCase("0") || medicineId.length() <= 0)
			{
				selectedMedicineId = userMedicationId;
				medicineType = "User_Med";

				// Single quotes are doubled before the id goes into the SQL literal, so an id of
				// a'b is queried as 'a''b'.
				String query = "select mdcn_name from org_user_medication where id='" + userMedicationId.trim().replace("'", "''") + "'";
				medicineName = database.queryScalar(query);
			}
			else
			{
				selectedMedicineId = medicineId;
				medicineType = "Med";

				String query = "select mdcn_name from org_medication where id='" + medicineId.trim().replace("'", "''") + "'";
				medicineName = database.queryScalar(query);
			}

			String dosage = medicine.getDosage();
			String frequency = medicine.getFrequency();
			String reminderDate = medicine.getReminderDate();
			String reminderTime = medicine.getReminderTime();

			// Snapshot of the schedule as loaded, kept separate so onSubmitSuccess can cancel the
			// old alarms after the fields are edited.
			scheduleStartDate = reminderDate;
			scheduleTime = reminderTime;

			String note = medicine.getNotes();
			String endDate = medicine.getEndDate();
			scheduleEndDate = endDate;

			String activeStatus = medicine.getActiveStatus();
			String systemGeneratedStatus = medicine.getSystemGeneratedFlag();

			try
			{
				// The fields are assigned before any parsing, so they keep the raw values even if
				// a parse below fails; the locals shadow them, hence the qualified names.
				Add_Reminder_Screen.this.reminderDate = reminderDate;
				Add_Reminder_Screen.this.medicationEndDate = endDate;
				Add_Reminder_Screen.this.reminderTime = reminderTime;

				// A yyyy-MM-dd date is shown as dd/MM/yyyy. It also becomes startDate, the lower
				// bound for the end-date picker, and, when it is still to come, the day a newly
				// picked time is checked against.
				Date date = parseFormat.parse(reminderDate);
				reminderDate = displayFormat.format(date);
				startDate = date;
				if (date.after(startCalendar.getTime())) startCalendar.setTime(date);

				// If an earlier parse throws, later steps are skipped and their texts stay in the
				// raw stored format.
				date = parseFormat.parse(endDate);
				endDate = displayFormat.format(date);

				// Parsing with HH:mm stops after the minutes, so a stored "08:30:00" is shown as
				// "08:30" and "8:5" becomes "08:05".
				SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm");
				date = formatter1.parse(reminderTime);

				reminderTime = formatter1.format(date);
			}
			catch (Exception e)
			{

			}

			dosageEdit.setText(dosage);
			noteEdit.setText(note);
			medicationText.setText(medicineName);

			startDateText.setText(reminderDate);
			endDateText.setText(endDate);
			reminderTimeText.setText(reminderTime);
			frequencyText.setText(frequency);

			// The button label and title switch to edit wording; onSubmitFailure restores "Save"
			// in this mode.
			addButton.setText("Save");
			titleText.setText("Edit Reminder");
		}
	}

	/**
	 * Null until a start date is known; while null the end-date picker has no lower bound and the
	 * time picker is not seeded from startCalendar.
	 */
	Date startDate = null;
	private String scheduleStartDate = "", scheduleEndDate = "", scheduleTime = "";

	/**
	 * The order matters: views first, then applyTheme which recolours them, then calendars and
	 * formats, and loadIntentData last because it uses all of them.
	 */
	private void initViews()
	{
		instance = this;

		dosageEdit = (EditText) findViewById(R.id.EditText_Dosage);
		noteEdit = (EditText) findViewById(R.id.EditText_Note);

		selectMedicIcon = (ImageView) findViewById(R.id.ImageView_SelectMedic);
		dosageIcon = (ImageView) findViewById(R.id.ImageView_Dosage);
		startDateIcon = (ImageView) findViewById(R.id.ImageView_StartDate);
		endDateIcon = (ImageView) findViewById(R.id.ImageView_EndDate);
		timeIcon = (ImageView) findViewById(R.id.ImageView_Time);
		frequencyIcon = (ImageView) findViewById(R.id.ImageView_Frequency);

		medicationText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_SelectMedication);
		startDateText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Start_Date);
		endDateText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_End_Date);
		reminderTimeText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Reminder_Time);
		frequencyText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Frequency);
		titleText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_Title);

		topBarLayout = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);

		backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
		addButton = (ActionProcessButton) findViewById(R.id.ActionProcessButton_Add);
		// ENDLESS mode gives a running animation instead of a percentage bar.
		addButton.setMode(ActionProcessButton.Mode.ENDLESS);

		applyTheme();

		startCalendar = Calendar.getInstance();
		endCalendar = Calendar.getInstance();

		displayFormat = new SimpleDateFormat("dd/MM/yyyy");
		parseFormat = new SimpleDateFormat("yyyy-MM-dd");

		hour = startCalendar.get(Calendar.HOUR_OF_DAY);
		minute = startCalendar.get(Calendar.MINUTE);

		loadIntentData();
	}

	/**
	 * For a user medication both popups are dismissed, otherwise only the main one; the chosen
	 * name goes on screen and the id and type are stored for submission.
	 */
	@Override
	public void onMedicationSelected(String medicineId, String medicineName, String type)
	{
		medicineType = type;

		if (type.equalsIgnoreCase("User_Med"))
		{
			medicationDialog.dismiss();
			userMedicationDialog.dismiss();
		}
		else medicationDialog.dismiss();

		medicationText.setText(medicineName);
		selectedMedicineId = medicineId;
	}

	// Cancels the reminder alarm of every day from the start date to the end date
	private void cancelAlarms(String startDate, String endDate, String time)
	{
		List<Date> datesList = AppUtils.getDatesBetween(startDate, endDate);

		for (Date date : datesList)
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Each day is written as yyyy-MM-dd and joined with the stored time; the result must
			// match the yyyy-MM-dd HH:mm:ss pattern below, so a day whose joined string fails to
			// parse is skipped with no alarm cancelled.
			String dd = sdf.format(date) + " " + time;

			try
			{
				Calendar calendar = Calendar.getInstance();
				sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				date = sdf.parse(dd);
				calendar.setTime(date);

				// This value must equal the request code the alarm was registered with, or nothing
				// matches.
				Reminder_New.cancelAlarm(Add_Reminder_Screen.this, Reminder_New.requestCode(calendar, reminderId));
			}
			catch (Exception e)
			{
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Uses the same exit animation as the back control in onClick.
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	}

	@Override
	protected void onDestroy()
	{
		// Cleared only when it still points at this screen, so a newer screen's reference is kept.
		if (instance == this) instance = null;
		super.onDestroy();
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// Dismisses the loading dialog that createUserMedication creates and assigns.
		loadingDialog.dismiss();
	}

	/**
	 * Shows a loading dialog, passing this screen as its last argument, then sends a
	 * "createUserMedication" request with the typed name and the patient id; the name is also
	 * handed to ReminderDataCallback.
	 */
	final void createUserMedication(String name)
	{
		loadingDialog = ProgressHudDialog.create(Add_Reminder_Screen.this, true, false, Add_Reminder_Screen.this);

		String token = SessionPrefs.getSessionToken(Add_Reminder_Screen.this);
		String patientId = SessionPrefs.getPatientId(Add_Reminder_Screen.this);

		DrugRequest drugRequest = new DrugRequest();
		drugRequest.setEnvironment(AppUtils.environment);
		drugRequest.setProcessId("createUserMedication");
		DrugData drugData = new DrugData();

		drugData.setMdcnName(name);
		drugData.setCreatedByPatientId(patientId);

		drugRequest.setDataJson(drugData);

		ApiClient.getApiService().createUserMedication(drugRequest, token).enqueue(new ReminderDataCallback(Add_Reminder_Screen.this, name));
	}
}
