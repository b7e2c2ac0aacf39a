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
    private String errorMessage;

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
            // The error is reported on the main thread from onPostExecute, and no id is returned.
            errorMessage = "Error :" + ex.getMessage();
            return null;
        }
        return GcmHelper.registrationId;
    }

    @Override
    protected void onPostExecute(String regId) {
        // Both callbacks run on the main thread; onRegistered is skipped for a null id.
        if (errorMessage != null) {
            callback.onError(errorMessage);
        } else if (regId != null) {
            callback.onRegistered(regId, true);
        }
    }
}
