/*
 * Caches clinic data in a SQLCipher-encrypted SQLite database: organizations, doctors,
 * specialities, schedule slots, banners, gallery images, emergency contacts, medications,
 * reminders, patient records and saved card responses. Most save methods open the database through
 * openDatabase, compile one "insert or replace" statement and bind each field as a string inside a
 * single transaction. Query methods run SQL written by the caller, walk the cursor from a row, and
 * read columns by position into model objects or "~"-joined strings, so each SELECT must list its
 * columns in the order the method reads them. Each method catches Exception and prints it, so a
 * failure reaches the caller as a short or empty result, or as nothing written, rather than as a
 * thrown error.
 */
package app.database;

import Common.AppUtils;
import Common.database.BaseDatabaseHelper;

import app.banner.Banner;
import app.contact.Contact;
import app.doctor.Doctor;
import app.drug.DrugItem;
import app.gallery.GalleryItem;
import app.medicine.Medicine;
import app.medication.Medication;
import app.net.model.OrganizationInfo;
import app.patient2.PatientProfile;
import app.patient3.PatientDetails;
import app.patient5.PatientInfo;
import app.schedule.MedicationScheduleItem;
import app.slot.Slot;
import app.speciality.Speciality;

import com.brarozo.api.response.ApiResponse;

import android.content.Context;
import android.database.Cursor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Data-access helper whose public methods each obtain the database from openDatabase themselves,
 * so callers need no setup beyond constructing it. Nothing in this class keeps a connection in a
 * field.
 */
public class ClinicDatabase extends BaseDatabaseHelper {
    private Context mContext;
    private String databaseKey = "drhc";
	/**
	 * Passes the name and version to the base helper, with null as its third argument. Nothing is
	 * opened here; the first call to openDatabase opens the database.
	 */
	public ClinicDatabase(Context context, String dbName, Integer version) {
		super(context, dbName, null, version);
		mContext = context;
	}

