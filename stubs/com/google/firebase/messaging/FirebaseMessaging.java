// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging):
// subscribing only records the topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final List<String> topics = new ArrayList<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        if (!topics.contains(topic)) {
            topics.add(topic);
        }
        return new Task<>(null);
    }

    /** The topics subscribed so far, in order. */
    public synchronized List<String> getSubscribedTopics() {
        return Collections.unmodifiableList(new ArrayList<>(topics));
    }
}
