/*
 * Fetches a user's profile from the server through an anonymous NetworkAsyncTask. The task builds
 * its parameters and endpoint from the overrides below, runs on execute(), and passes the raw
 * response string to the caller's listener. Only the success callback is wired here.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import com.talberen.mcpecenter.texture.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.texture.Service.Interface.IUserService;

import java.util.HashMap;
import java.util.Map;

public class UserService implements IUserService {
    @Override
    public void GetUserInfo(Activity activity, String UserId, final NetworkAsyncListener networkAsyncListener) {
        // The subclass captures UserId and the listener, so the request values are fixed at call
        // time.
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> mapParams = new HashMap<>();
                // The user id is the only request parameter, sent under the key user_id.
                mapParams.put("user_id", UserId);
                return mapParams;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/login/get_user_info";
            }
        }.execute();

    }
}
