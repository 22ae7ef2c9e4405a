// Replacement for the VolleyPlus library (not served), written from the app's calls: makes a started request queue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    /** The queue sends at once; it keeps no disk cache, so the context is not needed. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
