/*
 * Contract for opening an item list. The list is chosen either by a title id with an optional
 * LOAD_TYPE or from an explicit Item array.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.content.Context;

import com.talberen.mcpecenter.texture.Model.LOAD_TYPE;
import com.talberen.mcpecenter.texture.Network.Models.Item;

public interface IGoListItemService {
    void goListItem(Context context, int titleId);
    void goListItem(Context context, int titleId, LOAD_TYPE loadType);
    void goListItems(Context context, Item[] items);
}
