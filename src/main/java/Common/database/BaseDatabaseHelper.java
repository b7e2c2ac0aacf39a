package Common.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Creates the app's offline cache: the 12 tables that ClinicDatabase writes and reads. Reads with
 * "select *" take the columns by position, so each table keeps the column order given here.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    private static final String[] TABLES = {
            "org_master", "org_banners", "org_speciality", "org_doctor_master", "org_doctor_schedule",
            "org_emergency_contacts", "org_image_gallery", "org_medication", "org_user_medication",
            "org_patient_master", "patient_reminders", "saved_cards"
    };

    private static final String[] CREATE_TABLES = {
            "create table if not exists org_master(org_id text primary key,org_name text,org_description text,"
                    + "org_phone text,org_address text,org_city text,org_state text,org_latitude text,org_longitude text,"
                    + "org_thumnail text,org_aboutus_url text,org_services_url text,org_insurance_url text,org_news_url text,"
                    + "text_1 text,text_2 text,text_3 text,text_4 text)",
            "create table if not exists org_banners(banner_id text primary key,org_id text,banner_url text,"
                    + "banner_seq text,banner_target_type text,banner_target_value text)",
            "create table if not exists org_speciality(id text primary key,org_id text,speciality_name text,resource_type text)",
            "create table if not exists org_doctor_master(doctor_id text primary key,org_id text,doctor_empcode text,"
                    + "doctor_name text,doctor_education text,doctor_speciality_id_1 text,doctor_speciality_id_2 text,"
                    + "doctor_phone_no text,doctor_email_id text,doctor_short_description text,doctor_full_description text,"
                    + "doctor_opd_schedule text,doctor_image_url text,doctor_languages text,text_1 text,text_2 text,text_3 text,"
                    + "resource_type text,create_timestamp text,modify_timestamp text,soft_delete text,allow_booking text)",
            "create table if not exists org_doctor_schedule(id text primary key,doctor_id text,day text,start_time text,"
                    + "end_time text,text_1 text,text_2 text)",
            "create table if not exists org_emergency_contacts(id text primary key,org_id text,contact_title text,"
                    + "contact_no text,contact_seq text,text_1 text,text_2 text)",
            "create table if not exists org_image_gallery(id text primary key,org_id text,gallery_name text,"
                    + "gallery_date text,image_url text,alt_text text,text_1 text,text_2 text,text_3 text)",
            "create table if not exists org_medication(id text primary key,mdcn_code text,mdcn_description text,"
                    + "mdcn_manufacturer text,mdcn_name text)",
            "create table if not exists org_user_medication(id text primary key,mdcn_name text)",
            "create table if not exists org_patient_master(patient_id text primary key,org_id text,patient_user_id text,"
                    + "patient_firstname text,patient_lastname text,patient_email text,patient_phone text,patient_photo text,"
                    + "patient_address text,patient_city text,patient_state text,patient_country text,patient_zipcode text,"
                    + "patient_text_1 text,patient_text_2 text,patient_text_3 text)",
            // One row per reminder and day, so row_id repeats; id tells the rows apart.
            "create table if not exists patient_reminders(id integer primary key autoincrement,row_id text,"
                    + "medicine_id text,user_medicine_id text,dosage text,frequency text,reminder_date text,"
                    + "reminder_time text,notes text,medication_end_date text,active_status text,system_generated_flag text)",
            "create table if not exists saved_cards(card_last_digits text primary key,reference_no text,cardcode text,"
                    + "code text,cvv text,message text,status text,tranref text)"
    };

    public BaseDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String createTable : CREATE_TABLES) {
            db.execSQL(createTable);
        }
    }

    /**
     * The tables only cache what the server sends, so a new version starts them afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("drop table if exists " + table);
        }
        onCreate(db);
    }
}
