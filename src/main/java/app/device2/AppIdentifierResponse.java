/*
 * Reply object filled by Gson from the return_AppIdentifier key; Serializable lets it also pass
 * through Java object serialization.
 */
package app.device2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppIdentifierResponse implements Serializable {

    @SerializedName("return_AppIdentifier")
    @Expose
    private String appIdentifier;

    public String getAppIdentifier() {
        return appIdentifier;
    }

}
