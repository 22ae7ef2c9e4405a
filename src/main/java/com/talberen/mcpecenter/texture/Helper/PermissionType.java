/*
 * Lists, for each kind of access, the runtime permissions that PermissionHelper requests together.
 */
package com.talberen.mcpecenter.texture.Helper;

import android.Manifest;

/**
 * The runtime permissions asked for together for each kind of access.
 */
public enum PermissionType {
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    private final String[] permissions;

    PermissionType(String... permissions) {
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        // Returns the enum's own array, so changing its elements changes what every later request
        // asks for.
        return permissions;
    }
}
