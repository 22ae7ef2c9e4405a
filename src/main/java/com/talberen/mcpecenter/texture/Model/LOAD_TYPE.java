/*
 * Chooses which set of textures FragmentListItem loads.
 */
package com.talberen.mcpecenter.texture.Model;

/**
 * What FragmentListItem shows: ALL every texture, POPULAR one size ordered by downloads, ITEMS
 * the items handed to it through setTotalItems.
 */
public enum LOAD_TYPE {
    ALL, POPULAR, ITEMS
}
