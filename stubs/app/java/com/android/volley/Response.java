// Replacement for the VolleyPlus library (not served), written from the app's calls: the answer and error callback types.
package com.android.volley;

import com.android.volley.error.VolleyError;

/**
 * Unlike Volley's Response, holds no result or error.
 */
public class Response {
    private Response() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
