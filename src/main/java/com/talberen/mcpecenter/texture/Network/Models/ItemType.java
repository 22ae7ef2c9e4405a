/*
 * A Gson model of one item type, mapped from "type_id" and "type_name".
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An item type, for example id "5" named "Texture".
 */
public class ItemType {
    @SerializedName("type_id")
    @Expose
    private String type_id;
    @SerializedName("type_name")
    @Expose
    private String type_name;

    /**
     * Used as a key of Const.all_item_type.
     */
    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
