/*
 * Payload for an inventory request's dataJSON object. Every key carries a p_ prefix, and with only
 * setters the object is filled in and serialized, never read.
 */
package app.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InventoryData {

    @SerializedName("p_patient_id")
    @Expose
    private String patientId;
    @SerializedName("p_inv_id")
    @Expose
    private String invId;
    @SerializedName("p_inv_status")
    @Expose
    private String invStatus;
    /**
     * A separate key from p_inv_status, set through setGetInvStatus; the two values are not
     * linked.
     */
    @SerializedName("p_get_inv_status")
    @Expose
    private String getInvStatus;

    public void setGetInvStatus(String getInvStatus) {
        this.getInvStatus = getInvStatus;
    }

    public void setInvId(String invId) {
        this.invId = invId;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
