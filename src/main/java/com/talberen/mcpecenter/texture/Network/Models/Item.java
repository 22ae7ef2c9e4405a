/*
 * A Gson model of one entry in the server's item list, with every field mapped from its snake_case
 * JSON key.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One texture pack as the server lists it. Every value comes as a string; price is read as a number
 * (0 = free), download_count and create_time ("yyyy-MM-dd HH:mm:ss") stay strings.
 */
public class Item {
    /**
     * Also names the downloaded file: Install saves the pack as "<item id>.zip".
     */
    @SerializedName("item_id")
    @Expose
    private String itemId;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    /**
     * Const.all_categories maps this id to its size label.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    /**
     * Const.all_item_type maps this id to its type name.
     */
    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("create_time")
    @Expose
    private String createTime;
    @SerializedName("download_count")
    @Expose
    private String downloadCount;
    /**
     * Gson turns a quoted number such as "10" into 10, but a non-numeric value makes parsing of
     * the whole response fail.
     */
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("thumb_url")
    @Expose
    private String thumbUrl;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * The YouTube id that YoutubeActivity reads from its "video_code" extra.
     */
    @SerializedName("video_code")
    @Expose
    private String videoCode;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("new_content")
    @Expose
    private String newContent;
    /**
     * The address Install downloads the pack from.
     */
    @SerializedName("file_url")
    @Expose
    private String fileUrl;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getSize() {
        return size;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public int getPrice() {
        return price;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getNewContent() {
        return newContent;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
