/*
 * Holds one medicine reminder, either filled by Gson from an entry of MedicineResponse's
 * returnData or built through the 15-argument constructor. Dates, times and flags are all kept as
 * strings, so nothing here parses or checks their format. It implements Serializable, and because
 * every field is a String, a whole reminder can go through Java serialization as one object.
 * activeStatus is the only field with a setter, so it is the only one that can change after
 * construction.
 */
package app.medicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*******************************************************************************************************************
 POJO class. Medicine reminder details.
 ********************************************************************************************************************/
public class Medicine implements Serializable {

    /**
     * Identifies the reminder record itself and is returned by getReminderId; it is separate from
     * medicineId and userMedicineId.
     */
    @SerializedName("id")
    @Expose
    private String id;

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

    /**
     * Date and time arrive as two separate strings, and this class neither combines nor validates
     * them.
     */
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

    @SerializedName("active_status")
    @Expose
    private String activeStatus;

    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;

    @SerializedName("create_user")
    @Expose
    private String createUser;

    @SerializedName("system_generated_flag")
    @Expose
    private String systemGeneratedFlag;

    /**
     * Gson can use this no-argument constructor when deserializing; every field stays null until a
     * JSON value is assigned to it.
     */
    public Medicine() {
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public String getDosage() {
        return dosage;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * Returns the id field under a name that differs from the field's name.
     */
    public String getReminderId() {
        return id;
    }

    public String getEndDate() {
        return medicationEndDate;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public String getNotes() {
        return notes;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public String getSystemGeneratedFlag() {
        return systemGeneratedFlag;
    }

    public String getUserMedicineId() {
        return userMedicineId;
    }

    /**
     * Arguments come in the same order the fields are declared, and all are strings. Swapping two
     * adjacent ones, such as dosage and frequency, still compiles because every parameter has the
     * same type.
     */
    public Medicine(String id, String patientId, String medicineId, String userMedicineId, String dosage, String frequency,
                    String reminderDate, String reminderTime, String notes, String medicationEndDate, String activeStatus,
                    String modify_timestamp, String createTimestamp, String createUser, String systemGeneratedFlag) {
        this.id = id;
        this.patientId = patientId;
        this.medicineId = medicineId;
        this.userMedicineId = userMedicineId;
        this.dosage = dosage;
        this.frequency = frequency;
        this.reminderDate = reminderDate;
        this.reminderTime = reminderTime;
        this.notes = notes;
        this.medicationEndDate = medicationEndDate;
        this.activeStatus = activeStatus;
        this.modifyTimestamp = modify_timestamp;
        this.createTimestamp = createTimestamp;
        this.createUser = createUser;
        this.systemGeneratedFlag = systemGeneratedFlag;
    }
    /**
     * Changes only this in-memory object; nothing in this class sends the new status anywhere.
     */
    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

}
