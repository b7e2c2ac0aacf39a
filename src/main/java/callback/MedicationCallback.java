package callback;

/**
 * What a medication row asks of the medications screen: to enable or disable one reminder.
 * action is "Enable" or "Disable"; the screen asks the user to confirm before it sends anything.
 */
public interface MedicationCallback {
    void setMedicationStatus(String reminderId, String action);
}
