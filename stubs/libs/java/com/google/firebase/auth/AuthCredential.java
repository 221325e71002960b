// Stand-in for Firebase Authentication's AuthCredential (not served here): a provider's token.
package com.google.firebase.auth;

public class AuthCredential {
    final String token;

    AuthCredential(String token) {
        this.token = token;
    }
}
