package com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.talberen.mcpecenter.texture.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.texture.Features.Storage.Storage;
import com.talberen.mcpecenter.texture.Features.Storage.StorageConstant;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;

public class GoDetailAction {
    /**
     * Shows the detail of item in R.id.content on the back stack, so Back returns to the caller.
     * The item is also stored under CURRENT_ITEM, whichever screen the tap came from.
     */
    public void goDetail(FragmentActivity activity, Item item) {
        Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM, item);
        FragmentItemDetail fragment = new FragmentItemDetail();
        fragment.currentItem = item;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
