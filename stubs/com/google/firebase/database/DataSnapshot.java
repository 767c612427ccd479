// Replacement for the Firebase Realtime Database, which no registry here serves: the value of one
// place in the tree, read back as the type asked for (null when nothing is stored there).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) return type.cast(value);
        Object converted;
        // Any value reads as a String here; Firebase throws DatabaseException for a number read as
        // a String.
        if (value instanceof Number && type == Integer.class) converted = ((Number) value).intValue();
        else if (value instanceof Number && type == Long.class) converted = ((Number) value).longValue();
        else if (value instanceof Number && type == Double.class) converted = ((Number) value).doubleValue();
        else if (type == String.class) converted = String.valueOf(value);
        else throw new IllegalArgumentException("Cannot read " + value + " as " + type.getSimpleName());
        return type.cast(converted);
    }
}
