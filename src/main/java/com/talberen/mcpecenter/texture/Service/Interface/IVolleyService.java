/*
 * Contract that hands out a Volley RequestQueue for a given Context.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.content.Context;

import com.android.volley.RequestQueue;

public interface IVolleyService {
    RequestQueue getRequestQueue(Context context);

}
