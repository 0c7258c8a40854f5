// STAND-IN for com.google.firebase.auth.FirebaseUser (firebase-auth), which no registry serves here:
// an in-memory account of the FirebaseAuth stand-in, with its e-mail verified flag and an id token
// made for it (a new one on each forced refresh) that carries its id and e-mail.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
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
            // Shaped as an unsigned JWT (header.payload.signature) whose payload names the user, as
            // a real id token's claims do; the content server's profile page reads the e-mail there.
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(("{\"user_id\":\"" + uid + "\",\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8))
                    + "." + UUID.randomUUID();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
