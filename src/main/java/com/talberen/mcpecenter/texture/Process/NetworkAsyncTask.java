/*
 * Wraps one form POST in a ProgressAsyncTask, so a subclass supplies only the address, the form
 * fields and what to do with the reply. The constructor injects the shared Volley service. When
 * the base task calls onDoing, it builds a StringRequest whose listeners call back into Response
 * or OnError, and queues it on the single app-wide queue. The request runs on Volley's threads, so
 * onTaskComplete has nothing left to do.
 */
package com.talberen.mcpecenter.texture.Process;

import android.app.Activity;

import co.pamobile.pacore.Process.ProgressAsyncTask;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import java.util.Map;

import javax.inject.Inject;

/**
 * Posts getListParams() as a form to getAPI_URL() and hands the answer to Response(String) on the
 * main thread. execute() returns at once; errors are logged and handed to OnError, which does
 * nothing unless overridden.
 */
public abstract class NetworkAsyncTask extends ProgressAsyncTask {
    @Inject
    IVolleyService volleyService;

    private Activity activity;

    public NetworkAsyncTask(Activity activity) {
        super(activity);
        // The activity is kept for getRequestQueue. The next statement casts its Application to
        // MineCraftApp, so any other Application class fails with ClassCastException.
        this.activity = activity;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
    }

    public abstract void Response(String response);

    public abstract Map<String, String> getListParams();

    public abstract String getAPI_URL();

    public void OnError(String error) {
    }

    @Override
    public void onDoing() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getAPI_URL(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Response(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error");
                // String.valueOf calls VolleyError's toString, which gives the class name and
                // message rather than a response body.
                OnError(String.valueOf(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley asks for the parameters when it builds the body, not when the task is
                // created, so the values are taken at send time.
                return getListParams();
            }
        };
        // Turns off Volley's response cache for this request, so each answer comes from the
        // server.
        stringRequest.setShouldCache(false);
        volleyService.getRequestQueue(activity).add(stringRequest);
    }

    @Override
    public void onTaskComplete(Void result) {
    }
}
