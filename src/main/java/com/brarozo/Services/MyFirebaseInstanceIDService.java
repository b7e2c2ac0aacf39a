/*
 * Receives incoming Firebase messages and passes each unchanged to the base service's handler,
 * adding no handling of its own.
 */
package com.brarozo.Services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        super.onMessageReceived(remoteMessage);


    }

}
