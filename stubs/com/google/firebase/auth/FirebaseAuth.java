// STAND-IN for com.google.firebase.auth.FirebaseAuth (firebase-auth), which no registry serves here.
// E-mail and password accounts live in memory for the life of the process: create, sign in, the
// current user, sign-in methods of an address, and reset / verification e-mails, which are recorded
// (no mail is sent) so that a caller can read them and apply their codes.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static FirebaseAuth instance;

    /** Accounts by lower-case e-mail. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<SentEmail> sentEmails = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        String key = key(email);
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        Account account = new Account(new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), email.trim()), password);
        accounts.put(key, account);
        currentUser = account.user;
        return Tasks.forResult(new AuthResult(account.user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = email == null ? null : accounts.get(key(email));
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        currentUser = account.user;
        return Tasks.forResult(new AuthResult(account.user));
    }

    /** "password" for an address that has an account, no method otherwise. */
    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = new ArrayList<>();
        if (email != null && accounts.containsKey(key(email))) {
            methods.add("password");
        }
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    /** Records a reset e-mail with a fresh code; fails for an address that has no account. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || !accounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        sentEmails.add(new SentEmail(SentEmail.PASSWORD_RESET, email.trim(), UUID.randomUUID().toString()));
        return Tasks.forResult(null);
    }

    /** Applies the code of a recorded verification e-mail: its address becomes verified. */
    public synchronized Task<Void> applyActionCode(String code) {
        for (SentEmail sent : sentEmails) {
            if (sent.code.equals(code) && SentEmail.VERIFY_EMAIL.equals(sent.type)) {
                Account account = accounts.get(key(sent.email));
                if (account != null) {
                    account.user.emailVerified = true;
                    return Tasks.forResult(null);
                }
            }
        }
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid."));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** The e-mails "sent" so far, oldest first. */
    public synchronized List<SentEmail> getSentEmails() {
        return Collections.unmodifiableList(new ArrayList<>(sentEmails));
    }

    synchronized void recordVerificationEmail(FirebaseUser user) {
        sentEmails.add(new SentEmail(SentEmail.VERIFY_EMAIL, user.getEmail(), UUID.randomUUID().toString()));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    /** A recorded e-mail: its kind, the address and the code its link would carry. */
    public static final class SentEmail {
        public static final String PASSWORD_RESET = "PASSWORD_RESET";
        public static final String VERIFY_EMAIL = "VERIFY_EMAIL";

        public final String type;
        public final String email;
        public final String code;

        SentEmail(String type, String email, String code) {
            this.type = type;
            this.email = email;
            this.code = code;
        }
    }
}
