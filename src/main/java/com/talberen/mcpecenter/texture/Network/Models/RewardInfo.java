/*
 * Gson model for a reward entry holding three display strings: the user name, the resource meaning
 * and the nation name. Each is mapped from its snake_case JSON key, and the accessors get and set
 * them without conversion.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("resource_meaning")
    @Expose
    private String resourceMeaning;
    @SerializedName("nation_name")
    @Expose
    private String nationName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getResourceMeaning() {
        return resourceMeaning;
    }

    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }
}
