// Stand-in for Firebase Auth (not served): holds the signed-in user that signInStandIn sets and tells listeners of changes.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * As in Firebase, a listener is told of the current state when it is added and after each sign-in
 * and sign-out, always on the main thread.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    /**
     * Held in memory only, so each process starts signed out; Firebase restores the last user from
     * disk.
     */
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    /**
     * Needs no FirebaseApp here; Firebase throws IllegalStateException while the default app is
     * uninitialised.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Test and host hook: signs the given user in, as the sign-in screen would. photoUrl may be null. */
    public void signInStandIn(String uid, String displayName, String photoUrl) {
        currentUser = new FirebaseUser(uid, displayName, photoUrl);
        tellAll();
    }

    public void signOut() {
        currentUser = null;
        tellAll();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        tell(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void tellAll() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            tell(listener);
        }
    }

    // A listener removed before the message runs is not told.
    private void tell(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }
}
