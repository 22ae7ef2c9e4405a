/*
 * A Gson model that carries only a user's id, read from "user_id".
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FUser {
    @SerializedName("user_id")
    @Expose
    private String uid;

    public String getUid() {
        return uid;
    }
}
