package com.renvolia.framework.firebaseauth.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

import java.util.Map;

/**
 * User records as Firestore documents "users/&lt;uid&gt;"; the app maps its record to and from the
 * document's fields. (No instance getDatabase() here: the app's subclass has a static one.)
 */
public abstract class AFBFirestoreDatabaseManager implements AFBDatabaseManagerType {

    public static final String USERS_COLLECTION = "users";

    public abstract AFBUserType getUserFrom(Map<String, Object> data);

    public abstract Map<String, Object> getDataFrom(AFBUserType user);

    @Override
    public Task<AFBUserType> loadUser(String uid) {
        return document(uid).get().onSuccessTask(snapshot ->
                Tasks.forResult(snapshot.exists() ? getUserFrom(snapshot.getData()) : null));
    }

    @Override
    public Task<Void> saveUser(String uid, AFBUserType user) {
        return document(uid).set(getDataFrom(user));
    }

    private static DocumentReference document(String uid) {
        return FirebaseFirestore.getInstance().collection(USERS_COLLECTION).document(uid);
    }
}
