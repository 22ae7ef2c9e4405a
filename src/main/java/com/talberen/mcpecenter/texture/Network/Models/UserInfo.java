/*
 * Holds a user's profile as Gson reads it from JSON: name, avatar, coin count and nation, each
 * kept as the string the server sent, with read-only getters.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_avatar")
    @Expose
    private String userAvatar;
    /**
     * The coin count stays a String, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("user_coin")
    @Expose
    private String userCoin;
    @SerializedName("nation_name")
    @Expose
    private String nationName;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserCoin() {
        return userCoin;
    }

    public String getNationName() {
        return nationName;
    }
}
