// Replacement for the VolleyPlus library (not served), written from the app's calls: why a request failed.
package com.android.volley.error;

public class VolleyError extends Exception {
    /**
     * Has no networkResponse, unlike Volley's.
     */
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
