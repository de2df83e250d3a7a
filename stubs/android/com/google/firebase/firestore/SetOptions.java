/*
 * Stand-in for Cloud Firestore's SetOptions: only merge() is asked for.
 */
package com.google.firebase.firestore;

public class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    public static SetOptions merge() {
        return MERGE;
    }
}
