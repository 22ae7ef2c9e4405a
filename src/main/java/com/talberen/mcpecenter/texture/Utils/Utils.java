/*
 * Gathers static helpers in four groups: dialogs and toasts, Intents that open the game, a store
 * page, links or mail, checks on the installed game, and file work on packs and worlds. The file
 * helpers share readFile and writeFile, which read and write whole files as UTF-8. The pack-list
 * methods read a JSON array, append a pack only if its id is new, and write the whole array back.
 * No state is kept between calls except what is on disk.
 */
package com.talberen.mcpecenter.texture.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talberen.mcpecenter.texture.DependencyInjection.Constant;
import com.talberen.mcpecenter.texture.Entities.Header;
import com.talberen.mcpecenter.texture.Entities.ModulesV4;
import com.talberen.mcpecenter.texture.Entities.PackManifest;
import com.talberen.mcpecenter.texture.Entities.PackV4;
import com.talberen.mcpecenter.texture.Model.Pack;
import com.talberen.mcpecenter.texture.Model.World;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Static helpers: files and pack manifests of the game, dialogs, and Intents handed to other apps.
 * Manifests: manifest.json has "header" (name, uuid, version) and "modules" (type) at the top;
 * the older pack_manifest.json has "header" (name, pack_id, packs_version) holding "modules".
 */
public class Utils {
    /**
     * The game's package name, used for the install check, version reads, launching, sending
     * addons and the store fallback.
     */
    private static final String MINECRAFT_PACKAGE = "com.mojang.minecraftpe";

