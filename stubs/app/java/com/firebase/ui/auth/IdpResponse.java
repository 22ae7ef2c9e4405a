// Stand-in for FirebaseUI Auth (not served): the sign-in screen's answer, read from its result Intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private IdpResponse() {
    }

    /** Null when there is no result Intent. */
    public static IdpResponse fromResultIntent(Intent data) {
        // Any non-null Intent gives a response here; FirebaseUI gives null when the Intent holds
        // none.
        return data == null ? null : new IdpResponse();
    }

    /** The host's sign-in screen reports no errors: 0 is FirebaseUI's UNKNOWN_ERROR. */
    public int getErrorCode() {
        return 0;
    }
}
