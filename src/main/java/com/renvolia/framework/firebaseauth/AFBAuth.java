package com.renvolia.framework.firebaseauth;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.renvolia.framework.firebaseauth.database.AFBDatabaseManagerFactoryType;
import com.renvolia.framework.firebaseauth.firebase.AFBFirebase;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

/**
 * The sign-in layer ("AFB"): the current user record, the login process the app starts before
 * showing its login screens, and the account calls those screens make. When a process ends the
 * screens go "home": the activity set with {@code getAuthInit().setHomeActivityClass}.
 */
public class AFBAuth {
    private static AFBAuth instance;

    private final AFBAuthInit authInit = new AFBAuthInit();
    private AFBUserType user;
    private boolean loginProcessActive;
    private boolean finishByLaunchingHome;

    public static synchronized AFBAuth getInstance() {
        if (instance == null) {
            instance = new AFBAuth();
        }
        return instance;
    }

    public AFBAuthInit getAuthInit() {
        return authInit;
    }

    /** The record of the signed-in user, or the one being filled in by the sign-up screens. */
    public synchronized AFBUserType getAFBUser() {
        if (user == null) {
            user = newUser();
        }
        return user;
    }

    public boolean isLoggedIn() {
        return AFBFirebase.getInstance().getCurrentUser() != null;
    }

    /**
     * Starts a login process; when it ends the home activity is launched (finishByLaunchingHome)
     * or the last login screen just closes. A signed-out user starts with an empty record.
     */
    public synchronized void startLoginProcess(boolean finishByLaunchingHome) {
        this.loginProcessActive = true;
        this.finishByLaunchingHome = finishByLaunchingHome;
        if (!isLoggedIn()) {
            user = newUser();
        }
    }

    public synchronized boolean isLoginProcessActive() {
        return loginProcessActive;
    }

    public synchronized boolean isFinishByLaunchingHome() {
        return finishByLaunchingHome;
    }

    public synchronized void loginProcessComplete() {
        loginProcessActive = false;
    }

    /** Signs the account out and forgets its record. */
    public synchronized void logout() {
        AFBFirebase.getInstance().getAuth().signOut();
        user = newUser();
    }

    public Task<Void> sendPasswordReset(String email) {
        return AFBFirebase.getInstance().getAuth().sendPasswordResetEmail(email);
    }

    /** True when an account exists for the address. */
    public Task<Boolean> isEmailRegistered(String email) {
        return AFBFirebase.getInstance().getAuth().fetchSignInMethodsForEmail(email)
                .onSuccessTask(result -> Tasks.forResult(!result.getSignInMethods().isEmpty()));
    }

    /** Signs in and loads the account's record, which becomes the current one. */
    public Task<AFBUserType> signIn(String email, String password) {
        return AFBFirebase.getInstance().getAuth().signInWithEmailAndPassword(email, password)
                .onSuccessTask(result -> loadUser(result.getUser()));
    }

    /**
     * Ends a sign-up: creates the account from the record's e-mail and password unless that
     * account is already signed in (sending it a verification e-mail), then stores the record.
     */
    public Task<AFBUserType> completeSignUp(AFBUserType signUpUser) {
        FirebaseAuth auth = AFBFirebase.getInstance().getAuth();
        FirebaseUser current = auth.getCurrentUser();
        Task<FirebaseUser> account;
        if (current != null && current.getEmail() != null && current.getEmail().equalsIgnoreCase(signUpUser.getEmail())) {
            account = Tasks.forResult(current);
        } else {
            account = auth.createUserWithEmailAndPassword(signUpUser.getEmail(), signUpUser.getPassword())
                    .onSuccessTask(result -> {
                        result.getUser().sendEmailVerification();
                        return Tasks.forResult(result.getUser());
                    });
        }
        return account.onSuccessTask(firebaseUser -> {
            signUpUser.setUid(firebaseUser.getUid());
            signUpUser.setPassword(null);
            synchronized (this) {
                user = signUpUser;
            }
            return saveUser(firebaseUser.getUid(), signUpUser);
        }).onSuccessTask(ignored -> Tasks.forResult(signUpUser));
    }

    /**
     * Launches the home activity over a cleared task when the login process finishes by launching
     * home, else closes the given activity.
     */
    public void launchHome(Activity activity) {
        Class<?> home = authInit.getHomeActivityClass();
        if (isFinishByLaunchingHome() && home != null) {
            Intent intent = new Intent(activity, home);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    private Task<AFBUserType> loadUser(FirebaseUser firebaseUser) {
        AFBDatabaseManagerFactoryType factory = authInit.getDatabaseManagerFactory();
        Task<AFBUserType> stored = factory == null ? Tasks.forResult(null) : factory.getDatabase().loadUser(firebaseUser.getUid());
        return stored.onSuccessTask(found -> {
            AFBUserType loaded = found != null ? found : newUser();
            loaded.setUid(firebaseUser.getUid());
            loaded.setEmail(firebaseUser.getEmail());
            synchronized (this) {
                user = loaded;
            }
            return Tasks.forResult(loaded);
        });
    }

    private Task<Void> saveUser(String uid, AFBUserType record) {
        AFBDatabaseManagerFactoryType factory = authInit.getDatabaseManagerFactory();
        return factory == null ? Tasks.forResult(null) : factory.getDatabase().saveUser(uid, record);
    }

    private AFBUserType newUser() {
        if (authInit.getUserFactory() == null) {
            throw new IllegalStateException("AFB: no user factory; set one with AFBAuth.getInstance().getAuthInit().setUserFactory");
        }
        return authInit.getUserFactory().newInstance();
    }
}
