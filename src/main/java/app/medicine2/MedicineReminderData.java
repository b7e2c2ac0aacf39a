/*
 * Payload for a medicine reminder request's dataJSON object. It names the patient, the medicine
 * and the user's own medicine entry, plus dosage, frequency, reminder date and time, notes and an
 * end date. Every value is a String, so dates and times are sent exactly as the caller formats
 * them, with no parsing or checking here. Only setters exist, so fields never set stay null and
 * Gson omits them unless it is configured to serialize nulls.
 */
package app.medicine2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicineReminderData {

    @SerializedName("patient_id")
    @Expose
    private String patientId;
    /**
     * Kept apart from user_medicine_id; both are sent, each under its own key.
     */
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
    @SerializedName("medication_end_date")
    @Expose
    private String medicationEndDate;

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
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
