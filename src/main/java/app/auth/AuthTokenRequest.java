/*
 * Request payload that Gson writes as a JSON object with the keys patient_id, token, token_type
 * and app_ver. It is filled only through setters and is sent nested under the dataJSON key of
 * SessionRequest.
 */
package app.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthTokenRequest {

    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("app_ver")
    @Expose
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

}
