/*
 * Gson model for one purchase record that links an item id and a user id, with its own sm_id and
 * the purchase time. Every field, ids and timestamp alike, is kept as the string the JSON carried,
 * and the accessors do no conversion.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreManager {
    @SerializedName("item_id")
    @Expose
    private String itemId;

    @SerializedName("sm_id")
    @Expose
    private String smId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Raw datetime text, never parsed here.
     */
    @SerializedName("bought_datetime")
    @Expose
    private String boughtDatetime;

    public String getSmId() {
        return smId;
    }

    public void setSmId(String smId) {
        this.smId = smId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBoughtDatetime() {
        return boughtDatetime;
    }

    public void setBoughtDatetime(String boughtDatetime) {
        this.boughtDatetime = boughtDatetime;
    }
}
