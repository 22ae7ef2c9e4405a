/*
 * Requests a group of runtime permissions and runs a callback once all of them are held.
 */
package com.talberen.mcpecenter.texture.Helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs onGranted once the permissions of a type are held: at once when they already are,
 * otherwise from the request's result, which the activity passes to onRequestPermissionsResult
 * of every helper it keeps. Each helper asks with its own request code and answers only to it.
 */
public class PermissionHelper {
    /**
     * This counter is shared by all helpers and is raised before each use, so the first helper
     * gets 101, the next 102, and no two helpers in the process share a code.
     */
    private static int lastRequestCode = 100;
    private final int requestCode;
    private final Runnable onGranted;

    private PermissionHelper(int requestCode, Runnable onGranted) {
        this.requestCode = requestCode;
        this.onGranted = onGranted;
    }

    public static PermissionHelper permissionHelper(PermissionType type, Activity activity, Runnable onGranted) {
        PermissionHelper helper = new PermissionHelper(++lastRequestCode, onGranted);
        // One missing permission is enough to request the whole group again. onGranted then waits
        // for the result and does not run here.
        for (String permission : type.getPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, type.getPermissions(), helper.requestCode);
                return helper;
            }
        }
        // When every permission is already held, onGranted runs synchronously, before the helper
        // is even returned.
        onGranted.run();
        return helper;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array comes from a cancelled request and is treated like a denial.
        if (requestCode != this.requestCode || grantResults.length == 0)
            return;
        // A single denied permission means onGranted never runs, and nothing reports the denial.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        }
        onGranted.run();
    }
}
