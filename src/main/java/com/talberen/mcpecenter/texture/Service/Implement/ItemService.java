/*
 * Sends each item action as one form POST through post, which wraps it in an anonymous
 * NetworkAsyncTask aimed at BASE_URL plus the action path. The public methods differ only in the
 * path and the fields they pass, such as item_id, user_id and a fixed limit_amount. The reply
 * reaches OnSuccess as the raw string, with no parsing here. The anonymous task does not override
 * OnError, so the listener is never told when a request fails.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;

import java.util.HashMap;
import java.util.Map;

public class ItemService implements IItemService {
    static final String BASE_URL = "https://service.example/mine-craft-sv/index.php/";

    @Override
    public void LoadSuggestItem(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener) {
        // limit_amount is sent as text: 10 suggestions here, 50 comments in LoadItemComment and 20
        // items in LoadMoreItem.
        post(activity, "general/get_suggest_item", networkAsyncListener, "item_id", item.getItemId(), "limit_amount", "10");
    }

    @Override
    public void LoadItemComment(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener) {
        post(activity, "general/get_item_comment", networkAsyncListener, "item_id", item.getItemId(), "limit_amount", "50");
    }

    @Override
    public void LoadMoreItem(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener) {
        post(activity, "general/get_more_item", networkAsyncListener, "item_id", item.getItemId(), "limit_amount", "20");
    }

    @Override
    public void SetDownloadCount(Activity activity, Item item, final NetworkAsyncListener networkAsyncListener) {
        // Only the item id is sent, and the reply goes to the listener as is.
        post(activity, "general/set_download_count", networkAsyncListener, "item_id", item.getItemId());
    }

    /**
     * Install sends nothing and calls no listener.
     */
    @Override
    public void Install() {
    }

    @Override
    public void BuyItem(Activity activity, String user_id, Item itemSelect, final NetworkAsyncListener networkAsyncListener) {
        // user_id is passed in by the caller; this method does not check whether anyone is signed
        // in.
        post(activity, "login/buy_item", networkAsyncListener, "user_id", user_id, "item_id", itemSelect.getItemId());
    }

    @Override
    public void GetItemUnlocked(Activity activity, String user_id, final NetworkAsyncListener networkAsyncListener) {
        post(activity, "login/get_item_unlocked", networkAsyncListener, "user_id", user_id);
    }

    @Override
    public void Comment(Activity activity, Item itemSelect, String user_id, String comment, final NetworkAsyncListener networkAsyncListener) {
        // The comment text is sent exactly as given, with no trimming or length check here.
        post(activity, "general/create_item_comment", networkAsyncListener, "item_id", itemSelect.getItemId(), "user_id", user_id, "comment_message", comment);
    }

    @Override
    public void ReportCorruptedItem(final Activity activity, final Item itemSelect, final NetworkAsyncListener networkAsyncListener) {
        post(activity, "general/report_corrupted_item", networkAsyncListener, "item_id", itemSelect.getItemId());
    }

    /**
     * Posts the name/value pairs to BASE_URL + actionName and hands the raw answer to the listener.
     */
    private void post(Activity activity, String actionName, final NetworkAsyncListener networkAsyncListener, String... pairs) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> mapParams = new HashMap<>();
                // pairs alternates name and value, so ("item_id", "7", "limit_amount", "10") gives
                // {item_id=7, limit_amount=10}. pairs must have an even length, or pairs[i + 1]
                // throws when Volley asks for the parameters. A repeated name keeps its last
                // value.
                for (int i = 0; i < pairs.length; i += 2) mapParams.put(pairs[i], pairs[i + 1]);
                return mapParams;
            }

            @Override
            public String getAPI_URL() {
                // The paths have no leading slash because BASE_URL already ends in one.
                return BASE_URL + actionName;
            }
        }.execute();
    }
}
