/*
 * Turns each entry of Const.all_item_type into a Type, using the key as id and the value as name,
 * and returns them in a new list.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.app.Activity;

import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.Type;
import com.talberen.mcpecenter.texture.Service.Interface.ITypeService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists the item types from Const.all_item_type, the fixed table that FragmentHome fills; nothing
 * is fetched.
 */
public class TypeService implements ITypeService {
    @Inject
    IVolleyService volleyService;

    @Override
    public List<Type> getAllType(Activity activity) {
        List<Type> types = new ArrayList<>();
        // The order follows the map's own iteration order. Each call builds a fresh list, so
        // callers may change it without touching the table. An empty table gives an empty list.
        for (Map.Entry<String, String> type : Const.all_item_type.entrySet()) {
            types.add(new Type(type.getKey(), type.getValue()));
        }
        return types;
    }

    /**
     * Nothing calls this and it returns nothing, so it does nothing.
     */
    @Override
    public void getTypeName(String id) {
    }
}