    /**
     * Returns the writable database opened with a fixed passphrase, or null if opening throws. The
     * exception is only printed, so a null result shows up later as a NullPointerException inside
     * the caller's own try block. That exception is then printed as well, and the caller returns
     * its empty default.
     */
    private SQLiteDatabase openDatabase(){
        SQLiteDatabase database = null;
        try{
            // SQLCipher uses this passphrase to decrypt the file, so an existing database opens
            // only when the same string is given on every call.
            database = getWritableDatabase("DATABASE_PASSWORD");
        }catch (Exception e){
            e.printStackTrace();
        }
        return database;
    }
    /**
     * Writes one patient into org_patient_master. "insert or replace" means a row that conflicts
     * on a unique key of that table is deleted and this one is written instead, so calling it
     * again for the same patient overwrites the row. savePatientRecord and savePatientProfile use
     * the same sixteen-column statement with other source types.
     */
    public void savePatientInfo(PatientInfo patientInfo){
        try{
            SQLiteDatabase database = openDatabase();
            // The statement is compiled before the transaction starts; its sixteen placeholders
            // are numbered in the order of the column list, and the bind indexes below must follow
            // that order exactly.
            SQLiteStatement statement = database.compileStatement("insert or replace into org_patient_master(patient_id,org_id,patient_user_id,patient_firstname,patient_lastname,patient_email,patient_phone,patient_photo,patient_address,patient_city,patient_state,patient_country,patient_zipcode,patient_text_1,patient_text_2,patient_text_3) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
            database.beginTransaction();

            // Each getter's value goes through AppUtils.nullSafe before binding, because
            // bindString does not accept a null argument.
            String patientId = AppUtils.nullSafe(patientInfo.getPatientId());
            String orgId = AppUtils.nullSafe(patientInfo.getOrgId());
            String patientUserId = AppUtils.nullSafe(patientInfo.getPatientUserId());
            String patientFirstName = AppUtils.nullSafe(patientInfo.getPatientFirstname());
            String patientLastName = AppUtils.nullSafe(patientInfo.getPatientLastname());
            String patientEmail = AppUtils.nullSafe(patientInfo.getPatientEmail());
            String patientPhone = AppUtils.nullSafe(patientInfo.getPatientPhone());
            String patientPhoto = AppUtils.nullSafe(patientInfo.getPatientPhoto());
            String patientAddress = AppUtils.nullSafe(patientInfo.getPatientAddress());
            String patientCity = AppUtils.nullSafe(patientInfo.getPatientCity());
            String patientState = AppUtils.nullSafe(patientInfo.getPatientState());
            String patientCountry = AppUtils.nullSafe(patientInfo.getPatientCountry());
            String patientZipcode = AppUtils.nullSafe(patientInfo.getPatientZipcode());
            String patientText1 = AppUtils.nullSafe(patientInfo.getPatientText1());
            String patientText2 = AppUtils.nullSafe(patientInfo.getPatientText2());
            String patientText3 = AppUtils.nullSafe(patientInfo.getPatientText3());
            // Resets any earlier values so that no placeholder keeps a binding from a previous
            // execution of this statement.
            statement.clearBindings();
            statement.bindString(1,patientId);
            statement.bindString(2,orgId);
            statement.bindString(3,patientUserId);
            statement.bindString(4,patientFirstName);
            statement.bindString(5,patientLastName);
            statement.bindString(6,patientEmail);
            statement.bindString(7,patientPhone);
            statement.bindString(8,patientPhoto);
            statement.bindString(9,patientAddress);
            statement.bindString(10,patientCity);
            statement.bindString(11,patientState);
            statement.bindString(12,patientCountry);
            statement.bindString(13,patientZipcode);
            statement.bindString(14,patientText1);
            statement.bindString(15,patientText2);
            statement.bindString(16,patientText3);
            // Executes inside the open transaction, so the row becomes visible to other readers
            // only once the transaction is ended as successful.
            statement.execute();

            // Marking the transaction successful before endTransaction is what commits it; ending
            // without this call rolls the insert back.
            database.setTransactionSuccessful();
            database.endTransaction();

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds Banner objects from the first six columns of each row, in result order, with both
     * button texts set to "". Rows whose column 2 is blank are dropped. For example, a row
     * ("7","a","  ","b","c","d") gives no Banner because "  ".trim() is "", while
     * ("7","a","x","b","c","d") gives one.
     */
    public ArrayList<Banner> queryRecords(String sql){
        ArrayList<Banner> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            // The SQL runs exactly as given, with no bind arguments, so any values it filters on
            // must already be part of the string.
            Cursor cursor =  database.rawQuery(sql,null);
            // moveToFirst returns false on an empty result, so the do/while body never runs and an
            // empty list is returned.
            if(cursor.moveToFirst()){
                do{
                    String id = cursor.getString(0);
                    String text1 = cursor.getString(1);
                    String text2 = cursor.getString(2);
                    String text3 = cursor.getString(3);
                    String text4 = cursor.getString(4);
                    String text5 = cursor.getString(5);
                    // Neither button text comes from the cursor, so a query can return at most six
                    // columns of use here; any extra columns are ignored.
                    String button1Text  = "";
                    String button2Text = "";
                    // rows without a value in the third column are skipped
                    if(text2!=null && !text2.trim().equalsIgnoreCase("")) {
                        Banner category = new Banner(id, text1, text2, text3, text4, text5, button1Text, button2Text);
                        result.add(category);
                    }
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * The only query here that takes bind arguments. Each "?" in sql is filled from args in order,
     * for example queryDoctors("... where org_id=?", "3") binds "3". Each row must supply at least
     * thirteen columns: indexes 0 to 12 are read by position into the Doctor constructor. The last
     * five constructor arguments are always "".
     */
    public List<Doctor> queryDoctors(String sql, String... args){
        List<Doctor> result = new ArrayList<>();
        try{
            SQLiteDatabase database = openDatabase();
            // With no varargs, null is passed, which rawQuery treats as "no arguments"; an SQL
            // string that still contains "?" would then fail to run and yield an empty list.
            Cursor cursor =  database.rawQuery(sql,args.length == 0 ? null : args);
            if(cursor.moveToFirst()){
                do{
                    String doctorId = cursor.getString(0);
                    String orgId = cursor.getString(1);
                    String doctorEmpcode = cursor.getString(2);
                    String doctorName  = cursor.getString(3);
                    String doctorEducation = cursor.getString(4);
                    // Always "" here; it fills the Doctor argument between the first and second
                    // speciality values.
                    String splitSpecialities = "";
                    // Column 5 is the first speciality and column 6 the second; saveDoctors writes
                    // these as doctor_speciality_id_1 and doctor_speciality_id_2.
                    String speciality = cursor.getString(5);
                    cursor.getString(5);
                    String secondSpeciality = cursor.getString(6);
                    String doctorPhoneNo = cursor.getString(7);
                    String doctorEmail = cursor.getString(8);
                    String doctorShortDescription = cursor.getString(9);
                    String doctorFullDescription = cursor.getString(10);
                    String doctorSchedule = cursor.getString(11);
                    String doctorPhotoUrl = cursor.getString(12);
                    // Argument order matters: the phone, email, short and full descriptions,
                    // schedule and photo URL come from columns 7 to 12 in that order.
                    Doctor doctor = new Doctor(doctorId,orgId,doctorEmpcode,doctorName,doctorEducation,speciality,splitSpecialities,secondSpeciality,doctorPhoneNo, doctorEmail,doctorShortDescription,
                            doctorFullDescription,doctorSchedule,doctorPhotoUrl,"","","","","");
                    result.add(doctor);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Stores each MedicationScheduleItem in org_medication under its id. All rows are written in
     * one transaction, so an exception partway leaves none of them committed. An empty list begins
     * and commits a transaction that writes nothing.
     */
    public void saveMedications(List<MedicationScheduleItem> medications){
        try{
            SQLiteDatabase database = openDatabase();

            // Columns are written in the order id, code, name, description, manufacturer, while
            // queryMedications reads id, code, description, manufacturer, name; a SELECT feeding
            // that method has to list them in its order, not in this one.
            SQLiteStatement statement = database.compileStatement("insert or replace into org_medication(id,mdcn_code,mdcn_name,mdcn_description,mdcn_manufacturer) values(?,?,?,?,?);");
            database.beginTransaction();
            // The same compiled statement is reused for every item; clearBindings inside the loop
            // keeps one item's values from carrying into the next.
            for (int i=0;i<medications.size();i++){
                String medicationId = AppUtils.nullSafe(medications.get(i).getId());
                String medicationCode = AppUtils.nullSafe(medications.get(i).getMdcnCode());
                String medicationName = AppUtils.nullSafe(medications.get(i).getMdcnName());
                String medicationDescription = AppUtils.nullSafe(medications.get(i).getMdcnDescription());
                String manufacturer = AppUtils.nullSafe(medications.get(i).getMdcnManufacturer());
                statement.clearBindings();
                statement.bindString(1,medicationId);
                statement.bindString(2,medicationCode);
                statement.bindString(3,medicationName);
                statement.bindString(4,medicationDescription);
                statement.bindString(5,manufacturer);
                statement.execute();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores each Banner in org_banners with six string columns. banner_seq is bound as text like
     * every other value here, so ordering by it in SQL compares strings unless the query casts it.
     */
    public void saveBanners(List<Banner> banners){
        try{
            SQLiteDatabase database = openDatabase();

            // Six placeholders, bound 1 to 6 in the order of the column list below.
            SQLiteStatement statement = database.compileStatement("insert or replace into org_banners(banner_id,org_id,banner_url,banner_seq,banner_target_type,banner_target_value) values(?,?,?,?,?,?);");
            database.beginTransaction();
            for (int i=0;i<banners.size();i++){
                String bannerId = AppUtils.nullSafe(banners.get(i).getBannerId());
                String orgId = AppUtils.nullSafe(banners.get(i).getOrgId());
                String bannerUrl = AppUtils.nullSafe(banners.get(i).getBannerUrl());
                String bannerSeq = AppUtils.nullSafe(banners.get(i).getBannerSeq());
                String bannerTargetType = AppUtils.nullSafe(banners.get(i).getBannerTargetType());
                String bannerTargetValue = AppUtils.nullSafe(banners.get(i).getBannerTargetValue());
                statement.clearBindings();
                statement.bindString(1,bannerId);
                statement.bindString(2,orgId);
                statement.bindString(3,bannerUrl);
                statement.bindString(4,bannerSeq);
                statement.bindString(5,bannerTargetType);
                statement.bindString(6,bannerTargetValue);

                statement.execute();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores each OrganizationInfo in org_master with eighteen columns. queryOrganizations reads
     * the same eighteen in this order, and queryDelimitedRow reads the first ten, so a SELECT
     * listing columns in table order works for both.
     */
    public void saveOrganizations(List<OrganizationInfo> organizations){
        try{
            SQLiteDatabase database = openDatabase();

            // Latitude and longitude are stored as the strings the model holds, not as numbers.
            SQLiteStatement statement = database.compileStatement("insert or replace into org_master(org_id,org_name,org_description,org_phone,org_address,org_city,org_state,org_latitude,org_longitude,org_thumnail,org_aboutus_url,org_services_url,org_insurance_url,org_news_url,text_1,text_2,text_3,text_4) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
            database.beginTransaction();
            for (int i=0;i<organizations.size();i++){
                String orgId = AppUtils.nullSafe(organizations.get(i).getOrgId());
                String orgName = AppUtils.nullSafe(organizations.get(i).getOrgName());
                String orgDescription = AppUtils.nullSafe(organizations.get(i).getOrgDescription());
                String orgPhone = AppUtils.nullSafe(organizations.get(i).getOrgPhone());
                String orgAddress = AppUtils.nullSafe(organizations.get(i).getOrgAddress());
                String orgCity = AppUtils.nullSafe(organizations.get(i).getOrgCity());
                String orgState = AppUtils.nullSafe(organizations.get(i).getOrgState());
                String orgLatitude = AppUtils.nullSafe(organizations.get(i).getOrgLatitude());
                String orgLongitude = AppUtils.nullSafe(organizations.get(i).getOrgLongitude());
                String orgThumbnail = AppUtils.nullSafe(organizations.get(i).getOrgThumbnail());
                String orgAboutUsu = AppUtils.nullSafe(organizations.get(i).getOrgAboutUsUrl());
                String orgServicesUrl = AppUtils.nullSafe(organizations.get(i).getOrgServicesUrl());
                String orgInsuranceUrl = AppUtils.nullSafe(organizations.get(i).getOrgInsuranceUrl());
                String orgNewsUrl = AppUtils.nullSafe(organizations.get(i).getOrgNewsUrl());
                String text1 = AppUtils.nullSafe(organizations.get(i).getText1());
                String text2 = AppUtils.nullSafe(organizations.get(i).getText2());
                String text3 = AppUtils.nullSafe(organizations.get(i).getText3());
                String text4 = AppUtils.nullSafe(organizations.get(i).getText4());
                // The eighteen binds below follow the column list one to one; inserting a column
                // means renumbering every later index and the placeholder count.
                statement.clearBindings();
                statement.bindString(1,orgId);
                statement.bindString(2,orgName);
                statement.bindString(3,orgDescription);
                statement.bindString(4,orgPhone);
                statement.bindString(5,orgAddress);
                statement.bindString(6,orgCity);
                statement.bindString(7,orgState);
                statement.bindString(8,orgLatitude);
                statement.bindString(9,orgLongitude);
                statement.bindString(10,orgThumbnail);
                statement.bindString(11,orgAboutUsu);
                statement.bindString(12,orgServicesUrl);
                statement.bindString(13,orgInsuranceUrl);
                statement.bindString(14,orgNewsUrl);
                statement.bindString(15,text1);
                statement.bindString(16,text2);
                statement.bindString(17,text3);
                statement.bindString(18,text4);


                statement.execute();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Replaces every stored reminder with the given list. The table is emptied first, then each
     * reminder is expanded into one row per date returned by AppUtils.getDatesBetween for its
     * reminder date and end date. If getDatesBetween returns three dates for a reminder, that
     * reminder gives three rows that differ only in reminder_date.
     */
    public void saveReminders(List<Medicine> reminders){
        String deletePatientReminderTable = "delete from patient_reminders";
        // The delete runs through executeSql on its own, outside the transaction below, so it is
        // already committed if the inserts later fail, leaving the table empty.
        executeSql(deletePatientReminderTable);
        try{
            SQLiteDatabase database = openDatabase();
            // Each stored reminder_date is written as a four-digit year, two-digit month and
            // two-digit day joined by hyphens, whatever format the incoming reminder date had.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            SQLiteStatement statement = database.compileStatement("insert or replace into patient_reminders(row_id,medicine_id," +
                    "user_medicine_id,dosage,frequency,reminder_date,reminder_time,notes,medication_end_date,active_status," +
                    "system_generated_flag) values(?,?,?,?,?,?,?,?,?,?,?);");
            // All inserts for all reminders share this one transaction.
            database.beginTransaction();
            for (int i=0;i<reminders.size();i++){
                String reminderId = AppUtils.nullSafe(reminders.get(i).getReminderId());
                String medicationId = AppUtils.nullSafe(reminders.get(i).getMedicineId());
                String userMedicationId = AppUtils.nullSafe(reminders.get(i).getUserMedicineId());
                String medicineDosage = AppUtils.nullSafe(reminders.get(i).getDosage());
                String medicineFrequency = AppUtils.nullSafe(reminders.get(i).getFrequency());
                String reminderDate = AppUtils.nullSafe(reminders.get(i).getReminderDate());
                String reminderTime = AppUtils.nullSafe(reminders.get(i).getReminderTime());
                String reminderNotes = AppUtils.nullSafe(reminders.get(i).getNotes());
                String medicationEndDate = AppUtils.nullSafe(reminders.get(i).getEndDate());
                String activeStatus = AppUtils.nullSafe(reminders.get(i).getActiveStatus());
                // The end date is also passed on unchanged and stored in medication_end_date on
                // every generated row.
                String systemGeneratedFlag = AppUtils.nullSafe(reminders.get(i).getSystemGeneratedFlag());
                // one row is stored per date between the reminder date and the medication end date
                List<Date> reminderDates = AppUtils.getDatesBetween(reminderDate,medicationEndDate);
                // An empty date list writes no row for this reminder; because of the earlier
                // delete, that reminder is then absent from the table.
                for (Date saveDate:reminderDates){
                    String strDate = formatter.format(saveDate);
                    statement.clearBindings();
                    statement.bindString(1,reminderId);
                    statement.bindString(2,medicationId);
                    statement.bindString(3,userMedicationId);
                    statement.bindString(4,medicineDosage);
                    statement.bindString(5,medicineFrequency);
                    // Only the reminder_date column varies between the rows generated for one
                    // reminder; every other value is the reminder's own.
                    statement.bindString(6,strDate);
                    statement.bindString(7,reminderTime);
                    statement.bindString(8,reminderNotes);
                    statement.bindString(9,medicationEndDate);
                    statement.bindString(10,activeStatus);
                    statement.bindString(11,systemGeneratedFlag);
                    statement.execute();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores each Speciality in org_speciality as id, org id and name. querySpecialities reads
     * these three columns back in the same order.
     */
    public void saveSpecialities(List<Speciality> specialities){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_speciality(id,org_id,speciality_name) values(?,?,?);");
            database.beginTransaction();
            for (int i=0;i<specialities.size();i++){
                String specialityId = AppUtils.nullSafe(specialities.get(i).getSpecialityId());
                String organizationId = AppUtils.nullSafe(specialities.get(i).getOrgId());
                String specialityName = AppUtils.nullSafe(specialities.get(i).getName());
                statement.clearBindings();
                statement.bindString(1,specialityId);
                statement.bindString(2,organizationId);
                statement.bindString(3,specialityName);
                statement.execute();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns the distinct doctor names that contain the given text anywhere. The text is trimmed
     * and wrapped in "%" wildcards, so " ann " becomes "%ann%" and matches any name with "ann"
     * inside it. SQLite's LIKE ignores case for ASCII letters by default.
     */
    public ArrayList<String> queryDoctorNames(String query){
        ArrayList<String> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            String distinctDoctorSearch = "SELECT DISTINCT(doctor_name) FROM org_doctor_master where doctor_name like ?";
            // The pattern is bound as a parameter, so quotes in the search text cannot change the
            // statement, but "%" or "_" typed by the user still act as wildcards. A null query
            // throws on trim, which is caught and gives an empty list.
            Cursor cursor =  database.rawQuery(distinctDoctorSearch,new String[]{"%"+query.trim()+"%"});
            if(cursor.moveToFirst()){
                do{
                    String doctorName = cursor.getString(0);
                    result.add(doctorName);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Maps each row's first seven columns to a Contact in the order written by
     * saveEmergencyContacts: id, org id, title, number, sequence, text_1, text_2. The last two
     * constructor arguments are always "".
     */
    public ArrayList<Contact> queryEmergencyContacts(String sql){
        ArrayList<Contact> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String contactId = cursor.getString(0);
                    String orgId = cursor.getString(1);
                    String contactTitle = cursor.getString(2);
                    String contactNo  = cursor.getString(3);
                    String contactSeq = cursor.getString(4);
                    String text1 = cursor.getString(5);
                    String text2 = cursor.getString(6);
                    Contact emergencyContact = new Contact(contactId, orgId, contactTitle, contactNo, contactSeq, text1, text2, "","");
                    result.add(emergencyContact);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Writes only the first element of the list into org_patient_master; any other elements are
     * ignored. An empty list makes get(0) throw, which is printed, and no row is written.
     */
    public void savePatientRecord(List<PatientDetails> patients){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_patient_master(patient_id,org_id,patient_user_id,patient_firstname,patient_lastname,patient_email,patient_phone,patient_photo,patient_address,patient_city,patient_state,patient_country,patient_zipcode,patient_text_1,patient_text_2,patient_text_3) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
            database.beginTransaction();
            // The values are read after the transaction has started, so the row is written and
            // committed together with the bind calls below.
            String patientId = AppUtils.nullSafe(patients.get(0).getPatientId());
            String orgId = AppUtils.nullSafe(patients.get(0).getOrgId());
            String patientUserId = AppUtils.nullSafe(patients.get(0).getPatientUserId());

            String patientFirstName = AppUtils.nullSafe(patients.get(0).getPatientFirstName());
            String patientLastName = AppUtils.nullSafe(patients.get(0).getPatientLastName());
            String patientEmail = AppUtils.nullSafe(patients.get(0).getPatientEmail());
            String patientPhone = AppUtils.nullSafe(patients.get(0).getPatientPhone());

            String patientPhoto = AppUtils.nullSafe(patients.get(0).getPatientPhoto());
            String patientAddress = AppUtils.nullSafe(patients.get(0).getPatientAddress());
            String patientCity = AppUtils.nullSafe(patients.get(0).getPatientCity());
            String patientState = AppUtils.nullSafe(patients.get(0).getPatientState());
            String patientCountry = AppUtils.nullSafe(patients.get(0).getPatientCountry());
            String patientZipcode = AppUtils.nullSafe(patients.get(0).getPatientZipcode());
            String patientText1 = AppUtils.nullSafe(patients.get(0).getPatientText1());
            String patientText2 = AppUtils.nullSafe(patients.get(0).getPatientText2());
            String patientText3 = AppUtils.nullSafe(patients.get(0).getPatientText3());

            statement.clearBindings();
            statement.bindString(1,patientId);
            statement.bindString(2,orgId);
            statement.bindString(3,patientUserId);
            statement.bindString(4,patientFirstName);
            statement.bindString(5,patientLastName);
            statement.bindString(6,patientEmail);
            statement.bindString(7,patientPhone);
            statement.bindString(8,patientPhoto);
            statement.bindString(9,patientAddress);
            statement.bindString(10,patientCity);
            statement.bindString(11,patientState);
            statement.bindString(12,patientCountry);
            statement.bindString(13,patientZipcode);
            statement.bindString(14,patientText1);
            statement.bindString(15,patientText2);
            statement.bindString(16,patientText3);
            statement.execute();

            database.setTransactionSuccessful();
            database.endTransaction();

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same single-row write as savePatientRecord, but reads from PatientProfile. Its custom texts
     * fill patient_text_1 to patient_text_3. Only the first list element is used, and an empty
     * list throws and writes nothing.
     */
    public void savePatientProfile(List<PatientProfile> patients){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_patient_master(patient_id,org_id,patient_user_id,patient_firstname,patient_lastname,patient_email,patient_phone,patient_photo,patient_address,patient_city,patient_state,patient_country,patient_zipcode,patient_text_1,patient_text_2,patient_text_3) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
            database.beginTransaction();
            String patientId = AppUtils.nullSafe(patients.get(0).getPatientId());
            String orgId = AppUtils.nullSafe(patients.get(0).getOrgId());
            // The profile's user id fills patient_user_id.
            String patientUserId = AppUtils.nullSafe(patients.get(0).getUserId());
            String patientFirstName = AppUtils.nullSafe(patients.get(0).getFirstName());
            String patientLastName = AppUtils.nullSafe(patients.get(0).getLastName());
            String patientEmail = AppUtils.nullSafe(patients.get(0).getEmail());
            String patientPhone = AppUtils.nullSafe(patients.get(0).getPhone());
            String patientPhoto = AppUtils.nullSafe(patients.get(0).getPhoto());
            String patientAddress = AppUtils.nullSafe(patients.get(0).getAddress());
            String patientCity = AppUtils.nullSafe(patients.get(0).getCity());
            String patientState = AppUtils.nullSafe(patients.get(0).getState());
            String patientCountry = AppUtils.nullSafe(patients.get(0).getCountry());
            String patientZipcode = AppUtils.nullSafe(patients.get(0).getZipcode());

            String text1 = AppUtils.nullSafe(patients.get(0).getCustomText1());
            String text2 = AppUtils.nullSafe(patients.get(0).getCustomText2());
            String text3 = AppUtils.nullSafe(patients.get(0).getCustomText3());

            statement.clearBindings();
            statement.bindString(1,patientId);
            statement.bindString(2,orgId);
            statement.bindString(3,patientUserId);
            statement.bindString(4,patientFirstName);
            statement.bindString(5,patientLastName);
            statement.bindString(6,patientEmail);
            statement.bindString(7,patientPhone);
            statement.bindString(8,patientPhoto);
            statement.bindString(9,patientAddress);
            statement.bindString(10,patientCity);
            statement.bindString(11,patientState);
            statement.bindString(12,patientCountry);
            statement.bindString(13,patientZipcode);

            statement.bindString(14,text1);
            statement.bindString(15,text2);
            statement.bindString(16,text3);
            statement.execute();

            database.setTransactionSuccessful();
            database.endTransaction();

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads five columns per row in the order id, code, description, manufacturer, name. This
     * differs from the order saveMedications inserts them, so the query must name the columns
     * explicitly rather than rely on table order.
     */
    public List<MedicationScheduleItem> queryMedications(String sql){
        List<MedicationScheduleItem> result = new ArrayList<>();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String id = cursor.getString(0);
                    String medicationCode = cursor.getString(1);
                    String medicationDescription  = cursor.getString(2);
                    String manufacturer = cursor.getString(3);
                    String medicationName = cursor.getString(4);
                    MedicationScheduleItem medication = new MedicationScheduleItem(id,medicationCode,medicationDescription,manufacturer,medicationName);
                    result.add(medication);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Reads eighteen columns per row into OrganizationInfo in the order saveOrganizations writes
     * them; the two trailing constructor arguments are always "". The database is opened before
     * the try, but openDatabase catches its own failures, and a null database then fails inside
     * the try.
     */
    public List<OrganizationInfo> queryOrganizations(String queryString){
        SQLiteDatabase database = openDatabase();
        List<OrganizationInfo> result = new ArrayList();

        try{
            Cursor cursor =  database.rawQuery(queryString,null);
            if(cursor.moveToFirst()){
                do{
                    String orgId = cursor.getString(0);
                    String orgName = cursor.getString(1);
                    String orgDescription  = cursor.getString(2);
                    String orgPhone = cursor.getString(3);
                    String orgAddress = cursor.getString(4);
                    String orgCity = cursor.getString(5);
                    String orgState = cursor.getString(6);
                    String orgLatitude = cursor.getString(7);
                    String orgLongitude = cursor.getString(8);
                    String orgThumbnail = cursor.getString(9);
                    String orgAboutUsUrl = cursor.getString(10);
                    String orgServicesUrl = cursor.getString(11);
                    String orgInsuranceUrl = cursor.getString(12);
                    String orgNewsUrl = cursor.getString(13);
                    String orgText1 = cursor.getString(14);
                    String orgText2 = cursor.getString(15);
                    String orgText3 = cursor.getString(16);
                    String orgText4 = cursor.getString(17);
                    OrganizationInfo organizationInfo = new OrganizationInfo(orgId,orgName,orgDescription,orgPhone,
                            orgAddress,orgCity,orgState,orgLatitude,orgLongitude,orgThumbnail,
                            orgAboutUsUrl,orgServicesUrl,orgInsuranceUrl,orgNewsUrl,
                            orgText1,orgText2,orgText3,orgText4,"", "");
                    result.add(organizationInfo);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Returns the first four columns of the last row, joined by "~". Each iteration overwrites
     * result, so earlier rows are discarded. String concatenation turns a NULL column into the
     * text "null": a row (a, NULL, c, d) gives "a~null~c~d". With no rows the result is "".
     */
    public String queryDelimitedFields(String sql){
        String result = "";
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String firstField = cursor.getString(0);
                    String secondField = cursor.getString(1);
                    String thirdField = cursor.getString(2);
                    String forthField = cursor.getString(3);
                    // A value that itself contains "~" adds a separator, so callers splitting on
                    // "~" would see the later fields shifted by one.
                    result = firstField+"~"+secondField+"~"+thirdField+"~"+forthField;
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Reads twelve columns per row: column 0 is read but not passed on, and columns 1 to 11 fill
     * the Medicine fields that saveReminders writes. The second and the twelfth to fourteenth
     * constructor arguments are always "".
     */
    public List<Medicine> queryReminders(String sql){
        List<Medicine> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String reminderRowId = cursor.getString(0);
                    String reminderId = cursor.getString(1);
                    String medicineId  = cursor.getString(2);
                    String userMedicineId = cursor.getString(3);
                    String dosage= cursor.getString(4);
                    String frequency = cursor.getString(5);
                    String reminderDate = cursor.getString(6);
                    String reminderTime = cursor.getString(7);
                    String notes = cursor.getString(8);
                    String endDate = cursor.getString(9);
                    String activeStatus = cursor.getString(10);
                    String systemGeneratedFlag = cursor.getString(11);
                    Medicine reminder = new Medicine(reminderId,"",medicineId,userMedicineId,dosage,frequency,reminderDate,reminderTime,
                            notes,endDate,activeStatus,"","","",systemGeneratedFlag);
                    result.add(reminder);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Reads sixteen columns per row in the column order of the org_patient_master inserts above
     * and builds PatientDetails from them. The first and fifth constructor arguments and the last
     * two are always "".
     */
    public ArrayList<PatientDetails> queryPatients(String sql){
        ArrayList<PatientDetails> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String patientId = cursor.getString(0);
                    String orgId = cursor.getString(1);
                    String patientUserId = cursor.getString(2);
                    String patientFirstName  = cursor.getString(3);
                    String patientLastName = cursor.getString(4);
                    String patientEmail = cursor.getString(5);
                    String patientPhone = cursor.getString(6);
                    String patientPhoto = cursor.getString(7);
                    String patientAddress = cursor.getString(8);
                    String patientCity = cursor.getString(9);
                    String patientState = cursor.getString(10);
                    String patientCountry = cursor.getString(11);
                    String patientZipCode = cursor.getString(12);
                    String patientText1 = cursor.getString(13);
                    String patientText2 = cursor.getString(14);
                    String patientText3 = cursor.getString(15);
                    PatientDetails patientInfo = new PatientDetails("",patientId,orgId,patientUserId,"",
                            patientFirstName,patientLastName,patientEmail,
                            patientPhone,patientPhoto,patientAddress,
                            patientCity,patientState,patientCountry,
                            patientZipCode,patientText1,patientText2,
                            patientText3,"","");
                    result.add(patientInfo);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Rebuilds ApiResponse objects from eight saved_cards columns, calling the same setters whose
     * getters saveCard stored, so a save followed by this query restores each field in place.
     * Column 0 goes to status, 1 to reference, 2 to title, 3 to detail, 4 to code, 5 to message, 6
     * to extra and 7 to extraData.
     */
    public List<ApiResponse> queryCards(String sql){
        List<ApiResponse> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String cardLastDigits = cursor.getString(0);
                    String referenceNo = cursor.getString(1);
                    String cardCode = cursor.getString(2);
                    String code = cursor.getString(3);
                    String cvv= cursor.getString(4);
                    String message = cursor.getString(5);
                    String status = cursor.getString(6);
                    String tranRef = cursor.getString(7);
                    ApiResponse cardInfo = new ApiResponse();
                    cardInfo.setStatus(cardLastDigits);
                    cardInfo.setReference(referenceNo);
                    cardInfo.setTitle(cardCode);
                    cardInfo.setDetail(code);
                    cardInfo.setCode(cvv);
                    cardInfo.setMessage(message);
                    cardInfo.setExtra(status);
                    cardInfo.setExtraData(tranRef);
                    result.add(cardInfo);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Reads id, org id and name per row into Speciality; the two remaining constructor arguments
     * are always "".
     */
    public List<Speciality> querySpecialities(String sql){
        List<Speciality> result = new ArrayList<>();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String specialityId = cursor.getString(0);
                    String organizationId = cursor.getString(1);
                    String specialityName  = cursor.getString(2);
                    Speciality speciality = new Speciality(specialityId,organizationId,specialityName,"","");
                    result.add(speciality);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Reads two columns per row, id and name, the pair that both saveUserMedications and
     * saveDrugItems write to org_user_medication. The third Medication argument is always "".
     */
    public List<Medication> queryUserMedications(String sql){
        List<Medication> result = new ArrayList<>();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String userMedicationId = cursor.getString(0);
                    String userMedicationName = cursor.getString(1);
                    Medication medication = new Medication(userMedicationId,userMedicationName,"");
                    result.add(medication);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Returns the first and second columns of the last row joined by one space. A NULL column
     * becomes "null" through concatenation, so ("Jo", NULL) gives "Jo null". With no rows it
     * returns "".
     */
    public String queryFullName(String sql){
        String userName = "";
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String firstName = cursor.getString(0);
                    String lastName = cursor.getString(1);
                    userName = firstName+" "+lastName;
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return userName;
    }
    /**
     * Runs one statement with no bind arguments and no transaction of its own, so it commits
     * immediately. Errors are printed and nothing is returned, so a caller cannot tell whether it
     * ran. saveReminders uses it to empty patient_reminders.
     */
    public void executeSql(String sql){
        SQLiteDatabase database = openDatabase();
        try{
            database.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores doctor schedule slots in org_doctor_schedule. The slot's appointment date goes to
     * day, its patient id to text_1 and its availability status to text_2. Slots that fail the
     * status check are skipped but do not stop the loop or the commit.
     */
    public void saveDoctorSchedules(List<Slot> schedules){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_doctor_schedule(id,doctor_id,day,start_time,end_time,text_1,text_2) values(?,?,?,?,?,?,?);");
            database.beginTransaction();
            for (int i=0;i<schedules.size();i++){
                String id = AppUtils.nullSafe(schedules.get(i).getId());
                String doctorId = AppUtils.nullSafe(schedules.get(i).getDoctorId());
                String day = AppUtils.nullSafe(schedules.get(i).getApptDate());
                String startTime = AppUtils.nullSafe(schedules.get(i).getApptStartTime());
                String endTime = AppUtils.nullSafe(schedules.get(i).getApptEndTime());
                String text1 = AppUtils.nullSafe(schedules.get(i).getPatientId());
                String text2 = AppUtils.nullSafe(schedules.get(i).getAvailableStatus());
                // only slots flagged "Y" are stored
                if(text2.equalsIgnoreCase("Y")) {
                    statement.clearBindings();
                    statement.bindString(1, id);
                    statement.bindString(2, doctorId);
                    statement.bindString(3, day);
                    statement.bindString(4, startTime);
                    statement.bindString(5, endTime);
                    statement.bindString(6, text1);
                    statement.bindString(7, text2);

                    statement.execute();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores id and name pairs in org_user_medication. saveDrugItems writes the same table and
     * columns, so a DrugItem and a Medication with the same id overwrite each other under "insert
     * or replace".
     */
    public void saveUserMedications(List<Medication> medications){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_user_medication(id,mdcn_name) values(?,?);");
            database.beginTransaction();
            for (int i=0;i<medications.size();i++){
                String id = AppUtils.nullSafe(medications.get(i).getId());
                String medicationName = AppUtils.nullSafe(medications.get(i).getName());
                statement.clearBindings();
                statement.bindString(1, id);
                statement.bindString(2, medicationName);
                statement.execute();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stores each Doctor in org_doctor_master with twenty-two columns. queryDoctors reads only
     * thirteen positions, so a SELECT for it must choose and order those columns rather than
     * select all twenty-two.
     */
    public void saveDoctors(List<Doctor> doctors){
        try{
            SQLiteDatabase database = openDatabase();
            // Twenty-two placeholders; the bind indexes below run 1 to 22 in the order of the
            // column list.
            SQLiteStatement statement = database.compileStatement("insert or replace into org_doctor_master(doctor_id,org_id,doctor_empcode,doctor_name,doctor_education,doctor_speciality_id_1,doctor_speciality_id_2,doctor_phone_no,doctor_email_id,doctor_short_description,doctor_full_description,doctor_opd_schedule,doctor_image_url,doctor_languages,text_1,text_2,text_3,resource_type,create_timestamp,modify_timestamp,soft_delete,allow_booking) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
            database.beginTransaction();
            for (int i=0;i<doctors.size();i++){
                String doctorId = AppUtils.nullSafe(doctors.get(i).getDoctorId());
                String orgId = AppUtils.nullSafe(doctors.get(i).getOrgId());
                String doctorEmpCode = AppUtils.nullSafe(doctors.get(i).getDoctorEmpcode());
                String doctorName = AppUtils.nullSafe(doctors.get(i).getDoctorName());
                String doctorDegree = AppUtils.nullSafe(doctors.get(i).getDoctorEducation());
                String specialityId1 = AppUtils.nullSafe(doctors.get(i).getDoctorSpecialityId1());
                String specialityId2 = AppUtils.nullSafe(doctors.get(i).getDoctorSpecialityId2());
                String doctorPhoneNo = AppUtils.nullSafe(doctors.get(i).getDoctorPhoneNo());
                String doctorEmailId = AppUtils.nullSafe(doctors.get(i).getDoctorEmailId());
                String doctorShortDescription = AppUtils.nullSafe(doctors.get(i).getDoctorShortDescription());
                String doctorFullDescription = AppUtils.nullSafe(doctors.get(i).getDoctorFullDescription());
                String doctorOpdSchedule = AppUtils.nullSafe(doctors.get(i).getDoctorOpdSchedule());
                String doctorImageUrl = AppUtils.nullSafe(doctors.get(i).getDoctorImageUrl());
                String doctorLanguages = AppUtils.nullSafe(doctors.get(i).getDoctorLanguages());
                String text1 = AppUtils.nullSafe(doctors.get(i).getText1());
                String text2 = AppUtils.nullSafe(doctors.get(i).getText2());
                String text3 = AppUtils.nullSafe(doctors.get(i).getText3());

                // The last five values, from resource type to allow-booking flag, fill columns 18
                // to 22.
                String resourceType = AppUtils.nullSafe(doctors.get(i).getResourceType());
                String createTimestamp = AppUtils.nullSafe(doctors.get(i).getCreateTimestamp());
                String modifyTimestamp = AppUtils.nullSafe(doctors.get(i).getModifyTimestamp());
                String softDelete = AppUtils.nullSafe(doctors.get(i).getSoftDelete());
                String allowBooking = AppUtils.nullSafe(doctors.get(i).getAllowBooking());

                statement.clearBindings();
                statement.bindString(1,doctorId);
                statement.bindString(2,orgId);
                statement.bindString(3,doctorEmpCode);
                statement.bindString(4,doctorName);
                statement.bindString(5,doctorDegree);
                statement.bindString(6,specialityId1);
                statement.bindString(7,specialityId2);
                statement.bindString(8,doctorPhoneNo);
                statement.bindString(9,doctorEmailId);
                statement.bindString(10,doctorShortDescription);
                statement.bindString(11,doctorFullDescription);
                statement.bindString(12,doctorOpdSchedule);
                statement.bindString(13,doctorImageUrl);
                statement.bindString(14,doctorLanguages);
                statement.bindString(15,text1);
                statement.bindString(16,text2);
                statement.bindString(17,text3);

                statement.bindString(18,resourceType);
                statement.bindString(19,createTimestamp);
                statement.bindString(20,modifyTimestamp);
                statement.bindString(21,softDelete);
                statement.bindString(22,allowBooking);
                statement.execute();
                specialityId2.equalsIgnoreCase("");

            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads seven columns per row into Slot, in the order saveDoctorSchedules writes them: id,
     * doctor id, day, start time, end time, text_1, text_2.
     */
    public List<Slot> querySchedules(String sql){
        List<Slot> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String scheduleId = cursor.getString(0);
                    String doctorId = cursor.getString(1);
                    String scheduleDay = cursor.getString(2);
                    String startTime  = cursor.getString(3);
                    String endTime = cursor.getString(4);
                    String text1 = cursor.getString(5);
                    String text2 = cursor.getString(6);
                    Slot schedule = new Slot(scheduleId,doctorId,scheduleDay,startTime,endTime,text1,text2);
                    result.add(schedule);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Writes DrugItem ids and names into org_user_medication, the same table as
     * saveUserMedications. queryUserMedications returns them as Medication objects.
     */
    public void saveDrugItems(List<DrugItem> items){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_user_medication(id,mdcn_name) values(?,?);");
            database.beginTransaction();
            for (int i=0;i<items.size();i++){
                String id = AppUtils.nullSafe(items.get(i).getId());
                String mdcnName = AppUtils.nullSafe(items.get(i).getMdcnName());
                statement.clearBindings();
                statement.bindString(1, id);
                statement.bindString(2, mdcnName);
                statement.execute();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Collects the first column of every row as strings, in result order. A NULL value is added to
     * the list as null, not as "".
     */
    public List<String> queryColumn(String sql){
        List<String> result = new ArrayList<>();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String id = cursor.getString(0);
                    result.add(id);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Joins the first two columns of each row with "~", one string per row. A row ("A","B") gives
     * "A~B"; a NULL value becomes "null". An empty result gives an empty list.
     */
    public List<String> queryDelimitedPairs(String sql){
        List<String> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String bannerTargetType = cursor.getString(0);
                    String bannerTargetValue = cursor.getString(1);
                    result.add(bannerTargetType+"~"+bannerTargetValue);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Stores each GalleryItem in org_image_gallery with nine columns. queryGalleryImages reads
     * them back in this order.
     */
    public void saveGalleryImages(List<GalleryItem> images){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_image_gallery(id,org_id,gallery_name,gallery_date,image_url,alt_text,text_1,text_2,text_3) values(?,?,?,?,?,?,?,?,?);");
            database.beginTransaction();
            for (int i=0;i<images.size();i++){
                String id = AppUtils.nullSafe(images.get(i).getId());
                String orgId = AppUtils.nullSafe(images.get(i).getOrgId());
                String galleryName = AppUtils.nullSafe(images.get(i).getGalleryName());
                String galleryDate = AppUtils.nullSafe(images.get(i).getGalleryDate());
                String imageUrl = AppUtils.nullSafe(images.get(i).getImageUrl());
                String altText = AppUtils.nullSafe(images.get(i).getAltText());
                String text1 = AppUtils.nullSafe(images.get(i).getText1());
                String text2 = AppUtils.nullSafe(images.get(i).getText2());
                String text3 = AppUtils.nullSafe(images.get(i).getText3());

                statement.clearBindings();
                statement.bindString(1,id);
                statement.bindString(2,orgId);
                statement.bindString(3,galleryName);
                statement.bindString(4,galleryDate);
                statement.bindString(5,imageUrl);
                statement.bindString(6,altText);
                statement.bindString(7,text1);
                statement.bindString(8,text2);
                statement.bindString(9,text3);
                statement.execute();

            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns column 0 of the last row, as the loop overwrites result on each row. "" means no
     * row, while a NULL in that column returns null, since Cursor.getString gives null for NULL.
     */
    public String queryScalar(String sql){
        String result = "";
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    result = cursor.getString(0);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * The last row of the result, all its columns joined by "~"; an empty or null value is written
     * as "**", so callers can split the row by position. "" when there is no row.
     */
    public String row(String sql){
        // Stays "" unless the cursor has a last row.
        String result = "";
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            // moveToLast jumps straight to the final row; it returns false on an empty result.
            if(cursor.moveToLast()){
                StringBuilder fields = new StringBuilder();
                // getColumnCount makes the joined string as wide as the SELECT, so adding a column
                // to the query adds a field at the end.
                for (int i=0;i<cursor.getColumnCount();i++){
                    String value = cursor.getString(i);
                    if(i>0){
                        fields.append("~");
                    }
                    // Each null or empty value is replaced by "**", so splitting on "~" always
                    // yields one entry per column: values ("5", NULL, "") give "5~**~**".
                    fields.append(value==null || value.equals("") ? "**" : value);
                }
                result = fields.toString();
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Stores each Contact in org_emergency_contacts with seven columns. queryEmergencyContacts
     * reads them back in the same order.
     */
    public void saveEmergencyContacts(List<Contact> contacts){
        try{
            SQLiteDatabase database = openDatabase();
            SQLiteStatement statement = database.compileStatement("insert or replace into org_emergency_contacts(id,org_id,contact_title,contact_no,contact_seq,text_1,text_2) values(?,?,?,?,?,?,?);");
            database.beginTransaction();
            for (int i=0;i<contacts.size();i++){
                String id = AppUtils.nullSafe(contacts.get(i).getContactId());
                String orgId = AppUtils.nullSafe(contacts.get(i).getOrgId());
                String contactTitle = AppUtils.nullSafe(contacts.get(i).getContactTitle());
                String contactNo = AppUtils.nullSafe(contacts.get(i).getContactNo());
                String contactSeq = AppUtils.nullSafe(contacts.get(i).getContactSeq());
                String text1 = AppUtils.nullSafe(contacts.get(i).getText1());
                String text2 = AppUtils.nullSafe(contacts.get(i).getText2());

                statement.clearBindings();
                statement.bindString(1, id);
                statement.bindString(2, orgId);
                statement.bindString(3, contactTitle);
                statement.bindString(4, contactNo);
                statement.bindString(5, contactSeq);
                statement.bindString(6, text1);
                statement.bindString(7, text2);
                statement.execute();
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads nine columns per row into GalleryItem in the order saveGalleryImages writes them; the
     * last two constructor arguments are always "".
     */
    public List<GalleryItem> queryGalleryImages(String sql){
        List<GalleryItem> result = new ArrayList();
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String id = cursor.getString(0);
                    String orgId = cursor.getString(1);
                    String galleryName = cursor.getString(2);
                    String galleryDate  = cursor.getString(3);
                    String imageUrl = cursor.getString(4);
                    String altText = cursor.getString(5);
                    String text1 = cursor.getString(6);
                    String text2 = cursor.getString(7);
                    String text3 = cursor.getString(8);
                    GalleryItem galleryItem = new GalleryItem(id,orgId,galleryName,galleryDate,imageUrl,
                            altText,text1,text2,text3,"","");
                    result.add(galleryItem);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Returns the first ten columns of the last row, the leading ten of the org_master order,
     * joined by nine "~" separators. Unlike row, NULL becomes "null" here rather than "**". With
     * no rows it returns "".
     */
    public String queryDelimitedRow(String sql){
        String result = "";
        try{
            SQLiteDatabase database = openDatabase();
            Cursor cursor =  database.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do{
                    String orgId = cursor.getString(0);
                    String orgName = cursor.getString(1);
                    String orgDescription  = cursor.getString(2);
                    String orgPhone = cursor.getString(3);
                    String orgAddress = cursor.getString(4);
                    String orgCity = cursor.getString(5);
                    String orgState = cursor.getString(6);
                    String orgLatitude = cursor.getString(7);
                    String orgLongitude = cursor.getString(8);
                    String orgThumbnail = cursor.getString(9);
                    result = orgId+"~"+orgName+"~"+orgDescription+"~"+orgPhone+"~"+orgAddress+"~"+orgCity+"~"+orgState+"~"+orgLatitude+"~"+orgLongitude+"~"+orgThumbnail;
                }while(cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Updates eight contact fields of the patient whose patient_id equals the trimmed id. Columns
     * not in the SET list, such as the photo or the custom texts, keep their values. If no row
     * matches, nothing changes and nothing reports it.
     */
    public void updatePatientDetails(String firstName,String lastName,String email,String phone,
                                     String address,String city,String country,String zipcode,String patientId){
        try{
            SQLiteDatabase database = openDatabase();
            String sql = "update org_patient_master set patient_firstname=?,patient_lastname=?,patient_email=?," +
                    "patient_phone=?,patient_address=?,patient_city=?," +
                    "patient_country=?,patient_zipcode=? where patient_id=?";
            // Each argument is trimmed before binding; a null argument throws on trim, which is
            // caught, so none of the fields is updated.
            database.execSQL(sql, new Object[]{firstName.trim(), lastName.trim(), email.trim(), phone.trim(),
                    address.trim(), city.trim(), country.trim(), zipcode.trim(), patientId.trim()});
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sets only patient_photo for the matching patient_id. Both values are trimmed, so a null
     * argument makes the update fail quietly. No matching row means no change.
     */
    public void updatePatientPhoto(String patientId, String photo){
        try{
            SQLiteDatabase database = openDatabase();
            String sql = "update org_patient_master set patient_photo=?" +
                    " where patient_id=?";
            database.execSQL(sql, new Object[]{photo.trim(), patientId.trim()});
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Saves one card response in saved_cards. Any existing row with the same card_last_digits is
     * deleted first, so one successful call leaves at most one row for that value. ApiResponse
     * fields are mapped by getter: status to card_last_digits, reference, title, detail, code,
     * message, extra and extraData to the following columns.
     */
    public void saveCard(ApiResponse responce){
        try{
            String sqlDelete = "delete from saved_cards where card_last_digits=?";
            SQLiteDatabase database = openDatabase();
            // The delete runs before the transaction begins and commits on its own, so the old row
            // is gone even if the insert below fails.
            database.execSQL(sqlDelete, new Object[]{String.valueOf(responce.getStatus())});
            SQLiteStatement statement = database.compileStatement("insert or replace into saved_cards(card_last_digits,reference_no,cardcode,code,cvv,message,status,tranref) values(?,?,?,?,?,?,?,?);");
            database.beginTransaction();

            // The same status value that keyed the delete becomes card_last_digits in the new row.
            String cardLastDigits = AppUtils.nullSafe(responce.getStatus());
            String referenceNo = AppUtils.nullSafe(responce.getReference());
            String cardCode = AppUtils.nullSafe(responce.getTitle());
            String code = AppUtils.nullSafe(responce.getDetail());
            String cvv = AppUtils.nullSafe(responce.getCode());
            String message = AppUtils.nullSafe(responce.getMessage());
            String status = AppUtils.nullSafe(responce.getExtra());
            String tranRef = AppUtils.nullSafe(responce.getExtraData());

            statement.clearBindings();
            statement.bindString(1,cardLastDigits);
            statement.bindString(2,referenceNo);
            statement.bindString(3,cardCode);
            statement.bindString(4,code);
            statement.bindString(5,cvv);
            statement.bindString(6,message);
            statement.bindString(7,status);
            statement.bindString(8,tranRef);
            // One insert inside the transaction; queryCards reads these eight columns back in this
            // order.
            statement.execute();

            database.setTransactionSuccessful();
            database.endTransaction();

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
