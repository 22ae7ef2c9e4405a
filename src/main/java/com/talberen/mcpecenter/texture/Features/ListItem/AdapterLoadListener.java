/*
 * Declares one no-argument callback; FragmentListItem gives its adapter an empty implementation.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

public interface AdapterLoadListener {
    void onLoadFinish();
}
