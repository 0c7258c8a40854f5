/*
 * Sets up sign-in once at process start. onCreate reads an AuthInitConfig from the Application,
 * which must implement ConfigProvider, and configures objects obtained through getInstance in a
 * fixed order. AuthManager gets the config, database provider, user factory and listener first.
 * FirebaseAuthHandler then takes the FirebaseAuth instance and that same listener. The Facebook
 * and Google helpers are set up only when their string resources are non-empty. UserStore is
 * filled last from AuthManager's provider and factory, and then onInitialised is called. Each
 * later step reads state stored by an earlier one, so the steps cannot be reordered freely.
 */
package com.renvolia.framework.firebaseauth;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;
import com.valralor.therock.R;

import app.framework.auth.core.AuthManager;
import app.framework.auth.core.StringUtils;
import app.framework.auth.core.config.AuthEventListener;
import app.framework.auth.core.config.AuthInitConfig;
import app.framework.auth.core.config.UserFactory;
import app.framework.auth.core.database.DatabaseProvider;
import app.framework.auth.core.firebase.FirebaseAuthHandler;
import app.framework.auth.core.social.FacebookAuthHelper;
import app.framework.auth.core.social.FacebookLifecycleCallbacks;
import app.framework.auth.core.social.FacebookLoginCallback;
import app.framework.auth.core.social.GoogleAuthHelper;
import app.framework.auth.core.social.GoogleLifecycleCallbacks;
import app.framework.auth.core.user.UserStore;

import f.f.e0;
import f.f.z0.g0;
import f.f.z0.n_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Initialises AFB (Firebase auth, Facebook and Google sign-in) with the config
 * supplied by the application through {@link ConfigProvider}.
 * <p>
 * This runs from a ContentProvider, which is created after the {@link android.app.Application}
 * but before any Activity.
 */
public final class AFBInitProvider extends ContentProvider {

    /**
     * Set in onCreate from getContext(). onCreate casts it to Application, so the provider's
     * context is required to be the Application itself.
     */
    public Context context;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // Make sure that the library is not misconfigured
        Objects.requireNonNull(info, "YourLibraryInitProvider ProviderInfo cannot be null.");
        // Uses the library's fixed authority string as a sentinel. If the manifest still declares
        // it, the authority was not built from the application id. Android allows only one
        // installed provider per authority, so two apps using that string would clash.
        if ("com.renvolia.framework.firebase.InitProvider".equals(info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a "
                    + "missing applicationId variable in application's build.gradle.");
        }

        // Called only after the checks pass, so a misconfigured provider is never attached.
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        context = getContext();

        // Get the Config Provider, if one is provided.
        // If the application doesn't implement ConfigProvider, no config can be retrieved.
        AuthInitConfig initConfig;
        // Without a ConfigProvider the config stays null, and the initConfig check below throws
        // IllegalArgumentException, so the app cannot start without one.
        if (context instanceof ConfigProvider) {
            initConfig = ((ConfigProvider) context).getInitConfig();
        } else {
            initConfig = null;
        }

        // Initialise the auth manager with the config
        AuthManager authManager = AuthManager.getInstance();
        // A null context passes this cast and is then rejected by the check just below.
        Application app = (Application) context;
        Log.d(AuthManager.TAG, "AFB:- Init");
        if (app == null) {
            throw new IllegalArgumentException("Invalid auth init, app cannot be null");
        }
        AuthManager.appRef = new WeakReference<>(app);
        if (initConfig == null) {
            throw new IllegalArgumentException("Invalid auth init, init cannot be null");
        }
        authManager.initConfig = initConfig;
        DatabaseProvider databaseProvider = initConfig.databaseProvider;
        // A null provider or factory leaves whatever AuthManager already holds in place instead of
        // overwriting it with null.
        if (databaseProvider != null) {
            authManager.databaseProvider = databaseProvider;
        }
        UserFactory userFactory = initConfig.userFactory;
        if (userFactory != null) {
            authManager.userFactory = userFactory;
        }
        Application application = AuthManager.getApplication();
        // authManager.authListener, read in the next step, is passed on to FirebaseAuthHandler and
        // to both social helpers. All of them therefore report through one object.
        if (application != null) {
            authManager.setAuthListener(new AuthEventListener(application));
        }

