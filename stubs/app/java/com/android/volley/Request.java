// Replacement for the VolleyPlus library (not served), written from the app's calls: one HTTP request and its callbacks.
package com.android.volley;

import com.android.volley.error.VolleyError;

import java.util.Map;

/**
 * Sent by RequestQueue.add. Fields are private so the app's anonymous subclasses still read their
 * own outer names (params, TAG, ...).
 */
public abstract class Request<T> {
    public interface Method {
        /**
         * Volley also declares GET, PUT, DELETE and more; here only POST exists, with Volley's
         * value 1.
         */
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** The form fields of a POST body; null sends an empty body. */
    protected Map<String, String> getParams() {
        return null;
    }

    /** Answers are never cached here, so every request goes to the server whatever is set. */
    public Request<T> setShouldCache(boolean shouldCache) {
        return this;
    }

    /** Turns the answer body into the listener's type; runs on a network thread. */
    protected abstract T parseResponse(String body);

    /** Hands the parsed answer to the listener; runs on the main thread. */
    protected abstract void deliverResponse(T response);

    /** Hands a failure to the error listener, if any; runs on the main thread. */
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
