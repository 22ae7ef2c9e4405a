/*
 * Builds a FragmentListItem in one of three ways (plain, by size index and load type, or with a
 * fixed item array) and shows it through display. All three paths share display, so each opening
 * replaces the visible fragment and can be undone with Back.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.talberen.mcpecenter.texture.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.texture.Model.LOAD_TYPE;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;

/**
 * Opens FragmentListItem in R.id.content on the back stack. context must be a FragmentActivity.
 */
public class GoListItemService implements IGoListItemService {
    /**
     * titleId is the home tile's type id, not an index into Const.sizes, so it is not passed on:
     * the list shows every texture (LOAD_TYPE.ALL).
     */
    @Override
    public void goListItem(Context context, int titleId) {
        display(context, new FragmentListItem());
    }

    /**
     * titleId is the index into Const.sizes of the size to list.
     */
    @Override
    public void goListItem(Context context, int titleId, LOAD_TYPE loadType) {
        FragmentListItem fragment = new FragmentListItem();
        // The setters run before display, so the fragment holds its size and load type before the
        // transaction is committed.
        fragment.setItemType(titleId);
        fragment.setLoad_type(loadType);
        display(context, fragment);
    }

    /**
     * Shows exactly these items; the list does not fetch any from the server.
     */
    @Override
    public void goListItems(Context context, Item[] items) {
        FragmentListItem fragment = new FragmentListItem();
        // The array is handed over as is, with no copy made here.
        fragment.setTotalItems(items);
        display(context, fragment);
    }

    private void display(Context context, Fragment fragment) {
        FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment R.id.content held, and addToBackStack(null) lets Back
        // restore it. commit schedules the change rather than applying it at once.
        ft.replace(R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
