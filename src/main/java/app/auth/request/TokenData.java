/*
 * Carries a single string, which Gson writes under the key "okta_token" inside an auth request's
 * dataJSON.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Data part of the Auth request
public class TokenData implements Serializable {

    @SerializedName("okta_token")
    @Expose
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