        // Firebase auth
        FirebaseAuthHandler firebaseHandler = FirebaseAuthHandler.getInstance();
        Application firebaseApp = AuthManager.getApplication();
        AuthEventListener authListener = authManager.authListener;
        String firebaseTag = FirebaseAuthHandler.TAG;
        Log.d(firebaseTag, "AFB:- Init");
        // FirebaseAuth.getInstance() uses the default Firebase app, which has to be initialised
        // before this provider's onCreate runs.
        firebaseHandler.firebaseAuth = FirebaseAuth.getInstance();
        FirebaseAuthHandler.appRef = new WeakReference<>(firebaseApp);
        firebaseHandler.setAuthListener(authListener);

        // Facebook sign-in, only when an app id is configured
        if (!StringUtils.isEmpty(firebaseApp == null ? null : firebaseApp.getString(R.string.facebook_app_id))) {
            FacebookAuthHelper facebookHelper = FacebookAuthHelper.getInstance();
            // Reads the Application back from FirebaseAuthHandler.appRef, which the Firebase step
            // just set, so this block must stay after that step.
            Application facebookApp = FirebaseAuthHandler.appRef.get();
            Log.d(FacebookAuthHelper.TAG, "AFB:- Facebook Init");
            facebookHelper.appRef = new WeakReference<>(facebookApp);
            facebookHelper.callbackManager = new CallbackManagerImpl();
            e0.m(facebookApp);
            g0 loginManager = g0.a();
            CallbackManager callbackManager = facebookHelper.callbackManager;
            FacebookLoginCallback loginCallback = new FacebookLoginCallback(facebookHelper);
            // callbackManager was assigned a CallbackManagerImpl above, so this passes today. It
            // protects the cast on the next line if that assignment ever changes.
            if (!(callbackManager instanceof CallbackManagerImpl)) {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            }
            CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
            int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
            n_2 loginResultCallback = new n_2(loginManager, loginCallback);
            // Register the login callback under the login request code
            callbackManagerImpl.a.put(requestCode, loginResultCallback);
            WeakReference<Application> facebookAppRef = facebookHelper.appRef;
            Application lifecycleApp;
            // A missing or cleared reference skips lifecycle registration instead of failing.
            if (facebookAppRef == null) {
                lifecycleApp = null;
            } else {
                lifecycleApp = facebookAppRef.get();
            }
            if (lifecycleApp != null) {
                lifecycleApp.registerActivityLifecycleCallbacks(new FacebookLifecycleCallbacks(facebookHelper));
            }
            facebookHelper.authListener = authListener;
        } else {
            Log.d(firebaseTag, "AFB:- Firebase Facebook id not set so wont initialise it");
        }

