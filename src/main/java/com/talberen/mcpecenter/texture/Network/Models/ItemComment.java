/*
 * A Gson model of one comment on an item: the author's name and avatar, the text, and the time it
 * was made.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemComment {
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_avatar")
    @Expose
    private String userAvatar;
    @SerializedName("comment_message")
    @Expose
    private String commentMessage;
    /**
     * The create time, "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getCommentMessage() {
        return commentMessage;
    }

    public String getDuration() {
        return duration;
    }
}
