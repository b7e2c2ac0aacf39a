/*
 * Carries one medicine reminder sent under a MedicineRequest's dataJSON key, covering patient,
 * medicine, dosage, frequency, reminder date and time, notes and end date. The class has only
 * setters, so it is built in code and read back solely through Gson serialization. Every value,
 * dates and dosage included, is a string passed through unchanged.
 */
package app.medicine3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicineReminder {

    /**
     * Sent under the plain JSON key id, not reminder_id.
     */
    @SerializedName("id")
    @Expose
    private String reminderId;

    /**
     * The blank line below does not detach these annotations; they still apply to patientId.
     */
    @SerializedName("patient_id")
    @Expose

    private String patientId;

    @SerializedName("medicine_id")
    @Expose
    private String medicineId;

    @SerializedName("user_medicine_id")
    @Expose
    private String userMedicineId;

    @SerializedName("dosage")
    @Expose
    private String dosage;

    @SerializedName("frequency")
    @Expose
    private String frequency;


    @SerializedName("reminder_date")
    @Expose
    private String reminderDate;

    @SerializedName("reminder_time")
    @Expose
    private String reminderTime;

    @SerializedName("notes")
    @Expose
    private String notes;

    /**
     * Nothing here ties the end date to the reminder date; their order is left to whoever sets
     * them.
     */
    @SerializedName("medication_end_date")
    @Expose
    private String medicationEndDate;

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public void setMedicationEndDate(String medicationEndDate) {
        this.medicationEndDate = medicationEndDate;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setUserMedicineId(String userMedicineId) {
        this.userMedicineId = userMedicineId;
    }


}