    public static ProgressDialog simpleProgressDialog(Context context) {
        // It is indeterminate and not cancelable, so Back does not dismiss it. It is returned
        // unshown, and the caller must show and dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.progress_please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Matches by item id, like SharedPreference.removeFavorite and the Favorites filters.
     */
    public static boolean checkFavorite(Context context, Item item) {
        List<Item> favorites = new SharedPreference().getFavorites(context);
        // A null favorites list counts as empty, which gives false.
        if (favorites != null) {
            for (Item fav : favorites) {
                if (fav.getItemId().equals(item.getItemId()))
                    return true;
            }
        }
        return false;
    }

    public static void openFacebookURL(Activity activity, String url) {
        // Both link openers use a plain ACTION_VIEW, so whichever app handles the address takes
        // it. If no app does, only a stack trace is printed.
        openOtherApp(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openYouTubeURL(Activity activity, String url) {
        openOtherApp(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openGooglePlay(Activity activity, String packageName) {
        try {
            // The market: scheme reaches an installed store app. If nothing handles it, the web
            // page for the same id is opened instead, and openOtherApp drops that too if nothing
            // handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openOtherApp(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void sendEmail(Activity activity, String[] to, String chooserTitle, String subject, String body) {
        // SENDTO with a bare mailto: narrows the chooser to mail apps. The recipients go in
        // EXTRA_EMAIL as an array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    private static void openOtherApp(Activity activity, Intent intent) {
        try {
            // Only ActivityNotFoundException is caught, and the caller gets no signal of whether
            // the Intent started.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean checkAppExists(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkInstallMC(Activity activity) {
        return checkAppExists(activity, MINECRAFT_PACKAGE);
    }

    /**
     * True when the installed game is 0.16 or newer, the versions that read manifest.json.
     */
    public static boolean checkVersion16(Activity activity) {
        try {
            String[] version = activity.getPackageManager().getPackageInfo(MINECRAFT_PACKAGE, 0).versionName.split("\\.");
            // A major number above 0 means 1.x or later. For 0.x the minor number decides:
            // "0.15.10" gives false and "0.16.0" gives true. "1" with no dot passes on its major
            // number. "0" fails on version[1] and returns false through the catch, as does a
            // missing game or a part that is not a number.
            return Integer.parseInt(version[0]) > 0 || Integer.parseInt(version[1]) >= 16;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the installed game is 1.0 or newer, whose world pack lists take manifest.json's
     * uuid and version array.
     */
    public static boolean checkVersionV4(Activity activity) {
        try {
            // Only the major number counts: "0.16.2" gives false and "1.2.0" gives true. A missing
            // game or a non-numeric name gives false.
            return Integer.parseInt(activity.getPackageManager().getPackageInfo(MINECRAFT_PACKAGE, 0).versionName.split("\\.")[0]) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void launchMinecraft(Activity activity) {
        // With no launch Intent, for example when the game is not installed, the game's store page
        // opens instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(MINECRAFT_PACKAGE);
        if (intent != null)
            activity.startActivity(intent);
        else
            openGooglePlay(activity, MINECRAFT_PACKAGE);
    }

    public static void sendAddonToMinecraft(Activity activity, File file) {
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            uri = FileProvider.getUriForFile(activity, Constant.FILE_PROVIDER, file);
        // setPackage sends the file straight to the game with no chooser. The read-permission flag
        // lets the game open the content Uri.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/octet-stream")
                .setPackage(MINECRAFT_PACKAGE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openOtherApp(activity, intent);
    }

    public static void dialogInstallMC(Activity activity) {
        // The positive button opens the game's store page, and cancel only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_install_mc_title)
                .setMessage(R.string.dialog_install_mc_msg)
                .setPositiveButton(R.string.dialog_install_mc_store, (dialog, which) -> openGooglePlay(activity, MINECRAFT_PACKAGE))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void dialogOpenMCPE(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.dialog_open_mc, (dialog, which) -> launchMinecraft(activity))
                .setNegativeButton(R.string.dialog_ok, null)
                .show();
    }

    public static void dialogNoWorldFound(Activity activity) {
        // Same buttons as dialogOpenMCPE, with a fixed title and message.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_no_world_title)
                .setMessage(R.string.dialog_no_world_msg)
                .setPositiveButton(R.string.dialog_open_mc, (dialog, which) -> launchMinecraft(activity))
                .setNegativeButton(R.string.dialog_ok, null)
                .show();
    }

    /**
     * Tells how the files go into the launcher packageName, which it then opens.
     */
    public static void dialogImport(Activity activity, String packageName, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    // If the launcher is not installed, OK only closes the dialog.
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null)
                        activity.startActivity(intent);
                })
                .show();
    }

    public static void createNoMediaFile(String dirPath) {
        try {
            new File(dirPath).mkdirs();
            // mkdirs runs first so the folder exists. An empty .nomedia file tells the media
            // scanner to skip the folder. If the file already exists, createNewFile returns false
            // and leaves it as is.
            new File(dirPath, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes everything inside folder, keeping folder itself.
     */
    public static void deleteOldData(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null when folder is missing or is not a directory, and the method then
        // returns with nothing removed.
        if (files == null)
            return;
        for (File file : files) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty. A failed delete is ignored.
            if (file.isDirectory())
                deleteOldData(file);
            file.delete();
        }
    }

    /**
     * Returns the extension with its dot (".mcpack"), or "" when the name has none.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        // Only the last dot counts: "pack.v2.mcpack" gives ".mcpack", ".nomedia" gives ".nomedia",
        // and a name ending in a dot gives ".".
        int dot = name.lastIndexOf(".");
        return dot < 0 ? "" : name.substring(dot);
    }

    public static void unzip(File zip, File destDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A zip need not list a folder before its files, so the parents are made first. An
                // existing file with the same name is overwritten.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // copyStream reads only to the end of the current entry, so the next
                    // getNextEntry continues from there.
                    copyStream(in, os);
                }
            }
        }
    }

    /**
     * Copies a folder with all it holds, or a single file, to dest.
     */
    public static void copyFolder(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            dest.mkdirs();
            // Each child keeps its name under dest, folders recurse, and an existing file at dest
            // is overwritten.
            for (File file : src.listFiles()) {
                copyFolder(file, new File(dest, file.getName()));
            }
            return;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copyStream(in, out);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // The loop stops when read returns -1 at the end of the stream.
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
    }

    private static String readFile(String path) throws IOException {
        File file = new File(path);
        // The whole file is held in one array sized from its length, so this suits small files
        // such as manifests and levelname.txt.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
        }
        return new String(bytes, "UTF-8");
    }

    private static void writeFile(String path, String text) throws IOException {
        // FileOutputStream truncates an existing file, so text replaces all of its content.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /**
     * The type of the first module ("resources" or "data") of a manifest.json or
     * pack_manifest.json; null when the file is missing or holds no type.
     */
    public static String readTypeFile(String path) {
        try {
            JSONObject json = new JSONObject(readFile(path));
            // manifest.json keeps modules at the top, and pack_manifest.json keeps them under
            // header. Only the first module counts: modules [{"type":"data"},{"type":"resources"}]
            // give "data". An empty modules array also gives null.
            JSONArray modules = json.has("modules") ? json.getJSONArray("modules") : json.getJSONObject("header").getJSONArray("modules");
            return modules.getJSONObject(0).getString("type");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a pack_manifest.json. Name and date fall back to the pack's folder, so any pack folder
     * gives a Pack to list.
     */
    public static Pack readPack(String path) {
        File folder = new File(path).getParentFile();
        Pack pack = new Pack();
        // The folder defaults are set before parsing, so a failure partway still leaves a name.
        // The date is always the folder's last change time.
        pack.setName(folder.getName());
        pack.setDate(new Date(folder.lastModified()));
        try {
            JSONObject header = new JSONObject(readFile(path)).getJSONObject("header");
            // Fields are read in order, so a missing packs_version leaves the name and id from the
            // file in place and the version unset.
            pack.setName(header.getString("name"));
            pack.setPack_id(header.getString("pack_id"));
            pack.setVersion(header.getString("packs_version"));
        } catch (Exception e) {
            // a folder without a readable pack_manifest.json keeps what was read so far
        }
        return pack;
    }

    /**
     * The world pack list entry for a manifest.json: its header's uuid and version.
     */
    public static PackV4 readPackV4(String path) {
        PackV4 packV4 = new PackV4();
        try {
            // On any failure the returned PackV4 has no id or version set, rather than being null.
            Header header = new Gson().fromJson(readFile(path), PackManifest.class).getHeader();
            packV4.setPack_id(header.getUuid());
            packV4.setVersion(header.getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packV4;
    }

    public static void addPack(String path, Pack pack) throws IOException {
        // The list is read whole and, only if no pack_id matches, written back with the new pack
        // at the end. A pack with a null id never matches, so adding it again appends another
        // entry. A missing file throws FileNotFoundException to the caller.
        List<Pack> packs = readList(path, new TypeToken<List<Pack>>() {}.getType());
        for (Pack p : packs) {
            if (p.getPack_id() != null && p.getPack_id().equals(pack.getPack_id()))
                return;
        }
        packs.add(pack);
        writeFile(path, new Gson().toJson(packs));
    }

    public static void addPackV4(String path, PackV4 packV4) throws IOException {
        // Same rule as addPack, applied to the list of PackV4 entries.
        List<PackV4> packs = readList(path, new TypeToken<List<PackV4>>() {}.getType());
        for (PackV4 p : packs) {
            if (p.getPack_id() != null && p.getPack_id().equals(packV4.getPack_id()))
                return;
        }
        packs.add(packV4);
        writeFile(path, new Gson().toJson(packs));
    }

    private static <T> List<T> readList(String path, java.lang.reflect.Type type) throws IOException {
        List<T> list = new Gson().fromJson(readFile(path), type);
        // Gson gives null for an empty file, and that becomes a new list the caller can add to.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Fills manifest.json from an older pack_manifest.json: same name, description, id, version
     * and modules.
     */
    public static void writeFileManifest(File packManifest, File manifest) throws IOException {
        try {
            JSONObject header = new JSONObject(readFile(packManifest.getAbsolutePath())).getJSONObject("header");
            // Each module keeps its type and uuid, and its version text goes through toVersion.
            JSONArray modules = header.getJSONArray("modules");
            ModulesV4[] modulesV4 = new ModulesV4[modules.length()];
            for (int i = 0; i < modules.length(); i++) {
                JSONObject module = modules.getJSONObject(i);
                modulesV4[i] = newModule(module.getString("type"), module.getString("uuid"), toVersion(module.optString("version")));
            }
            // A missing name or description becomes "" through optString, and a missing version
            // becomes {1, 0, 0}. A missing pack_id, type or uuid raises JSONException, which is
            // rethrown as IOException.
            writeManifest(manifest, header.optString("name"), header.optString("description"), header.getString("pack_id"),
                    toVersion(header.optString("packs_version")), modulesV4);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Gives a resource pack that came without any manifest a manifest.json of its own, named name.
     */
    public static void fixResourceNotManifestFile(Activity activity, File dir, String name) {
        try {
            // The header and the module each get a fresh random UUID, and both versions are 1.0.0.
            // name is also used as the description. An existing manifest.json in dir is
            // overwritten, and a write failure is only printed.
            writeManifest(new File(dir, "manifest.json"), name, name, UUID.randomUUID().toString(), new int[]{1, 0, 0},
                    new ModulesV4[]{newModule("resources", UUID.randomUUID().toString(), new int[]{1, 0, 0})});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static ModulesV4 newModule(String type, String uuid, int[] version) {
        ModulesV4 module = new ModulesV4();
        module.setType(type);
        module.setUuid(uuid);
        module.setVersion(version);
        return module;
    }

    private static void writeManifest(File manifest, String name, String description, String uuid, int[] version, ModulesV4[] modules) throws IOException {
        Header header = new Header();
        header.setName(name);
        header.setDescription(description);
        header.setUuid(uuid);
        header.setVersion(version);
        PackManifest packManifest = new PackManifest();
        // The header written here holds name, description, uuid and version, the last two being
        // what readPackV4 reads back through Gson.
        packManifest.setFormat_version(1);
        packManifest.setHeader(header);
        packManifest.setModules(modules);
        writeFile(manifest.getAbsolutePath(), new Gson().toJson(packManifest));
    }

    /**
     * "0.0.1" gives {0, 0, 1}; anything else gives {1, 0, 0}.
     */
    private static int[] toVersion(String text) {
        try {
            String[] parts = text.split("\\.");
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        } catch (Exception e) {
            return new int[]{1, 0, 0};
        }
    }

    /**
     * One World per folder of dir that holds a levelname.txt; an empty list when there is none.
     */
    public static ArrayList<World> getMinecraftWorld(String dir) {
        ArrayList<World> worlds = new ArrayList<>();
        File[] folders = new File(dir).listFiles();
        if (folders == null)
            return worlds;
        for (File folder : folders) {
            File levelName = new File(folder, "levelname.txt");
            // Plain files in dir are skipped too, since no levelname.txt exists under them.
            if (!levelName.isFile())
                continue;
            try {
                // The shown name is levelname.txt with surrounding whitespace trimmed. The size is
                // total bytes divided by 1024 in integer division, so 3,500 bytes gives "3 KB" and
                // anything under 1,024 gives "0 KB". A failed read drops only that world.
                worlds.add(new World(readFile(levelName.getAbsolutePath()).trim(), folder.getName(),
                        new Date(folder.lastModified()), folderSize(folder) / 1024 + " KB"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return worlds;
    }

    private static long folderSize(File file) {
        // A file counts its own length, and a folder counts the sum of everything below it.
        if (!file.isDirectory())
            return file.length();
        long size = 0;
        for (File child : file.listFiles()) {
            size += folderSize(child);
        }
        return size;
    }
}
