/*
 * Reads the current item from the shared Storage singleton and passes it to GoDetailAction,
 * together with the context cast to a FragmentActivity.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Features.Storage.Storage;
import com.talberen.mcpecenter.texture.Features.Storage.StorageConstant;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.Service.Interface.IGoDetailService;

/**
 * Opens the detail of the item stored under StorageConstant.CURRENT_ITEM. context must be a
 * FragmentActivity.
 */
public class GoItemDetail implements IGoDetailService {
    @Override
    public void goDetailItem(Context context) {
        // Storage is not checked here. The value under CURRENT_ITEM must be put there before this
        // call and must be an Item, or the cast throws ClassCastException. A null value is passed
        // on to goDetail.
        new GoDetailAction().goDetail((FragmentActivity) context, (Item) Storage.getInstance().getValue(StorageConstant.CURRENT_ITEM));
    }
}
