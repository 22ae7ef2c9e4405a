package com.talberen.mcpecenter.texture.Features.Loading.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the more-apps list: JSON keys icon, name and packageName.
 */
public class MoreAppItem {
    @SerializedName("icon")
    private String img;
    @SerializedName("name")
    private String name;
    @SerializedName("packageName")
    private String packageName;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
