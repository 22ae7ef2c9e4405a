/*
 * Downloads a texture item's zip and then hands it to Import. beginInstallation shows a progress
 * dialog and runs download in a ProgressAsyncTask. The result is kept in the task's downloaded
 * field, which onTaskComplete reads to choose between importing and showing an error. The target
 * path is fixed by the item id, so reinstalling the same item writes over the same file.
 */
package com.talberen.mcpecenter.texture.ImportItem;

import android.app.Activity;
import android.app.ProgressDialog;

import co.pamobile.pacore.Process.ProgressAsyncTask;

import com.talberen.mcpecenter.texture.DependencyInjection.Constant;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a texture item's pack to PAMOBILE_MINECRAFT_DIR + "textures/<item id>.zip", the file
 * Import reads, and then imports it on the main thread.
 */
public class Install {
    private static final String FOLDER_NAME_EXTRACT = "textures";
    private Activity activity;
    private Item item;

    public Install(Activity activity, Item item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * The download runs off the main thread behind a progress dialog; a failed download shows a
     * message and imports nothing.
     */
    public void beginInstallation() {
        final ProgressDialog progressDialog = Utils.simpleProgressDialog(activity);
        progressDialog.show();
        // Example: item id "42" gives PAMOBILE_MINECRAFT_DIR + "textures/42.zip".
        final File file = new File(Constant.PAMOBILE_MINECRAFT_DIR + FOLDER_NAME_EXTRACT + "/" + item.getItemId() + ".zip");
        new ProgressAsyncTask(activity) {
            // Set during onDoing and read in onTaskComplete; it stays false if onDoing ends
            // without the download finishing.
            boolean downloaded;

            @Override
            public void onDoing() {
                downloaded = download(file);
            }

            @Override
            public void onTaskComplete(Void result) {
                // The dialog is dismissed before the import starts, whichever way the download
                // ended.
                progressDialog.dismiss();
                if (downloaded)
                    new Import(activity, FOLDER_NAME_EXTRACT, item.getItemId(), item).importTexture();
                else
                    Utils.showMessage(activity, activity.getString(R.string.download_failed));
            }
        }.execute();
    }

    private boolean download(File file) {
        // Creates the textures folder when it is missing; a folder that already exists is left as
        // it is.
        file.getParentFile().mkdirs();
        try {
            // For an HTTP error status, getInputStream throws an IOException, so the download
            // counts as failed.
            HttpURLConnection connection = (HttpURLConnection) new URL(item.getFileUrl()).openConnection();
            // FileOutputStream truncates any earlier file, and try-with-resources closes both
            // streams even when a read or write throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                // The data is copied in 8 KB chunks until read returns -1 at the end of the
                // stream.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
