// Stand-in for Firebase Authentication (not served). There is no sign-in service here: every
// provider sign-in fails with FirebaseAuthException, and nobody is ever signed in.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthException("ERROR_SIGN_IN_UNAVAILABLE",
                provider.getProviderId() + " 계정으로 로그인할 수 없습니다."));
    }

    /**
     * Always null; Firebase returns the signed-in user.
     */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
    }
}
