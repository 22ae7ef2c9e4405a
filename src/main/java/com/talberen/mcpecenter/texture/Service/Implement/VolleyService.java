/*
 * Creates the request queue the first time it is asked for and returns that same queue on every
 * later call.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

/**
 * One started queue for the whole app, made on first use from the application context.
 */
public class VolleyService implements IVolleyService {
    private RequestQueue requestQueue;

    @Override
    public synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
