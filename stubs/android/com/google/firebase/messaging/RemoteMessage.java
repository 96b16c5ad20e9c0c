// Replacement for Firebase Cloud Messaging (a push service that can't be reached here).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for Firebase's push message: its data pairs.
 */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                data.put(key, value.toString());
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
