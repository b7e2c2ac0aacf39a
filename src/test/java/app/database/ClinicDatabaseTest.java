/*
 * Runs ClinicDatabase under Robolectric against a fresh schema and checks its helper queries by
 * example: the table set, how row() joins columns, and how reminders, medications, scalars and
 * names are read back. Each test inserts its own rows through executeSql or saveMedications and
 * reads them with the matching query.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import app.medicine.Medicine;
import app.schedule.MedicationScheduleItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline cache: the tables BaseDatabaseHelper creates and the queries the screens read them with. */
@RunWith(RobolectricTestRunner.class)
public class ClinicDatabaseTest {
    private ClinicDatabase database;

    @Before
    public void setUp() {
        // A separate file name keeps these rows out of the app's clinic.db; version 1 matches the
        // one ApplicationModule uses.
        database = new ClinicDatabase(RuntimeEnvironment.getApplication(), "clinic-test.db", 1);
    }

    @Test
    public void createsTheTwelveTables() {
        // Leaves out SQLite's and Android's own tables, such as android_metadata, and sorts by
        // name so the list compares in alphabetical order.
        List<String> tables = database.queryColumn("select name from sqlite_master where type='table' and name not like 'sqlite_%' and name not like 'android_%' order by name");
        assertEquals(Arrays.asList("org_banners", "org_doctor_master", "org_doctor_schedule", "org_emergency_contacts",
                "org_image_gallery", "org_master", "org_medication", "org_patient_master", "org_speciality",
                "org_user_medication", "patient_reminders", "saved_cards"), tables);
    }

    @Test
    public void rowJoinsTheLastRowAndMarksEmptyValues() {
        database.executeSql("insert into org_doctor_master(doctor_id,doctor_name,doctor_education,doctor_phone_no) values('1','Dr A','MD','111')");
        database.executeSql("insert into org_doctor_master(doctor_id,doctor_name,doctor_education,doctor_phone_no) values('2','Dr B','','222')");
        // Only the last row, Dr B's, comes back; columns are joined with "~", and both the empty
        // education and the never-set email become "**".
        assertEquals("Dr B~**~222~**", database.row("select doctor_name,doctor_education,doctor_phone_no,doctor_email_id from org_doctor_master order by doctor_id"));
        // No matching row gives an empty string, not null.
        assertEquals("", database.row("select doctor_name from org_doctor_master where doctor_id='none'"));
    }

    @Test
    public void remindersKeepTheirSystemGeneratedFlag() {
        database.executeSql("insert into patient_reminders(row_id,medicine_id,user_medicine_id,dosage,frequency,reminder_date,reminder_time,notes,medication_end_date,active_status,system_generated_flag) "
                + "values('7','3','','1 tablet','Daily','2024-01-02','08:00:00','','2024-01-05','Y','Y')");
        // The reminder id read back is row_id, 7, not the id column, and the flag keeps its Y.
        List<Medicine> reminders = database.queryReminders("select id,row_id,medicine_id,user_medicine_id,dosage,frequency,reminder_date,reminder_time,notes,medication_end_date,active_status,system_generated_flag from patient_reminders");
        assertEquals(1, reminders.size());
        assertEquals("7", reminders.get(0).getReminderId());
        assertEquals("Y", reminders.get(0).getSystemGeneratedFlag());
    }

    @Test
    public void medicationsReadBackInTheirFields() {
        // The constructor takes id, code, description, manufacturer, then name; the getters below
        // pin that order, so name and code are not swapped on the way through the table.
        database.saveMedications(Arrays.asList(new MedicationScheduleItem("5", "PCM", "Pain relief", "Acme", "Paracetamol")));
        List<MedicationScheduleItem> medications = database.queryMedications("select * from org_medication");
        assertEquals(1, medications.size());
        MedicationScheduleItem medication = medications.get(0);
        assertEquals("5", medication.getId());
        assertEquals("PCM", medication.getMdcnCode());
        assertEquals("Paracetamol", medication.getMdcnName());
        assertEquals("Pain relief", medication.getMdcnDescription());
        assertEquals("Acme", medication.getMdcnManufacturer());
    }

    @Test
    public void scalarAndFullNameQueries() {
        database.executeSql("insert into org_patient_master(patient_id,patient_user_id,patient_firstname,patient_lastname) values('9','u9','Ann','Lee')");
        assertEquals("u9", database.queryScalar("select patient_user_id from org_patient_master"));
        // queryFullName joins the two columns with one space.
        assertEquals("Ann Lee", database.queryFullName("select patient_firstname,patient_lastname from org_patient_master"));
        // queryScalar on no rows gives an empty string.
        assertEquals("", database.queryScalar("select patient_user_id from org_patient_master where patient_id='none'"));
    }
}
