/*
 * The keys Storage accepts; CURRENT_ITEM is the only one.
 */
package com.talberen.mcpecenter.texture.Features.Storage;

/**
 * Keys of the values kept in Storage.
 */
public enum StorageConstant {
    CURRENT_ITEM
}
