/*
 * Callback fired by the adapters when scrolling nears the list's end.
 */
package com.talberen.mcpecenter.texture.Features.ListItem.DataList;

public interface OnLoadMoreListener {
    void onLoadMore();
}
