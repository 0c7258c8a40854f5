// STAND-IN for com.google.firebase.auth.FirebaseUser (firebase-auth), which no registry serves here:
// an in-memory account of the FirebaseAuth stand-in, with its e-mail verified flag and an id token
// made for it (a new one on each forced refresh).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    boolean emailVerified;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public synchronized boolean isEmailVerified() {
        return emailVerified;
    }

    /** Records a verification e-mail for this address (see FirebaseAuth.getSentEmails). */
    public Task<Void> sendEmailVerification() {
        auth.recordVerificationEmail(this);
        return Tasks.forResult(null);
    }

    /** The account is held in memory, so it is always up to date. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (idToken == null || forceRefresh) {
            idToken = uid + "." + UUID.randomUUID();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
