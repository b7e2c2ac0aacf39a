// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): the client
// settings, read from the app's JSON resource.
package com.okta.oidc;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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

        /** Reads client_id, redirect_uri, scopes and discovery_uri from a raw JSON resource. */
        public Builder withJsonFile(Context context, int rawResId) {
            try (InputStream in = context.getResources().openRawResource(rawResId)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                json = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalArgumentException("Cannot read the OIDC configuration resource", e);
            }
            return this;
        }

        public OIDCConfig create() {
            if (json == null) {
                throw new IllegalStateException("No OIDC configuration given");
            }
            if (json.optString("client_id").isEmpty() || json.optString("redirect_uri").isEmpty()
                    || json.optString("discovery_uri").isEmpty()) {
                throw new IllegalArgumentException("client_id, redirect_uri and discovery_uri are required");
            }
            JSONArray array = json.optJSONArray("scopes");
            String[] scopes = new String[array == null ? 0 : array.length()];
            for (int i = 0; i < scopes.length; i++) {
                scopes[i] = array.optString(i);
            }
            return new OIDCConfig(scopes);
        }
    }
}
