/*
 * Background task that fetches a push token for the sender id its GcmHelper holds, saves it
 * through storeRegistrationId, and passes it to the registration callback with the
 * new-registration flag set. It writes straight into GcmHelper's gcm and registrationId fields, so
 * those change on a worker thread.
 */
package Common;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

class TokenTask extends AsyncTask<Void, Void, String> {

    final GcmHelper gcmHelper;
    final GcmHelper.RegistrationCallback callback;
    /**
     * Set in doInBackground only on failure and read in onPostExecute. AsyncTask makes that write
     * visible on the main thread.
     */
    private String errorMessage;

    TokenTask(GcmHelper gcmHelper, GcmHelper.RegistrationCallback callback) {
        this.gcmHelper = gcmHelper;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            if (gcmHelper.gcm == null) {
                gcmHelper.gcm = GoogleCloudMessaging.getInstance(gcmHelper.getContext());
            }
            InstanceID instanceID = InstanceID.getInstance(gcmHelper.getContext());
            // getToken makes a blocking network call, so it must stay in doInBackground.
            gcmHelper.registrationId = instanceID.getToken(gcmHelper.senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            gcmHelper.storeRegistrationId(gcmHelper.getContext(), gcmHelper.registrationId);
        } catch (IOException ex) {
            // The error is reported on the main thread from onPostExecute, and no id is returned.
            errorMessage = "Error :" + ex.getMessage();
            return null;
        }
        return gcmHelper.registrationId;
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
