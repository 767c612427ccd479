// Replacement for the Firebase Realtime Database, which no registry here serves: what a caller
// hears about one place in the tree.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
