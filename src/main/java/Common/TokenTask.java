package Common;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Fetches a registration token off the main thread and stores it together with the current app
 * version.
 */
class TokenTask extends AsyncTask<Void, Void, String> {

    final GcmHelper GcmHelper;
    final GcmHelper.RegistrationCallback callback;

    TokenTask(GcmHelper GcmHelper, GcmHelper.RegistrationCallback callback) {
        this.GcmHelper = GcmHelper;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            if (GcmHelper.gcm == null) {
                GcmHelper.gcm = GoogleCloudMessaging.getInstance(GcmHelper.getContext());
            }
            InstanceID instanceID = InstanceID.getInstance(GcmHelper.getContext());
            GcmHelper.registrationId = instanceID.getToken(GcmHelper.senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            GcmHelper.storeRegistrationId(GcmHelper.getContext(), GcmHelper.registrationId);
        } catch (IOException ex) {
            // onError runs on the background thread, and the method then returns whatever
            // registrationId already held.
            callback.onError("Error :" + ex.getMessage());
        }
        return GcmHelper.registrationId;
    }

    @Override
    protected void onPostExecute(String regId) {
        // onRegistered runs on the main thread and is skipped only for a null id.
        if (regId != null) {
            callback.onRegistered(regId, true);
        }
    }
}
