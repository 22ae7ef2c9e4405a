/*
 * Contract for item-related server calls. Each network method takes the calling Activity and
 * reports its result asynchronously through a NetworkAsyncListener rather than returning a value.
 * Calls made on behalf of a user, such as buying, fetching unlocked items and commenting, take the
 * user id as a plain string. Install is the only member with neither parameters nor a callback.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import com.talberen.mcpecenter.texture.Network.Models.Item;

public interface IItemService {
    void LoadSuggestItem(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener);
    void LoadItemComment(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener);
    void LoadMoreItem(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener);
    void SetDownloadCount(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener);
    void Install();
    void BuyItem(Activity activity, String user_id, Item itemSelect, final NetworkAsyncListener networkAsyncListener);
    void GetItemUnlocked(Activity activity, String user_id, final NetworkAsyncListener networkAsyncListener);
    void Comment(Activity activity, Item itemSelect, String user_id, String comment, final NetworkAsyncListener networkAsyncListener);
    void ReportCorruptedItem(final  Activity activity, final Item itemSelect, final NetworkAsyncListener networkAsyncListener);
}
