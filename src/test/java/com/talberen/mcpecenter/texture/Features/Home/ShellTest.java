/*
 * Drives MainActivity under Robolectric the way a user would: tapping drawer rows, toolbar buttons
 * and shown text, then reading results back from views, dialogs, toasts and started intents. Each
 * test starts the backend and signs out first. The teardown restores remote config and the default
 * locale, because both outlive a single test. The static helpers at the end are shared with
 * AppStartTest; start and click always idle the main looper so posted work has run before any
 * assertion.
 */
package com.talberen.mcpecenter.texture.Features.Home;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Dialog.FeatureBanner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talberen.mcpecenter.texture.Features.About.AboutFragment;
import com.talberen.mcpecenter.texture.Features.HomePage.Adapter.NewsPagerAdapter;
import com.talberen.mcpecenter.texture.Features.HomePage.DataList.ModGroup;
import com.talberen.mcpecenter.texture.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.texture.Features.Language.LanguageFragment;
import com.talberen.mcpecenter.texture.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.texture.Features.Loading.Activity.MoreAppsActivity;
import com.talberen.mcpecenter.texture.Features.Login.LoginActivity;
import com.talberen.mcpecenter.texture.Features.ManageItem.ManageFragment;
import com.talberen.mcpecenter.texture.Features.News.NewsFragment;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.texture.Model.Const;
import com.talberen.mcpecenter.texture.Network.Models.NewsItem;
import com.talberen.mcpecenter.texture.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.console.Device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen, the drawer, language, about and more apps, and the rules they rest on, driven
 * from MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Size labels in the order the home groups appear; AppStartTest uses them to build each
     * expected group title.
     */
    static final String[] SIZES = {"16x16", "32x32", "64x64", "128x128"};
    /**
     * JUnit builds a fresh instance for each test, so this holds the locale in force before the
     * current test ran.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        Device.startBackend();
        // Tests assume a signed-out start, which is why the drawer checks expect the Sign in
        // entry.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        // The remote-config stand-in and the locale are JVM-wide: put back the defaults.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Every default is written back as a string and then activated, undoing values that the
        // update and more-apps tests set.
        for (Map.Entry<String, Object> e : Const.defaultConfigMap.entrySet())
            config.setFetchedValue(e.getKey(), String.valueOf(e.getValue()));
        config.activateFetched();
        Locale.setDefault(locale);
    }

    @Test
    public void homeTilesDrawerAndBackArrowReachEveryScreen() throws Exception {
        MainActivity main = start();
        // containsValue compares with equals, so an empty list matches any empty row; the wait
        // ends only when four rows are laid out and all show items.
        assertTrue(Device.settleUntil(() -> homeGroups(main).size() == 4 && !homeGroups(main).containsValue(new ArrayList<>()), 15000));
        assertEquals(Arrays.asList("Popular 16x16 Textures", "Popular 32x32 Textures", "Popular 64x64 Textures",
                "Popular 128x128 Textures"), new ArrayList<>(homeGroups(main).keySet()));

        // Each home tile must open the list screen, and Back must return to the home fragment. The
        // navigation button's description therefore has to switch between Menu and Back.
        for (String tile : new String[]{"Maps", "Skins", "Textures", "Add-ons", "Seeds"}) {
            click(shownText(main.getWindow().getDecorView(), tile));
            assertTrue(tile, content(main) instanceof FragmentListItem);
            clickToolbarButton(main, "Back");
            assertTrue(tile, content(main) instanceof FragmentHome);
        }

        clickToolbarButton(main, "Menu");
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals(Arrays.asList("Home", "News", "Manage packs", "Lucky wheel", "Sign in", "Language", "More apps", "About"),
                drawerLabels(main));
        // These entries replace the content fragment; the entries that start activities are
        // checked separately through started intents.
        Object[][] screens = {{"News", NewsFragment.class}, {"Manage packs", ManageFragment.class},
                {"Language", LanguageFragment.class}, {"About", AboutFragment.class}};
        for (Object[] screen : screens) {
            openFromDrawer(main, (String) screen[0]);
            assertEquals(screen[1], content(main).getClass());
            clickToolbarButton(main, "Back");
            assertTrue((String) screen[0], content(main) instanceof FragmentHome);
        }
        // Picking entries one after another without Back, then picking Home, must leave an empty
        // back stack. Opening Home from the drawer therefore clears whatever the earlier picks
        // pushed.
        openFromDrawer(main, "News");
        openFromDrawer(main, "About");
        openFromDrawer(main, "Home");
        assertTrue(content(main) instanceof FragmentHome);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        // Each home that was shown and then replaced must have removed its listener, leaving only
        // the current one.
        assertEquals("only the shown home's back-stack listener is left", 1, backStackListeners(main));
        assertEquals("Menu", String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationContentDescription()));

        // These entries start another activity instead of swapping a fragment, so the launched
        // component is read from the started intent.
        Object[][] activities = {{"Lucky wheel", RotateActivity.class}, {"Sign in", LoginActivity.class},
                {"More apps", MoreAppsActivity.class}};
        for (Object[] screen : activities) {
            openFromDrawer(main, (String) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), nextIntent().getComponent().getClassName());
        }
        // Once signed in, the drawer lists Sign out; tapping it signs out through FirebaseAuth and
        // Sign in returns.
        Device.signIn("user-rich", "Rita Rich");
        clickToolbarButton(main, "Menu");
        assertTrue(drawerLabels(main).contains("Sign out"));
        openFromDrawer(main, "Sign out");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(drawerLabels(main).contains("Sign in"));
    }

    /** A group's banner shows again on a row that a group without one used; news slides never outnumber the news. */
    @Test
    public void homeGroupBannerShowsOnARecycledRowAndNewsSlidesStayWithinTheNews() {
        MainActivity main = start();
        assertTrue(Device.settleUntil(() -> homeGroups(main).size() == 4, 15000));
        ((ModGroup) FragmentHome.groupAdapter.getDataSource().get(1)).setFeatureBanner(
                new FeatureBanner("https://service.example/mine-craft-sv/images/banner.png"));
        // One view holder of type 0 is created and bound twice, as recycling does. Group 0 has no
        // banner and group 1 has the one set above, so a rebind must set visibility in both
        // directions.
        RecyclerView.ViewHolder row = FragmentHome.groupAdapter.createViewHolder(main.findViewById(R.id.recyclerView), 0);
        FragmentHome.groupAdapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.groupBanner).getVisibility());
        FragmentHome.groupAdapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.groupBanner).getVisibility());

        // Starting from a single item, addItem must leave the count at 1.
        NewsPagerAdapter slides = new NewsPagerAdapter(main, new ArrayList<>(Arrays.asList(new NewsItem())));
        slides.addItem();
        assertEquals(1, slides.getCount());
    }

    @Test
    public void ratePromptComesOnTheFourthOpenLaterCountsAgainAndStoreButtonOpensTheStore() {
        MainActivity first = start();
        // Three trips to News and back happen within the first open; the assertion after the loop
        // shows they do not advance the open count.
        for (int back = 0; back < 3; back++) {
            openFromDrawer(first, "News");
            clickToolbarButton(first, "Back");
        }
        assertNull("returns to home are not opens", shownDialog("Rate this app"));
        // Opens 2 through 7 each build a new MainActivity. The negative button at open 4 restarts
        // the count, so the prompt appears at opens 4 and 7 only.
        for (int open = 2; open <= 7; open++) {
            start();
            Dialog prompt = shownDialog("Rate this app");
            assertEquals("open " + open, open == 4 || open == 7, prompt != null);
            if (open == 4)
                click(((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE));
        }
        // Earlier starts may have queued intents, so the record is cleared and only the intent
        // from the positive button remains.
        shadowOf(app()).clearNextStartedActivities();
        click(((AlertDialog) shownDialog("Rate this app")).getButton(DialogInterface.BUTTON_POSITIVE));
        assertStoreIntent(nextIntent());
        // After the store was opened, a further open shows no prompt even though opens keep
        // counting.
        start();
        assertNull("no prompt after the store was opened", shownDialog("Rate this app"));
    }

    @Test
    public void updatePromptOnlyWhenTheFetchedVersionCodeIsAboveTheApps() {
        start();
        // Each start reads the value set just before it, so one run covers the default, an older
        // code and a newer code.
        assertNull("default remote versionCode", shownDialog("New version available"));
        // A fetched code of 32 counts as not newer than the app's own, so no prompt appears.
        FirebaseRemoteConfig.getInstance().setFetchedValue("versionCode", "32");
        start();
        assertNull("older remote versionCode", shownDialog("New version available"));
        FirebaseRemoteConfig.getInstance().setFetchedValue("versionCode", "34");
        start();
        Dialog prompt = shownDialog("New version available");
        assertNotNull(prompt);
        shadowOf(app()).clearNextStartedActivities();
        click(((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE));
        assertStoreIntent(nextIntent());
    }

    @Test
    public void languagePickIsSavedAndTheRestartedAppSpeaksIt() {
        MainActivity main = start();
        openFromDrawer(main, "Language");
        ListView list = main.findViewById(R.id.list_language);
        // rows reads only laid-out children, so all five languages must be on screen. boldRow
        // returns the marked current language and fails if two rows are bold.
        assertEquals(Arrays.asList("English", "Tiếng Việt", "Español", "Français", "Português"), rows(list));
        assertEquals("English", boldRow(list));

        shadowOf(app()).clearNextStartedActivities();
        // Row 3 is Français; the same index is passed as both position and id.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app()).getString("language", null));
        assertEquals("Français selected !!", ShadowToast.getTextOfLatestToast());
        // The pick restarts the app through an intent to MainActivity. That intent is then used to
        // build the new activity, so the saved language can be seen applied.
        Intent restart = nextIntent();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        assertEquals(Arrays.asList("Accueil", "Actualités", "Gérer les packs", "Roue de la chance", "Se connecter", "Langue",
                "Autres applis", "À propos"), drawerLabels(restarted));
        // Only the group title's prefix is translated, so homeGroups keys change with the locale.
        assertTrue(homeGroups(restarted).containsKey("Populaires 16x16 Textures"));
        openFromDrawer(restarted, "Langue");
        assertEquals("Français", boldRow(restarted.findViewById(R.id.list_language)));
    }

    @Test
    public void aboutIconsHandTheRightIntentsOn() {
        MainActivity main = start();
        openFromDrawer(main, "About");
        // Cleared so that each nextIntent below returns the intent of the icon just tapped.
        shadowOf(app()).clearNextStartedActivities();

        click(main.findViewById(R.id.ic_facebook));
        assertView("https://www.facebook.com/examplestudio", nextIntent());
        click(main.findViewById(R.id.ic_youtube));
        assertView("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", nextIntent());
        click(main.findViewById(R.id.ic_translate));
        // Translate and e-mail each open a chooser wrapping a mailto SENDTO intent; assertEmail
        // checks the title, recipient, subject and body.
        assertEmail(nextIntent(), "Send translation with", "Translation help",
                "I would like to help translate the app into this language:");
        click(main.findViewById(R.id.ic_email));
        assertEmail(nextIntent(), "Send e-mail with", "Feedback", "Hello,");

        // Twitter: the app's profile link while an app takes it, else the web page.
        shadowOf(app()).checkActivities(true);
        // With activity checks on, a start that no installed activity resolves throws
        // ActivityNotFoundException. With only an https viewer the web page is opened. Once a
        // viewer for the twitter scheme exists, the profile link is sent instead.
        addViewer("com.example.browser", "https");
        click(main.findViewById(R.id.ic_twitter));
        assertView("https://twitter.com/examplestudio", nextIntent());
        addViewer("com.example.twitter", "twitter");
        click(main.findViewById(R.id.ic_twitter));
        assertView("twitter://user?user_id=0000000000", nextIntent());
    }

    @Test
    public void moreAppsGridLaunchesAnInstalledAppElseOpensItsStorePage() {
        // Installing a package with a launcher activity before start lets its tile launch it. A
        // tile whose package is not installed sends the store link instead.
        addLauncher("co.pamobile.mcpe.autobuild");
        MoreAppsActivity more = openMoreApps(start());
        assertTrue(texts(more.getWindow().getDecorView()).contains("More Apps From Us"));
        RecyclerView grid = more.findViewById(R.id.rvMoreApp);
        // The default layout uses 4 columns; the tablet check below adds sw600dp and expects 6.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // tiles reads only laid-out children, so all thirteen tiles must be laid out at once and
        // in this order.
        assertEquals(Arrays.asList("AddOns Maker", "Auto Build House", "Clash Royale Card", "Hearthstone Card", "YugiOh Card",
                "Pokemon Card", "Mod Maker", "Mods", "Maps", "Skins", "Seeds", "Game Tuner", "Pokemon Toolbox"), tiles(grid));

        click(shownText(grid, "Auto Build House"));
        assertEquals("co.pamobile.mcpe.autobuild", nextIntent().getComponent().getPackageName());
        click(shownText(grid, "AddOns Maker"));
        assertView("market://details?id=co.pamobile.mcpe.addonsmaker", nextIntent());

        // The qualifier affects activities built after it, so a second MoreAppsActivity is created
        // to read the tablet span count.
        RuntimeEnvironment.setQualifiers("+sw600dp");
        MoreAppsActivity tablet = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        assertEquals(6, ((GridLayoutManager) ((RecyclerView) tablet.findViewById(R.id.rvMoreApp)).getLayoutManager()).getSpanCount());
    }

    @Test
    public void moreAppsDropsExactlyThisAppsPackageFromTheRemoteList() {
        // There are three remote entries: one equal to this app's package, one that only begins
        // with it, and one that is not a package name. Only the exact match is dropped, and the
        // other two keep their order.
        FirebaseRemoteConfig.getInstance().setFetchedValue("moreApps", "["
                + "{\"icon\":\"https://service.example/mine-craft-sv/images/a.png\",\"name\":\"This app\",\"packageName\":\"com.talberen.mcpecenter.texture\"},"
                + "{\"icon\":\"https://service.example/mine-craft-sv/images/b.png\",\"name\":\"Texture Pro\",\"packageName\":\"com.talberen.mcpecenter.texture.pro\"},"
                + "{\"icon\":\"https://service.example/mine-craft-sv/images/c.png\",\"name\":\"Studio page\",\"packageName\":\"https://example.org/studio\"}]");
        MoreAppsActivity more = openMoreApps(start());
        assertEquals(Arrays.asList("Texture Pro", "Studio page"), tiles(more.findViewById(R.id.rvMoreApp)));
    }

    // ---- helpers: the user's hands and eyes ----

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** How many back-stack listeners the activity's fragment manager holds. */
    static int backStackListeners(MainActivity main) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, and
        // throws NoSuchFieldException if the private field is absent there.
        Field listeners = main.getSupportFragmentManager().getClass().getDeclaredField("mBackStackChangeListeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(main.getSupportFragmentManager())).size();
    }

    static void idle() {
        // Runs everything queued on the main looper, so posted work such as fragment transactions
        // is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity start() {
        // setup drives the activity through create, start, postCreate, resume and visible before
        // the looper is idled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void click(View view) {
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails here.
        assertTrue(view.performClick());
        idle();
    }

    static Fragment content(MainActivity main) {
        // The fragment in the content container, or null if none has been added.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static Intent nextIntent() {
        // Takes one started-activity intent off Robolectric's record and fails if there is none,
        // so each intent is read at most once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("an Intent was handed on", intent);
        return intent;
    }

    static void clickToolbarButton(MainActivity main, String description) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Only ImageButton children are matched, by content description. String.valueOf turns
            // a missing description into the text null, which matches no label.
            if (child instanceof ImageButton && description.equals(String.valueOf(child.getContentDescription()))) {
                click(child);
                return;
            }
        }
        fail("no toolbar button " + description);
    }

    static List<String> drawerLabels(MainActivity main) {
        ListView list = main.findViewById(R.id.list_drawer);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            labels.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtTitle)).getText().toString());
        return labels;
    }

    /** Opens the drawer as a swipe would and taps the entry with that label. */
    static void openFromDrawer(MainActivity main, String label) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        ListView list = main.findViewById(R.id.list_drawer);
        // The label must exist; an index of -1 fails here rather than clicking a wrong row.
        int position = drawerLabels(main).indexOf(label);
        assertTrue("drawer entry " + label, position >= 0);
        // The drawer was opened without animation, so the row view built from the adapter can be
        // clicked at once; the index doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static MoreAppsActivity openMoreApps(MainActivity main) {
        shadowOf(app()).clearNextStartedActivities();
        openFromDrawer(main, "More apps");
        // Robolectric does not start the next activity itself, so MoreAppsActivity is built from
        // the intent the drawer entry started.
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, nextIntent()).setup().get();
        idle();
        return more;
    }

    /** Home groups in screen order: each title with the item names its row shows. */
    static Map<String, List<String>> homeGroups(MainActivity main) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        RecyclerView outer = main.findViewById(R.id.recyclerView);
        // outer is null while the home fragment has no view. Only laid-out rows and items are
        // read, in child order. A repeated title would overwrite the earlier entry in the map.
        for (int i = 0; outer != null && i < outer.getChildCount(); i++) {
            View group = outer.getChildAt(i);
            RecyclerView inner = group.findViewById(R.id.groupRecyclerView);
            List<String> names = new ArrayList<>();
            for (int j = 0; j < inner.getChildCount(); j++)
                names.add(((TextView) inner.getChildAt(j).findViewById(R.id.modTitle)).getText().toString());
            groups.put(((TextView) group.findViewById(R.id.groupTitle)).getText().toString(), names);
        }
        return groups;
    }

    static List<String> tiles(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, in child order.
        for (int i = 0; i < grid.getChildCount(); i++)
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        return names;
    }

    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return names;
    }

    static String boldRow(ListView list) {
        String bold = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_title);
            // A null typeface counts as not bold. A second bold row trips the assertion, so at
            // most one name is returned.
            if (row.getTypeface() != null && (row.getTypeface().getStyle() & Typeface.BOLD) != 0) {
                assertNull("one bold row", bold);
                bold = row.getText().toString();
            }
        }
        return bold;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Walks depth first, parent text before its children. isShown checks the whole ancestor
        // chain, so text inside hidden parents is skipped.
        if (view instanceof TextView && view.isShown())
            out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The view a tap on the shown text lands on: the text or its nearest clickable parent. */
    static View shownText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs to the nearest clickable ancestor. If none is clickable it stops at the topmost
        // View, and the following click then fails.
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        return view;
    }

    static View findText(View view, String text) {
        // Returns the first match in depth-first order, or null when nothing shown has exactly
        // this text.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    static Dialog shownDialog(String text) {
        // Robolectric keeps every dialog that was ever shown, so isShowing filters out the
        // dismissed ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text))
                return dialog;
        return null;
    }

    static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    static void assertStoreIntent(Intent intent) {
        assertView("https://play.google.com/store/apps/details?id=com.talberen.mcpecenter.texture", intent);
    }

    static void assertEmail(Intent chooser, String title, String subject, String body) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        // The e-mail intent travels as the chooser's EXTRA_INTENT and must name exactly one
        // recipient.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(body, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Another app with an activity that views links of that scheme. */
    static void addViewer(String pkg, String scheme) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName viewer = new ComponentName(pkg, pkg + ".View");
        // The component is registered once per package; the filter then lets it resolve
        // ACTION_VIEW links of the given scheme.
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(viewer, filter);
    }

    /** Another app, installed, with a launcher activity. */
    static void addLauncher(String pkg) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        // A MAIN and LAUNCHER filter lets package lookups find a launch intent for this package.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }
}
