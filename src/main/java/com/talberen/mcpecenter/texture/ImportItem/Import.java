/*
 * Installs one downloaded item (seed, map, skin, texture pack, add-on or launcher script) from the
 * app's download folder into the game's storage folders, then shows a result dialog. Every source
 * path is built as PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename plus an
 * extension; for example, folder "textures" and name "abc" give PAMOBILE_MINECRAFT_DIR +
 * "textures/abc.zip". The pack path runs importTexture → importToWorld, which unzips, expands
 * nested .mcpack archives and calls copyItemDownloadToGameFolder to install packs globally. It
 * then offers dialogSelectWorld to copy the packs into one chosen world and register them there.
 * hasManifest is shared state: copyItemDownloadToGameFolder writes it and importToWorld reads it
 * afterwards, so that call order matters. selectTool sends scripts and textures to one of two
 * external launcher apps through importBlockLauncher or importMasterMCPE.
 */
package com.talberen.mcpecenter.texture.ImportItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import com.talberen.mcpecenter.texture.DependencyInjection.Constant;
import com.talberen.mcpecenter.texture.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.texture.Entities.PackV4;
import com.talberen.mcpecenter.texture.Features.Detail.Adapter.ListviewWorldAdapter;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Helper.PermissionHelper;
import com.talberen.mcpecenter.texture.Helper.PermissionType;
import com.talberen.mcpecenter.texture.Model.Pack;
import com.talberen.mcpecenter.texture.Model.World;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;
import com.talberen.mcpecenter.texture.Utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

public class Import {
    /**
     * Subfolder of PAMOBILE_MINECRAFT_DIR that holds this item's downloaded files; every path in
     * the class starts from it.
     */
    private String folderNameExtract;
    /**
     * Base file name of the item without extension; the methods append ".zip", ".png", ".mcaddon",
     * ".js" or a script number to it.
     */
    private String itemFilename;
    private Activity mActivity;
    private Item currentItem;
    /**
     * Set by copyItemDownloadToGameFolder when a pack manifest is found, and read by importToWorld
     * right after that call to decide whether a resource pack needs a manifest repaired.
     */
    boolean hasManifest = false;
    /**
     * Filled by the injection call in the constructor; ReportCorruptedItem needs it to be
     * non-null.
     */
    @Inject
    IItemService itemService;

    /**
     * The activity's Application must be a MineCraftApp, or the cast below throws; injection runs
     * here so itemService is ready before any import method can report a corrupted item.
     */
    public Import(Activity mActivity, String folderNameExtract, String itemFilename, Item currentItem) {
        this.mActivity = mActivity;
        this.folderNameExtract = folderNameExtract;
        this.itemFilename = itemFilename;
        this.currentItem = currentItem;
        ((MineCraftApp) mActivity.getApplication()).getGeneralComponent().Inject(this);
    }

