// Stand-in for FirebaseUI Auth (not served): builds the sign-in Intent that the host answers.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in screen is the host's: it answers the Intent (action SIGN_IN, the provider ids in
 * the "providers" extra) by signing a user in with FirebaseAuth.signInStandIn and returning RESULT_OK.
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
        private final ArrayList<String> providers = new ArrayList<>();

        /** There is no Smart Lock here, so the setting changes nothing. */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            for (IdpConfig idpConfig : idpConfigs) {
                providers.add(idpConfig.providerId);
            }
            return this;
        }

        public Intent build() {
            return new Intent(SIGN_IN).putStringArrayListExtra("providers", providers);
        }
    }

    public static class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static class Builder {
            private final String providerId;

            public Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }
    }
}
