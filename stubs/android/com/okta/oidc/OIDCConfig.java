// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the client
// settings, read from the app's JSON resource; only the scopes are used here.
package com.okta.oidc;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class OIDCConfig {
    private final String[] scopes;

    private OIDCConfig(String[] scopes) {
        this.scopes = scopes;
    }

    public String[] getScopes() {
        return scopes.clone();
    }

    public static class Builder {
        private JSONObject json;

        public Builder withJsonFile(Context context, int rawResId) {
            try (InputStream in = context.getResources().openRawResource(rawResId)) {
                json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalArgumentException("Cannot read the OIDC configuration resource", e);
            }
            return this;
        }

        public OIDCConfig create() {
            JSONArray array = json.optJSONArray("scopes");
            String[] scopes = new String[array == null ? 0 : array.length()];
            for (int i = 0; i < scopes.length; i++) {
                scopes[i] = array.optString(i);
            }
            return new OIDCConfig(scopes);
        }
    }
}
