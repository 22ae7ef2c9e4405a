/*
 * Contract for the sign-in layer built on Firebase Auth. Callers query the current user and its
 * state, and forward activity results and teardown to it.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseUser;

public interface IAuthenticationService {
    FirebaseUser getFireBaseUser();
    boolean isPremium();
    boolean isLogin();
    void CheckAuthState(Activity activity);
    void LogOut(Activity activity);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void removeListener();
}