    /**
     * Unzips <itemFilename>.zip straight into the world directory, so the archive's top-level
     * folders become worlds. On an IOException the trace is only printed and no dialog is shown.
     */
    public void importSeeds() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        File itemDownloadedFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip");
        try {
            Utils.unzip(itemDownloadedFolder, new File(Constant.MINECRAFT_WORLD_DIR + "/"));
            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_seed_msg));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the downloaded PNG to two places: custom.png in the game folder and
     * Pictures/skin/<itemFilename>.png. The success message names the second path.
     */
    public void importSkins() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        // Downloaded item file
        File itemDownloadedFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".png");
        try {
            File dest = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/custom.png");
            File destdir2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/");
            // mkdir creates only the final "skin" level, so the Pictures directory must already
            // exist.
            if (!destdir2.isDirectory()) {
                destdir2.mkdir();
            }
            File des2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/" + itemFilename + ".png");

            // The game copy is made first; if it throws, the gallery copy and the dialog are
            // skipped.
            Utils.copyFolder(itemDownloadedFolder, dest);
            Utils.copyFolder(itemDownloadedFolder, des2);
            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_skin_msg) + " .Skin file saved at Gallery/skin/" + itemFilename + ".png");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same steps as importSeeds (unzip into the world directory); only the success message
     * differs.
     */
    public void importMap() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        // Downloaded item file
        File itemDownloadedFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip");
        try {
            Utils.unzip(itemDownloadedFolder, new File(Constant.MINECRAFT_WORLD_DIR + "/"));
            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_map_msg));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes "resources" as the type, which makes importToWorld also copy to
     * resource_packs/<itemFilename> and apply the manifest repair.
     */
    public void importTexture() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        // Downloaded item file
        File itemDownloadedFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip");
        importToWorld("resources", itemDownloadedFolder);
    }

    /**
     * Add-ons are not unzipped here: the .mcaddon file is handed whole to
     * Utils.sendAddonToMinecraft, and no dialog is shown by this method.
     */
    public void importAddon() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        // Downloaded item file
        File itemDownloadedFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".mcaddon");
        Utils.sendAddonToMinecraft(mActivity, itemDownloadedFolder);
    }

    /**
     * dt is the pack type: "resources" enables the global resource copy and changes how
     * dialogSelectWorld reads manifests, and "addons" or "resources" picks its success message.
     * The archive f is unzipped into a folder named after the item, e.g. PAMOBILE_MINECRAFT_DIR +
     * "textures/abc/". An IOException at any step only prints a trace, and the world dialog is
     * then not shown.
     */
    public void importToWorld(final String dt, File f) {
        final File itemDownloadedFolder;
        try {
            itemDownloadedFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + "/");
            Utils.unzip(f, itemDownloadedFolder);

            // The folder is listed again on every access, so folders created by this loop show up
            // in later listings. For each top-level .mcpack, e.g. "foo.mcpack", the archive is
            // unzipped into a sibling "foo/" so that the manifest scans, which look one level
            // down, can find its manifest.
            for (int i = 0; i < itemDownloadedFolder.listFiles().length; i++) {
                String fileExtension = Utils.getFileExtension(itemDownloadedFolder.listFiles()[i]);
                if (fileExtension.equals(".mcpack")) {
                    String packName = itemDownloadedFolder.listFiles()[i].getName();
                    String packBaseName = packName.substring(0, packName.lastIndexOf("."));
                    Utils.unzip(itemDownloadedFolder.listFiles()[i], new File(itemDownloadedFolder.getAbsolutePath() + "/" + packBaseName));
                }
            }

            // Must run before the hasManifest check below, because it is what sets that flag.
            copyItemDownloadToGameFolder(itemDownloadedFolder, dt);

            if (dt.equals("resources")) {

                // Only when Utils.checkVersion16 returns true and no manifest was found is the
                // extracted folder repaired by fixResourceNotManifestFile before it is copied.
                if (Utils.checkVersion16(mActivity) && !hasManifest) {
                    Utils.fixResourceNotManifestFile(mActivity, itemDownloadedFolder, itemFilename);
                }
                // The whole extracted folder is also copied under resource_packs/<itemFilename>,
                // in addition to any per-pack copy made by copyItemDownloadToGameFolder.
                File destdir2 = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/" + itemFilename);
                if (!destdir2.isDirectory()) {
                    destdir2.mkdir();
                }
                Utils.copyFolder(itemDownloadedFolder, destdir2);
            }

            // The dialog can't be cancelled, and its only button leads on. The click asks for
            // storage permission through PermissionHelper, and dialogSelectWorld runs in the
            // helper's callback. The helper is added to MainActivity.mPermissionHelpers, a static
            // collection on MainActivity.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(R.string.install_dialog_title)
                    .setCancelable(false)
                    .setMessage(R.string.install_dialog_message)
                    .setNeutralButton(R.string.select_word_allcap, (dialog, which) -> {
                        PermissionHelper helper = PermissionHelper.permissionHelper(PermissionType.STORAGE, mActivity, () ->
                                dialogSelectWorld(itemDownloadedFolder, dt));
                        MainActivity.mPermissionHelpers.add(helper);
                    });
            builder.show();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The first pass looks for child/manifest.json in each top-level child. The first one whose
     * type Utils.readTypeFile reads as non-null is copied to RESOURCE_PACK_DIR for "resources" or
     * to BEHAVIOR_PACK_DIR for "data", and the method returns at once, so at most one pack is
     * installed here. A typed manifest with any other type is copied nowhere but still ends the
     * method. If no typed manifest is found, hasManifest ends false when any child lacked
     * manifest.json and otherwise keeps its previous value. The second pass may then set it true.
     */
    public void copyItemDownloadToGameFolder(File itemDownloadedFolder, String dt) throws IOException {
        for (int i = 0; i < itemDownloadedFolder.listFiles().length; i++) {
            File f = new File(itemDownloadedFolder.listFiles()[i].getAbsolutePath() + "/manifest.json");
            if (f.exists()) {
                String type = Utils.readTypeFile(f.getAbsolutePath());
                if (type != null) {
                    hasManifest = true;
                    File destdir1 = new File(Constant.RESOURCE_PACK_DIR);
                    File destdir2 = new File(Constant.BEHAVIOR_PACK_DIR);
                    // mkdir creates only the last directory level, so the parent pack directories
                    // must already exist.
                    if (!destdir1.isDirectory()) {
                        destdir1.mkdir();
                    }
                    if (!destdir2.isDirectory()) {
                        destdir2.mkdir();
                    }

                    // packs with manifest.json
                    if (type.equals("resources")) {
                        // The destination folder keeps the child's own folder name, e.g.
                        // RESOURCE_PACK_DIR/foo for child "foo".
                        File destdir = new File(destdir1.getAbsolutePath() + "/" + itemDownloadedFolder.listFiles()[i].getName());
                        if (!destdir.isDirectory()) {
                            destdir.mkdir();
                        }
                        Utils.copyFolder(itemDownloadedFolder.listFiles()[i], destdir);
                    } else if (type.equals("data")) {
                        File destdir = new File(destdir2.getAbsolutePath() + "/" + itemDownloadedFolder.listFiles()[i].getName());
                        if (!destdir.isDirectory()) {
                            destdir.mkdir();
                        }
                        Utils.copyFolder(itemDownloadedFolder.listFiles()[i], destdir);
                    }
                    return;
                }
            } else {
                hasManifest = false;
            }

        }
        // packs with pack_manifest.json: write a manifest.json from it
        for (int i = 0; i < itemDownloadedFolder.listFiles().length; i++) {
            File f = new File(itemDownloadedFolder.listFiles()[i].getAbsolutePath() + "/pack_manifest.json");

            if (dt.equals("resources") && f.exists())
                continue;
            if (f.exists()) {
                hasManifest = true;
                File fmanifest = new File(itemDownloadedFolder.listFiles()[i].getAbsolutePath() + "/manifest.json");
                if (!fmanifest.exists()) {
                    fmanifest.createNewFile();
                }
                Utils.writeFileManifest(f, fmanifest);

            }
        }
    }

    /**
     * Lists the worlds in MINECRAFT_WORLD_DIR, shows them newest first and, on a pick, copies
     * every pack child into that world and registers it. An empty list shows
     * Utils.dialogNoWorldFound instead.
     */
    public void dialogSelectWorld(final File itemDownloadedFolder, final String dt) {
        ArrayList<World> list = Utils.getMinecraftWorld(Constant.MINECRAFT_WORLD_DIR);

        // Sorts by ascending date and then reverses, which puts the most recent world at the top
        // of the list.
        Collections.sort(list, new Comparator<World>() {
            @Override
            public int compare(World w1, World w2) {
                return w1.getDate().compareTo(w2.getDate());
            }
        });
        Collections.reverse(list);

        if (list != null && list.size() > 0) {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);
            builderSingle.setTitle(R.string.select_world);
            final ListviewWorldAdapter adapter = new ListviewWorldAdapter(mActivity, list);
            builderSingle.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builderSingle.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    World w = adapter.getItem(which);
                    try {
                        // gathering info for registry import
                        boolean notManifestFile = true;
                        for (int i = 0; i < itemDownloadedFolder.listFiles().length; i++) {
                            File fpackmanifest = new File(itemDownloadedFolder.listFiles()[i].getAbsolutePath() + "/pack_manifest.json");
                            File fmanifest = new File(itemDownloadedFolder.listFiles()[i].getAbsolutePath() + "/manifest.json");
                            if (fpackmanifest.exists() || fmanifest.exists()) {
                                Pack p = new Pack();
                                if (fpackmanifest.exists()) {
                                    p = Utils.readPack(fpackmanifest.getAbsolutePath());
                                }
                                String type = Utils.readTypeFile(fmanifest.getAbsolutePath());
                                if (dt.equals("resources")) {
                                    type = Utils.readTypeFile(fpackmanifest.getAbsolutePath());
                                }
                                PackV4 packV4 = Utils.readPackV4(fmanifest.getAbsolutePath());

                                // A null type aborts the whole install through
                                // ReportCorruptedItem, but children handled before it stay copied
                                // and registered.
                                if (type != null) {
                                    if (type.equals("resources")) {
                                        // For world folder "w1", the pack goes to
                                        // MINECRAFT_WORLD_DIR/w1/resource_packs/<child>/.
                                        File destdir = new File(Constant.MINECRAFT_WORLD_DIR + "/" + w.getFolder_name() + "/resource_packs/");
                                        if (!destdir.isDirectory()) {
                                            destdir.mkdir();
                                        }
                                        File destdirr = new File(destdir.getAbsolutePath() + "/" + itemDownloadedFolder.listFiles()[i].getName());
                                        if (!destdirr.isDirectory()) {
                                            destdirr.mkdir();
                                        }
                                        Utils.copyFolder(itemDownloadedFolder.listFiles()[i], destdirr);
                                        // getParentFile() is the world folder, so the registry
                                        // file is the world path + WORLD_RESOURCE_PACK. It is
                                        // created empty if missing, before the pack entry is added
                                        // to it.
                                        String desDest = destdir.getParentFile().getAbsolutePath() + Constant.WORLD_RESOURCE_PACK;
                                        File destr = new File(desDest);
                                        if (!destr.exists()) {
                                            destr.createNewFile();
                                        }
                                        // MainActivity.versionV4 selects the format: the
                                        // manifest.json-based PackV4 or the
                                        // pack_manifest.json-based Pack.
                                        if (MainActivity.versionV4)
                                            Utils.addPackV4(desDest, packV4);
                                        else
                                            Utils.addPack(desDest, p);
                                    } else if (type.equals("data")) {
                                        // Same steps as the resource branch, but into the world's
                                        // behavior_packs folder with WORLD_BEHAVIOR_PACK as the
                                        // registry file.
                                        File destdir = new File(Constant.MINECRAFT_WORLD_DIR + "/" + w.getFolder_name() + "/behavior_packs/");
                                        if (!destdir.isDirectory()) {
                                            destdir.mkdir();
                                        }
                                        File destdirr = new File(destdir.getAbsolutePath() + "/" + itemDownloadedFolder.listFiles()[i].getName());
                                        if (!destdirr.isDirectory()) {
                                            destdirr.mkdir();
                                        }
                                        Utils.copyFolder(itemDownloadedFolder.listFiles()[i], destdirr);
                                        String desDest = destdir.getParentFile().getAbsolutePath() + Constant.WORLD_BEHAVIOR_PACK;
                                        File destr = new File(desDest);
                                        if (!destr.exists()) {
                                            destr.createNewFile();
                                        }
                                        if (MainActivity.versionV4)
                                            Utils.addPackV4(desDest, packV4);
                                        else
                                            Utils.addPack(desDest, p);
                                    }
                                } else {
                                    ReportCorruptedItem();
                                    return;
                                }

                                notManifestFile = false;
                            }
                        }
                        // Still true only if no child had either manifest file; the item is then
                        // reported as corrupted.
                        if (notManifestFile) {
                            ReportCorruptedItem();
                            return;
                        }

                        // Success is shown only for "addons" or "resources"; any other dt finishes
                        // with no message.
                        String name = w.getName();
                        if (dt.equals("addons"))
                            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_addon_msg) + name + " !!");
                        else if (dt.equals("resources"))
                            Utils.dialogOpenMCPE(mActivity, mActivity.getString(R.string.dialog_install_title_success), mActivity.getString(R.string.dialog_install_resource_msg) + name + " !!");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
            builderSingle.show();
        } else {
            Utils.dialogNoWorldFound(mActivity);
        }

    }

    /**
     * Sends a corrupted-item report for currentItem and ignores its result, since both callbacks
     * are empty. It then shows the failure dialog at once, without waiting for the report.
     */
    public void ReportCorruptedItem() {
        itemService.ReportCorruptedItem(mActivity, currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String message) {

            }

            @Override
            public void OnError(String error) {

            }
        });
        new AlertDialog.Builder(mActivity).setMessage("Item data file is corrupted, please try other item. Install FAILED !").
                setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows a dialog with one button for each of two launcher apps. hasScript is indexed 0 to 4 by
     * both import helpers, so it needs at least five entries. If the chosen app isn't installed, a
     * second dialog offers its store page instead. Otherwise the import message is shown, the
     * import runs and the chooser closes.
     */
    public void selectTool(boolean hasTexture, boolean[] hasScript) {
        LayoutInflater layoutInflater = mActivity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_select_tool, null);

        AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        alertDialog.setView(view);
        alertDialog.setTitle(mActivity.getString(R.string.select_launcher));
        alertDialog.show();

        Button goBLBtn = view.findViewById(R.id.goBlockLauncher);
        Button goMasterBtn = view.findViewById(R.id.goMCPEMaster);
        goBLBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packages = "net.zhuoweizhang.mcpelauncher";
                // The pro package is preferred when it is installed; otherwise the base package is
                // used.
                if (Utils.checkAppExists(mActivity, "net.zhuoweizhang.mcpelauncher") || Utils.checkAppExists(mActivity, "net.zhuoweizhang.mcpelauncher.pro")) {
                    if (Utils.checkAppExists(mActivity, "net.zhuoweizhang.mcpelauncher.pro"))
                        packages = "net.zhuoweizhang.mcpelauncher.pro";
                    // hasTexture picks which string resource is shown.
                    if (hasTexture)
                        Utils.dialogImport(mActivity, packages, mActivity.getString(R.string.item_download_js));
                    else
                        Utils.dialogImport(mActivity, packages, mActivity.getString(R.string.item_download_texture));

                    importBlockLauncher(packages, hasTexture, hasScript);
                    alertDialog.dismiss();
                } else {
                    new AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.item_launcher_msg)).
                            setCancelable(true).setNegativeButton(mActivity.getString(R.string.item_launcher_install), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.openGooglePlay(mActivity, "net.zhuoweizhang.mcpelauncher");
                        }
                    }).setNeutralButton(mActivity.getString(R.string.item_launcher_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();

                }
            }
        });
        goMasterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkAppExists(mActivity, "com.groundhog.mcpemaster")) {

                    if (hasTexture)
                        Utils.dialogImport(mActivity, "com.groundhog.mcpemaster", mActivity.getString(R.string.item_download_js_master));
                    else
                        Utils.dialogImport(mActivity, "com.groundhog.mcpemaster", mActivity.getString(R.string.item_download_texture_master));

                    importMasterMCPE(hasTexture, hasScript);
                    alertDialog.dismiss();
                } else {
                    new AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.item_master_msg)).
                            setCancelable(true).setNegativeButton(mActivity.getString(R.string.item_launcher_install), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.openGooglePlay(mActivity, "com.groundhog.mcpemaster");
                        }
                    }).setNeutralButton(mActivity.getString(R.string.item_launcher_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
    }

    private void importBlockLauncher(String packFullName, boolean hasTexture, boolean[] hasScript) {
        if (hasTexture) {
            Intent intent = new Intent("net.zhuoweizhang.mcpelauncher.action.SET_TEXTUREPACK")
                    .addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.fromFile(new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File newFile = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip");
                uri = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, newFile);
            }
            intent.setDataAndType(uri, "application/zip");
            intent.setClassName(packFullName, Constant.BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Script i is <itemFilename><i>.js and is sent only when hasScript[i - 1] is true; e.g.
        // name "mod" with hasScript[2] true sends "mod3.js".
        for (int i = 5; i > 0; i--) {
            if (hasScript[i - 1]) {
                Intent intent = new Intent("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT")
                        .addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.fromFile(new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + String.valueOf(i) + ".js"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File newFile = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + String.valueOf(i) + ".js");
                    uri = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, newFile);
                }
                intent.setDataAndType(uri, "text/plain");
                intent.setClassName(packFullName, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The base <itemFilename>.js is sent every time, whatever the hasScript flags say.
        Intent intent = new Intent("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT")
                .addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.fromFile(new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".js"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File newFile = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".js");
            uri = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, newFile);
        }
        intent.setDataAndType(uri, "text/plain");
        intent.setClassName(packFullName, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a single intent carrying a list of plain file paths, not URIs: the base .js first,
     * then numbered scripts from 5 down to 1. For example, name "mod" with hasScript
     * {true,false,false,false,true} gives [mod.js, mod5.js, mod1.js]. importType is 4 with a
     * "texture" path when hasTexture is set and 1 otherwise. Any failure, including a missing app,
     * is only printed.
     */
    private void importMasterMCPE(boolean hasTexture, boolean[] hasScript) {
        try {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".js");
            for (int i = 5; i > 0; i--) {
                if (hasScript[i - 1]) {
                    pathList.add(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + String.valueOf(i) + ".js");
                }
            }

            String texturePath = "";
            if (hasTexture)
                texturePath = Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + ".zip";

            Intent intent = new Intent("com.groundhog.mcpemaster.action.SET_TEXTUREPACK")
                    .addCategory(Intent.CATEGORY_DEFAULT);
            intent.putStringArrayListExtra("scripts", pathList);
            if (!texturePath.equals("")) {
                intent.putExtra("importType", 4);
                intent.putExtra("texture", texturePath);
            } else
                intent.putExtra("importType", 1);

            intent.setClassName("com.groundhog.mcpemaster", Constant.MASTERMCPE_IMPORT_HANDLER);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
