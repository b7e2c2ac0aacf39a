// Stand-in for Okta OIDC Android (served, but its sign-in needs a browser and an Okta server): builds the web
// sign-in client from a config and a context.
package com.okta.oidc;

import android.content.Context;

import com.okta.oidc.clients.web.WebAuthClient;

public class Okta {
    public static class WebAuthBuilder {
        private OIDCConfig config;
        private Context context;

        public WebAuthBuilder withConfig(OIDCConfig config) {
            this.config = config;
            return this;
        }

        public WebAuthBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        /** Token storage here is plain SharedPreferences, so no keystore is needed either way. */
        public WebAuthBuilder setRequireHardwareBackedKeyStore(boolean require) {
            return this;
        }

        public WebAuthClient create() {
            return new WebAuthClient(context, config);
        }
    }
}
