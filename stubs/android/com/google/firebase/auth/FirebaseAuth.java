/*
 * Stand-in for Firebase Auth (a sign-in service, not served here). createUserWithEmailAndPassword
 * answers with a completed, successful Task, so the signup screen runs on; no account is kept.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return Tasks.forResult(new AuthResult() {
        });
    }
}
