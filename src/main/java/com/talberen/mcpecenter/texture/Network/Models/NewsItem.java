/*
 * Gson model for one news entry. Each field is filled from the JSON key named in its
 * SerializedName annotation, and the getters and setters only read and write those fields. All
 * five values, including the id and the creation time, stay as raw strings with no parsing or
 * checking.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @SerializedName("news_id")
    @Expose
    private String newsId;
    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_thumb_url")
    @Expose
    private String newsThumbUrl;
    @SerializedName("news_content_id")
    @Expose
    private String newsContentId;
    /**
     * Kept as the server's text and never parsed, so getNewsCreateAt returns exactly the string
     * the JSON carried.
     */
    @SerializedName("news_create_at")
    @Expose
    private String newsCreateAt;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsThumbUrl() {
        return newsThumbUrl;
    }

    public void setNewsThumbUrl(String newsThumbUrl) {
        this.newsThumbUrl = newsThumbUrl;
    }

    public String getNewsContentId() {
        return newsContentId;
    }

    public void setNewsContentId(String newsContentId) {
        this.newsContentId = newsContentId;
    }

    public String getNewsCreateAt() {
        return newsCreateAt;
    }

    public void setNewsCreateAt(String newsCreateAt) {
        this.newsCreateAt = newsCreateAt;
    }
}
