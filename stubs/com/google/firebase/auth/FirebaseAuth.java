// STAND-IN for com.google.firebase.auth.FirebaseAuth (firebase-auth), which no registry serves here.
// E-mail and password accounts: create, sign in, the current user, sign-in methods of an address,
// and reset / verification e-mails, which are recorded (no mail is sent) so that a caller can read
// them and apply their codes. The accounts are those of the content server stand-in's accounts file
// (-Dcontentserver.accounts, default target/accounts.json) when it exists, as the server's users
// are the sign-in service's accounts; else they live in memory for the life of the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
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
    private static final Path ACCOUNTS_FILE = Paths.get(System.getProperty("contentserver.accounts", "target/accounts.json"));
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
        load();
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        Account account = new Account(new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), email.trim()), password);
        accounts.put(key, account);
        save(account);
        currentUser = account.user;
        return Tasks.forResult(new AuthResult(account.user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        load();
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
        load();
        if (email != null && accounts.containsKey(key(email))) {
            methods.add("password");
        }
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    /** Records a reset e-mail with a fresh code; fails for an address that has no account. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        load();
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

    /**
     * Takes the accounts file's entries that have a password (a migrated user without one has no
     * account yet) as the accounts, keeping the users already made for their addresses.
     */
    private void load() {
        if (!Files.isRegularFile(ACCOUNTS_FILE)) {
            return;
        }
        Map<String, Account> read = new LinkedHashMap<>();
        for (JsonElement entry : readFile()) {
            JsonObject o = entry.getAsJsonObject();
            if (o.has("password") && !o.get("password").isJsonNull()) {
                String email = o.get("email").getAsString();
                Account known = accounts.get(key(email));
                FirebaseUser user = known != null ? known.user : new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), email.trim());
                read.put(key(email), new Account(user, o.get("password").getAsString()));
            }
        }
        accounts.clear();
        accounts.putAll(read);
    }

    /** Adds a new account to the accounts file, when there is one. */
    private void save(Account account) {
        if (!Files.isRegularFile(ACCOUNTS_FILE)) {
            return;
        }
        JsonArray all = readFile();
        JsonObject o = new JsonObject();
        o.addProperty("email", account.user.getEmail());
        o.addProperty("password", account.password);
        all.add(o);
        try {
            Path written = Files.write(ACCOUNTS_FILE.resolveSibling(ACCOUNTS_FILE.getFileName() + ".new"), all.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(written, ACCOUNTS_FILE, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonArray readFile() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(ACCOUNTS_FILE), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
