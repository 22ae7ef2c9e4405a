/*
 * Contract for fetching a user's info by id, with the result delivered to a NetworkAsyncListener.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

public interface IUserService {
    void GetUserInfo(Activity activity, String UserId, NetworkAsyncListener networkAsyncListener);
}
