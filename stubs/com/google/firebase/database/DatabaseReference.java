// Replacement for the Firebase Realtime Database, which no registry here serves: a place in an
// in-memory tree of values, named by its path from the root. A listener gets the current value
// on the main thread when it is added, and again after every write to that place.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static final Map<String, List<ValueEventListener>> LISTENERS = new HashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path.isEmpty() ? key : path + "/" + key);
    }

    public void setValue(Object value) {
        List<ValueEventListener> listeners;
        synchronized (VALUES) {
            // Paths are flat keys here: a write reaches only listeners on that exact path, not its
            // parent or children as in Firebase's tree.
            VALUES.put(path, value);
            listeners = new ArrayList<>(LISTENERS.getOrDefault(path, new ArrayList<ValueEventListener>()));
        }
        for (ValueEventListener listener : listeners) {
            deliver(listener);
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (VALUES) {
            LISTENERS.computeIfAbsent(path, k -> new ArrayList<ValueEventListener>()).add(listener);
        }
        deliver(listener);
        return listener;
    }

    private void deliver(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object value;
                synchronized (VALUES) {
                    value = VALUES.get(path);
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
