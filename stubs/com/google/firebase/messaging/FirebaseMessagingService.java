/* Stand-in for Firebase Cloud Messaging (not served on this registry): the service that receives pushes.
 * Nothing delivers a push here by itself; the launcher or a test builds a RemoteMessage and calls
 * onMessageReceived on the service. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each push; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called with a new registration token; does nothing unless overridden. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
