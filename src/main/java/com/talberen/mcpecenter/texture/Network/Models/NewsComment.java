/*
 * A Gson model of one comment on a news post, with the same fields and JSON keys as ItemComment.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsComment {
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
     * The JSON key is "duration", but the value is the comment's creation time, not a length of
     * time.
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

    /**
     * The create time, as yyyy-MM-dd HH:mm:ss.
     */
    public String getDuration() {
        return duration;
    }
}
