// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging):
// subscribing only records the topic in the log.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
        return new Task<>(null);
    }
}
