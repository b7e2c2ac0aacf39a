package com.brarozo.listener;

/**
 * What a medication pick list tells the reminder form when a medicine is tapped. type is "Med"
 * for a row of org_medication and "User_Med" for one of the patient's own medicines
 * (org_user_medication).
 */
public interface MedicationSelectListener {
    void onMedicationSelected(String medicineId, String medicineName, String type);
}
