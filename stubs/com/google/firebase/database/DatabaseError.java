// Replacement for the Firebase Realtime Database, which no registry here serves: the in-memory
// database never fails, so no error is ever made; the type exists for onCancelled's signature.
package com.google.firebase.database;

/**
 * No code or message, unlike Firebase's.
 */
public final class DatabaseError {
    private DatabaseError() {
    }
}
