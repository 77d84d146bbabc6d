// Stand-in for Firebase Authentication (not served). zzd() is the library's own published member
// name (the raw token string) that the app reads.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String zzd();
}
