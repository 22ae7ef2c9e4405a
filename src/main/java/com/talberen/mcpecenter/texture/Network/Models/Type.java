/*
 * Holds an item type's id and name as two strings, filled by Gson from the JSON keys type_id and
 * type_name, or built directly by TypeService from a table entry.
 */
package com.talberen.mcpecenter.texture.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An item type as ITypeService lists it: the same id and name as ItemType.
 */
public class Type {
    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("type_name")
    @Expose
    private String typeName;

    /**
     * Gson uses this empty constructor, so both fields stay null until the JSON supplies them.
     */
    public Type() {
    }

    public Type(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
