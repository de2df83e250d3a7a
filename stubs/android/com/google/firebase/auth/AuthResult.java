/*
 * Stand-in for Firebase Auth's AuthResult (a sign-in service, not served here).
 * CreateAccount only receives it in a completed Task; no member of it is called.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
