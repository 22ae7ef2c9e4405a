/*
 * Implements every install hook of IInstallService with an empty body, one hook per content kind:
 * texture, seed, map, ModPE script, skin and addon.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import android.app.Activity;

import com.talberen.mcpecenter.texture.Service.Interface.IInstallService;

/**
 * Bound in GeneralModule but injected nowhere: the detail screen installs through
 * ImportItem.Install, so these do nothing.
 */
public class InstallService implements IInstallService {
    /**
     * Neither the activity nor the item is read, so any argument, null included, does nothing.
     */
    @Override
    public void installTexture(Activity activity, Object item) {
    }

    @Override
    public void installSeed(Activity activity, Object item) {
    }

    @Override
    public void installMap(Activity activity, Object item) {
    }

    @Override
    public void installModPE(Activity activity, Object item) {
    }

    @Override
    public void installSkin(Activity activity, Object item) {
    }

    @Override
    public void installAddon(Activity activity, Object item) {
    }
}
