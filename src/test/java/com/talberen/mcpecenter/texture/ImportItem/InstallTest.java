/*
 * Robolectric tests that install a texture from its detail screen into the game and a world, and
 * manage installed packs. stubs.console.Device supplies the game, the world, the storage grant and
 * the stub server. installFromHome finds an item's tile on the home screen and taps Install on its
 * detail screen. pickTheWorld answers the pack-copied dialog and chooses the world, and
 * waitForDialog polls for the latest AlertDialog by its title. The results are checked as files
 * under Constant's directories and as the stub server's state. The game directory,
 * MainActivity.mPermissionHelpers and ShadowAlertDialog are all static, so setUp resets them for
 * every test.
 */
package com.talberen.mcpecenter.texture.ImportItem;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talberen.mcpecenter.texture.DependencyInjection.Constant;
import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.ManageItem.ManageFragment;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import stubs.backend.BackendServer;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Installing a texture from its detail screen into the game and a world, and managing the installed packs,
 * with the game, the world and the stub server of stubs.console.Device.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The application is passed to Device to install the game and grant storage.
        app = RuntimeEnvironment.getApplication();
        Device.startBackend();
        // Constant's paths are fixed for the whole JVM: clear what an earlier test left there.
        Utils.deleteOldData(new File(Constant.GAMES_DIR));
        // The list is static, so without clearing it would keep entries from earlier tests'
        // activities.
        MainActivity.mPermissionHelpers.clear();
        // Without a reset, getLatestAlertDialog could return a dialog from an earlier test.
        ShadowAlertDialog.reset();
    }

    private void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the item's tile on the home screen and then Install on its detail screen. */
    private void installFromHome(String itemName) {
        startApp();
        // The home lists load from the server, so the item's name may take a while to appear.
        assertTrue(Device.settleUntil(() -> find(activity.getWindow().getDecorView(), itemName) != null, 20000));
        View tile = find(activity.getWindow().getDecorView(), itemName);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        Device.settle(2000);
        View install = activity.findViewById(R.id.btnInstall);
        assertEquals(View.VISIBLE, install.getVisibility());
        install.performClick();
    }

    private AlertDialog waitForDialog(int titleId) {
        String title = activity.getString(titleId);
        // The title must match as well, so a dialog from an earlier step doesn't count as the one
        // awaited.
        assertTrue(title, Device.settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 20000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Select world on the "pack copied" dialog, then the only world of the list. */
    private void pickTheWorld() {
        // The neutral button is the one that leads to world selection.
        waitForDialog(R.string.install_dialog_title).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AlertDialog worlds = waitForDialog(R.string.select_world);
        assertEquals(1, worlds.getListView().getAdapter().getCount());
        // The row is built through the adapter's getView so the world's name can be read without
        // laying out the list.
        View row = worlds.getListView().getAdapter().getView(0, null, worlds.getListView());
        assertEquals(Device.WORLD_NAME, ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        shadowOf(worlds).clickOnItem(0);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void installsAFreeTextureIntoTheGameAndTheChosenWorld() throws Exception {
        Device.installGame(app);
        Device.grantStorage(app);
        installFromHome("Faithful Lite");

        pickTheWorld();
        AlertDialog success = waitForDialog(R.string.dialog_install_title_success);
        assertTrue(shadowOf(success).getMessage().toString().contains(Device.WORLD_NAME));

        File world = new File(Constant.MINECRAFT_WORLD_DIR, Device.WORLD_FOLDER);
        // The downloaded zip is stored under the item's id, 101.
        assertTrue(new File(Constant.PAMOBILE_MINECRAFT_DIR + "textures/101.zip").isFile());
        assertTrue(new File(Constant.RESOURCE_PACK_DIR, "Faithful_Lite/manifest.json").isFile());
        assertTrue(new File(world, "resource_packs/Faithful_Lite/textures/blocks/stone.png").isFile());
        // nameUUIDFromBytes gives a name-based version 3 UUID, so the expected pack id is the same
        // on every run.
        String packId = UUID.nameUUIDFromBytes("pack101".getBytes()).toString();
        // the game is 1.20.0: the entry takes manifest.json's uuid and version array
        assertEquals("[{\"pack_id\":\"" + packId + "\",\"version\":[1,0,0]}]",
                read(new File(world.getPath() + Constant.WORLD_RESOURCE_PACK)));
        // The count goes from 15200 to 15201, so the install was reported to the server exactly
        // once.
        assertTrue(Device.settleUntil(() -> BackendServer.state().item("101").download_count.equals("15201"), 10000));
        assertTrue(BackendServer.state().corrupted_reports.isEmpty());
    }

    @Test
    public void corruptedPackIsReportedAndAlerted() throws Exception {
        Device.installGame(app);
        Device.grantStorage(app);
        startApp();
        // its tile is far down the home lists, so the detail opens as a tile tap opens it
        Item item = new Gson().fromJson(new Gson().toJson(BackendServer.state().item("137")), Item.class);
        new GoDetailAction().goDetail(activity, item);
        Device.settle(2000);
        activity.findViewById(R.id.btnInstall).performClick();

        pickTheWorld();
        // The server records a corruption report for item 137 and the latest dialog mentions the
        // corruption.
        assertTrue(Device.settleUntil(() -> BackendServer.state().corrupted_reports.contains("137"), 10000));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("corrupted"));
        File world = new File(Constant.MINECRAFT_WORLD_DIR, Device.WORLD_FOLDER);
        // The world's resource-pack list is never written for a corrupted pack.
        assertFalse(new File(world.getPath() + Constant.WORLD_RESOURCE_PACK).exists());
    }

    /** Without the permission Install only asks; the forwarded grant (and only it) goes on: no game, so its dialog. */
    @Test
    public void permissionAskedThenGameMissingDialog() {
        installFromHome("Faithful Lite");
        // Install without the permission only requested it, so this request must exist.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

        activity.onRequestPermissionsResult(request.requestCode, permissions, denied);
        // A denial and a grant under another request code must both be ignored, so no dialog
        // appears.
        activity.onRequestPermissionsResult(request.requestCode + 1000, permissions, granted);
        Device.settle(500);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

        // Only the grant under the original request code continues; with no game installed, it
        // leads to the game-missing dialog.
        activity.onRequestPermissionsResult(request.requestCode, permissions, granted);
        waitForDialog(R.string.dialog_install_mc_title);
        // Nothing was copied and the download count is unchanged, so nothing was installed.
        assertFalse(new File(Constant.PAMOBILE_MINECRAFT_DIR + "textures").exists());
        assertEquals("15200", BackendServer.state().item("101").download_count);
    }

    @Test
    public void manageListsInstalledPacksAndDeletesTheTickedOnes() throws Exception {
        Device.installGame(app);
        File alpha = new File(Constant.RESOURCE_PACK_DIR, "alpha");
        File beta = new File(Constant.RESOURCE_PACK_DIR, "beta");
        alpha.mkdirs();
        beta.mkdirs();
        // Alpha uses pack_manifest.json with an id and version, and Beta a bare manifest.json with
        // only a name; both must be listed.
        Files.write(new File(alpha, "pack_manifest.json").toPath(),
                "{\"header\":{\"name\":\"Alpha Pack\",\"pack_id\":\"a1\",\"packs_version\":\"1.0.0\"}}".getBytes());
        Files.write(new File(beta, "manifest.json").toPath(), "{\"header\":{\"name\":\"Beta Pack\"}}".getBytes());
        // A fixed modification time makes Alpha's date text predictable; it is formatted below in
        // the same pattern and default time zone.
        long when = 1700000000000L;
        alpha.setLastModified(when);

        startApp();
        ListView drawer = activity.findViewById(R.id.list_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++)
            if (drawer.getAdapter().getItem(i).equals(R.string.nav_manage)) drawer.performItemClick(null, i, i);
        Device.settle(1000);

        ListView list = activity.findViewById(R.id.lvPack);
        assertEquals(2, list.getAdapter().getCount());
        // chkArray is static and holds one tick flag per listed pack.
        assertEquals(2, ManageFragment.chkArray.size());
        // The row is the grandparent of the pack's name text.
        View alphaRow = (View) find(list, "Alpha Pack").getParent().getParent();
        assertNotNull(find(list, "Beta Pack"));
        assertNotNull(find(alphaRow, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(when))));

        alphaRow.findViewById(R.id.cbAddon).performClick();
        activity.findViewById(R.id.btnDelete).performClick();
        Device.settle(500);

        // Only the ticked pack is deleted; the list and chkArray shrink to one, and the remaining
        // flag is unticked.
        assertFalse(alpha.exists());
        assertTrue(new File(beta, "manifest.json").exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, ManageFragment.chkArray.size());
        assertFalse(ManageFragment.chkArray.get(0));
    }
}
