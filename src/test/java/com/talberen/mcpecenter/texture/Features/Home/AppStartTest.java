/*
 * Resolves the package's launch intent and checks that it names MainActivity. It then builds that
 * activity through Robolectric from the resolved class and waits for the four home size groups to
 * fill. Finally it checks each group's shown names against the items the backend state holds for
 * that size.
 */
package com.talberen.mcpecenter.texture.Features.Home;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer;
import stubs.backend.State;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The launcher the manifest declares starts and its home screen shows the server's items in
 * each size group.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherFromTheManifestShowsServerItemsInEverySizeGroup() throws Exception {
        Device.startBackend();
        Intent launch = ShellTest.app().getPackageManager().getLaunchIntentForPackage(ShellTest.app().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The class is loaded from the intent's component, so the activity that runs is the one
        // the manifest resolves to.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        // Polls for up to 15000 ms until exactly four rows are laid out and none is empty. An
        // empty row would otherwise pass the subset check below trivially.
        assertTrue("four filled groups", Device.settleUntil(() -> ShellTest.homeGroups(main).size() == 4
                && ShellTest.homeGroups(main).values().stream().noneMatch(List::isEmpty), 15000));
        Map<String, List<String>> groups = ShellTest.homeGroups(main);
        for (String size : ShellTest.SIZES) {
            Set<String> served = new HashSet<>();
            for (State.Item item : BackendServer.state().items)
                if (item.size.equals(size))
                    served.add(item.item_name);
            // Only a subset is required. A row may show fewer than all served items, but never a
            // name served for another size or not served at all.
            List<String> shown = groups.get("Popular " + size + " Textures");
            assertTrue(size + ": " + shown, shown != null && served.containsAll(shown));
        }
    }
}
