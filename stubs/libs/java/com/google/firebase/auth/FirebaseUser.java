// Stand-in for Firebase Authentication's FirebaseUser (not served here). The profile comes from
// the sign-in service, which is not rebuilt, so the name and photo are unknown (null).
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    FirebaseUser() {
    }

    public String getDisplayName() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
