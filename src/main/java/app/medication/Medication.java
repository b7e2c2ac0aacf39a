/*
 * One medication row mapped from the keys id, mdcn_name and created_by_patient_id. Gson builds it
 * empty through the no-argument constructor, while code can build it whole through the
 * three-argument one.
 */
package app.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Medication {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mdcn_name")
    @Expose
    private String name;
    @SerializedName("created_by_patient_id")
    @Expose
    private String createdByPatientId;

    public Medication() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Medication(String id, String name, String createdByPatientId) {

        this.id = id;
        this.name = name;
        this.createdByPatientId = createdByPatientId;
    }
}
