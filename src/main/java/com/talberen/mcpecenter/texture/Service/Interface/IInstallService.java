/*
 * Contract for installing downloadable content, with one method per content kind. Each method
 * takes the current Activity and the item as an untyped Object.
 */
package com.talberen.mcpecenter.texture.Service.Interface;

import android.app.Activity;

public interface IInstallService {
    void installTexture(Activity activity, Object item);
    void installSeed(Activity activity, Object item);
    void installMap(Activity activity, Object item);
    void installModPE(Activity activity, Object item);
    void installSkin(Activity activity, Object item);
    void installAddon(Activity activity, Object item);
}
