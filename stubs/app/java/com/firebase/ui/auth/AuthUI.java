// Stand-in for FirebaseUI Auth (not served): builds the sign-in Intent that the host answers.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

/**
 * The sign-in screen is the host's: it answers the Intent (action SIGN_IN) by signing a user in
 * with FirebaseAuth.signInStandIn and returning RESULT_OK. The host offers its own users, so the
 * providers are not passed on.
 */
public class AuthUI {
    public static final String SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        /** There is no Smart Lock here, so the setting changes nothing. */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public Intent build() {
            return new Intent(SIGN_IN);
        }
    }

    public static class IdpConfig {
        public static class Builder {
            /**
             * The provider id is dropped; FirebaseUI keeps it so the sign-in screen offers that
             * provider.
             */
            public Builder(String providerId) {
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
