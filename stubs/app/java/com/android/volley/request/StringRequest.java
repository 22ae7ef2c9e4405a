// Replacement for the VolleyPlus library (not served), written from the app's calls: a request whose answer is text.
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected String parseResponse(String body) {
        // Volley's parseNetworkResponse gets raw bytes and headers; this gets decoded text.
        return body;
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
