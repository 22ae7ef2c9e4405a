/*
 * Contract for opening a news item's detail view; the item is passed as an untyped Object.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.content.Context;

public interface IGoNewsDetailService {
    void goNewsDetailItem(Context context, Object newsItem);
}
