/*
 * Holds a mod's name through the inherited SingleItem, plus a thumbnail URL and a download count.
 * The one-argument constructor leaves ThumbnailUrl null and DownloadCount 0 until the setters fill
 * them.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.DataList;

import co.pamobile.pacore.View.GroupRecycler.SingleItem;

public class ModItem extends SingleItem {
    String ThumbnailUrl;
    long DownloadCount;
    public ModItem(String modName) {
        super(modName);
    }
    public ModItem(String modName, String ThumbnailUrl, long DownloadCount) {
        super(modName);
        this.ThumbnailUrl=ThumbnailUrl;
        this.DownloadCount=DownloadCount;
    }
    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }
    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }
    public long getDownloadCount() {
        return DownloadCount;
    }
    public void setDownloadCount(long downloadCount) {
        DownloadCount = downloadCount;
    }
}
