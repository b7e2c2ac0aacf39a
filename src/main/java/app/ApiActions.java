/*
 * Holds five action-name strings as public static String fields; being non-final, any code can
 * reassign them.
 */
package app;

public class ApiActions {
    public static String updatePatientOrder = "update_patient_order";
    public static String patientOrdersList ="get_patient_orders_list";
    public static String sendMessageFromPatient ="saveMessageFromPatient";
    public static String checkUserV3 ="checkUser_V3";
    public static String checkSessionAction = "checkUserSession";
}