        // Google sign-in, only when a web client id is configured
        if (!StringUtils.isEmpty(firebaseApp == null ? null : firebaseApp.getString(R.string.web_client_id))) {
            GoogleAuthHelper googleHelper = GoogleAuthHelper.getInstance();
            // As in the Facebook block, the Application comes from FirebaseAuthHandler.appRef,
            // which holds the same value as firebaseApp.
            Application googleApp = FirebaseAuthHandler.appRef.get();
            String googleTag = GoogleAuthHelper.TAG;
            Log.d(googleTag, "AFB:- Init");
            googleHelper.appRef = new WeakReference<>(googleApp);
            // Build sign-in options from the defaults, requesting an id token for the web client id
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.m;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(defaultOptions, "null reference");
            // Copies the default scopes into a new set, so the additions and removals below do not
            // alter the shared default options.
            HashSet scopes = new HashSet<>(defaultOptions.c);
            boolean serverAuthCodeRequested = defaultOptions.f_4;
            boolean forceCodeForRefreshToken = defaultOptions.g;
            String existingClientId = defaultOptions.h;
            Account account = defaultOptions.d;
            String hostedDomain = defaultOptions.i;
            Map<Integer, f.g.b.d.c.a.d.c.a> extensions = GoogleSignInOptions.Q1(defaultOptions.j);
            String logSessionId = defaultOptions.k;
            scopes.add(GoogleSignInOptions.o);
            String serverClientId;
            if (googleHelper.getApplication() == null) {
                serverClientId = null;
            } else {
                serverClientId = googleHelper.getApplication().getString(R.string.web_client_id);
            }
            f.g.b.d.d.u.f_2.f(serverClientId);
            // The condition holds only when the defaults carry no server client id or the same one
            // read from web_client_id.
            f.g.b.d.d.u.f_2.b(existingClientId == null || existingClientId.equals(serverClientId), "two different server client ids provided");
            if (scopes.contains(GoogleSignInOptions.r)) {
                Scope scope = GoogleSignInOptions.q;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.p);
            }
            GoogleSignInOptions options;
            // Combines the adjusted scopes with the default options' remaining fields. Only the
            // server client id is replaced, with the value of web_client_id.
            options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested,
                    forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
            googleHelper.signInOptions = options;
            googleHelper.authListener = authListener;
            // An existing apiClient is kept, so a second pass reuses the first client. When the
            // helper has no Application, apiClient is set to null.
            if (googleHelper.apiClient == null) {
                Application clientApp = googleHelper.getApplication();
                f.g.b.d.f.k.c apiClient;
                if (clientApp == null) {
                    apiClient = null;
                } else {
                    f.g.b.d.f.k.c.a builder = new f.g.b.d.f.k.c.a(clientApp);
                    builder.a(f.g.b.d.c.a.a.e, googleHelper.signInOptions);
                    f.g.b.d.d.u.f_2.j(googleHelper, "Listener must not be null");
                    builder.m.add(googleHelper);
                    f.g.b.d.d.u.f_2.j(googleHelper, "Listener must not be null");
                    builder.l.add(googleHelper);
                    apiClient = builder.b();
                }
                googleHelper.apiClient = apiClient;
            }
            Log.d(googleTag, "AFB:- Google connect");
            googleHelper.apiClient.f();
            Application lifecycleApp = googleHelper.getApplication();
            if (lifecycleApp != null) {
                lifecycleApp.registerActivityLifecycleCallbacks(new GoogleLifecycleCallbacks(googleHelper));
            }
        } else {
            Log.d(firebaseTag, "AFB:- Firebase Google web client id not set so wont initialise it");
        }

        // User store
        UserStore userStore = UserStore.getInstance();
        Application storeApp = AuthManager.getApplication();
        DatabaseProvider managerDatabase = authManager.databaseProvider;
        UserFactory managerFactory = authManager.userFactory;
        new WeakReference<>(storeApp);
        // Without a database provider, userStore.database keeps its previous value.
        if (managerDatabase != null) {
            userStore.database = managerDatabase.getDatabase();
        }
        userStore.userFactory = managerFactory;
        UserStore store = UserStore.getInstance();
        // Requires a user factory. store.userFactory, copied from AuthManager above, creates the
        // initial user object before update is called with AuthManager's current user.
        store.user = store.userFactory.newInstance();
        UserStore.getInstance().update(authManager.getCurrentUser(), null, authManager, true);
        // Called last, once every component above has been configured.
        authManager.onInitialised();

        // Returning true reports that the provider loaded. Any exception thrown above escapes
        // onCreate and stops application startup instead.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Implemented by the application to supply the AFB init config.
     */
    public interface ConfigProvider {
        /**
         * Provide a config to the InitProvider to initialize AFB.
         *
         * @return An {@link AuthInitConfig} to initialize AFB with.
         */
        AuthInitConfig getInitConfig();
    }
}
