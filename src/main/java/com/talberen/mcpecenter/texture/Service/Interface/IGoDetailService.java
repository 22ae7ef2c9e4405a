/*
 * Contract for moving from a Context to an item detail screen.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.content.Context;

public interface IGoDetailService {
    void goDetailItem(Context context);
}
