// Stand-in for Firebase Authentication's AuthResult (not served here): what a sign-in task
// carries (the app reads none of it).
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
