/*
 * Robolectric tests of account state across MainActivity's drawer, LoginActivity and
 * RotateActivity (the lucky wheel). Results are checked against BackendServer's users, coins and
 * winners, the SharedPreference premium flag and the static MainActivity.isPremium. setUp signs
 * out of FirebaseAuth and clears isPremium before any activity starts, while Device.signIn and
 * Device.answerSignIn play the user's side of a sign-in request. Robolectric does not run
 * activities that the app starts, so each test reads the started Intent from the application's
 * shadow and builds the target activity from it. The drawer helpers locate entries by the title
 * resource's position in NavDrawerListAdapter.TITLES.
 */
package com.talberen.mcpecenter.texture.Features.Login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.Navigation.NavDrawerListAdapter;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.State;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in from the drawer (premium from the server, sign out), the lucky wheel, the sign-in screen's own
 * spin, and the rules under them: the saved premium state across a restart, the wheel signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Launches are recorded on the application's shadow, so tests read started Intents through
     * this field.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Device.startBackend();
        // The settle lets the sign-out finish before isPremium is cleared and any activity starts.
        FirebaseAuth.getInstance().signOut();
        Device.settle(200);
        MainActivity.isPremium = false;
    }

    @Test
    public void drawerSignInLogsThePremiumUserInAndSignOutClearsIt() {
        MainActivity main = start();
        // When signed out, the sign-in entry's title reads Sign in.
        assertEquals("Sign in", drawerEntry(main, R.string.nav_sign_in));
        openFromDrawer(main, R.string.nav_sign_in);
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // a first visit left without signing in: its sign-in request stays unanswered
        ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        Device.settle(300);
        left.pause().stop().destroy();

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        Device.settle(300);
        // CheckAuthState asked for the sign-in screen; the user signs in there and it answers OK
        Device.signIn("user-premium", "Pat Premium");
        // Answering the second screen's request completes the sign-in; isPremium turns true only
        // once the server reports this user as premium.
        assertTrue(Device.answerSignIn(login.get()));
        assertTrue(Device.settleUntil(() -> MainActivity.isPremium, 10000));
        // Two paths each perform a login, so the test waits for both before checking the saved
        // state and the server record.
        Device.settle(3000); // the listener and the answered Intent each log in: let both finish
        assertEquals("1", new SharedPreference().getPremiumState(app));
        State.User stored = BackendServer.state().users.get("user-premium");
        // The server stores an avatar URL built from the user id.
        assertEquals("https://service.example/mine-craft-sv/images/user-premium.png", stored.user_avatar);

        login.get().onBackPressed();
        login.pause().stop().destroy();
        // Once signed in, the same drawer entry reads Sign out, and the user's name becomes
        // visible under it.
        assertEquals("Sign out", drawerEntry(main, R.string.nav_sign_in));
        assertEquals("Pat Premium", drawerUser(main));

        // Clears earlier launches, so the null check after Sign out sees only what Sign out itself
        // started.
        shadowOf(app).clearNextStartedActivities();
        openFromDrawer(main, R.string.nav_sign_in);
        Device.settle(500);
        assertFalse(MainActivity.isPremium);
        // Sign out resets both the static flag and the saved state, and opens no sign-in screen.
        assertEquals("0", new SharedPreference().getPremiumState(app));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull("no sign-in screen pops up after Sign out", shadowOf(app).getNextStartedActivity());
        assertEquals("Sign in", drawerEntry(main, R.string.nav_sign_in));
    }

    /** The sign-in survives a restart: the saved premium state is read at start, and Sign out then clears both. */
    @Test
    public void savedPremiumIsReadAtStartAndSignOutAfterARestartClearsIt() {
        // The premium state is saved before the activity starts, so MainActivity reads it during
        // startup.
        new SharedPreference(app).savePremiumState(app);
        Device.signIn("user-rich", "Rita Rich");
        MainActivity main = start();
        assertTrue(MainActivity.isPremium);
        assertEquals("Sign out", drawerEntry(main, R.string.nav_sign_in));
        assertEquals("Rita Rich", drawerUser(main));

        shadowOf(app).clearNextStartedActivities();
        openFromDrawer(main, R.string.nav_sign_in);
        Device.settle(300);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(MainActivity.isPremium);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Sign in", drawerEntry(main, R.string.nav_sign_in));
        // A fresh start after Sign out is not premium, which shows the saved state was cleared as
        // well as the static flag.
        start();
        assertFalse("the next start is not premium", MainActivity.isPremium);
    }

    @Test
    public void wheelShowsTheUserAndWinnersAndASpinPaysTheServersPrize() {
        Device.signIn("user-rich", "Rita Rich");
        BackendServer.state().winners.get(1).nation_name = "Atlantis"; // no country of that name: the default flag
        MainActivity main = start();
        openFromDrawer(main, R.string.nav_lucky_wheel);
        Intent toWheel = shadowOf(app).getNextStartedActivity();
        assertEquals(RotateActivity.class.getName(), toWheel.getComponent().getClassName());
        // Built by hand from the recorded Intent, because Robolectric does not start it.
        RotateActivity wheel = Robolectric.buildActivity(RotateActivity.class, toWheel).setup().get();

        // The coin total and the three winners arrive from the server, so both are polled
        // together.
        assertTrue(Device.settleUntil(() -> "5000".equals(text(wheel, R.id.txt_coin)) && winners(wheel).size() == 3, 10000));
        assertEquals("Rita Rich", text(wheel, R.id.txt_username));
        assertEquals("Brazil", text(wheel, R.id.txt_country));
        // The sign-in message stays hidden while a user is signed in.
        assertEquals(View.GONE, wheel.findViewById(R.id.ln_message).getVisibility());
        assertEquals(Arrays.asList("Rita Rich: 100 coins", "Paul Poor: 20 coins", "Pat Premium: 50 coins"), winners(wheel));

        // the seeded draw gives index 5: 100 coins; the wheel spins ~14.4 s before it shows the result
        View img = wheel.findViewById(R.id.img_rotate);
        // The animation starts only after the server answers the spin, hence the poll for it.
        assertTrue(img.performClick());
        assertTrue(Device.settleUntil(() -> !shadowOf(img).getAnimations().isEmpty(), 10000));
        assertEquals(14400, shadowOf(img).getAnimations().get(0).getDuration());
        // Advancing 15 s passes the 14.4 s animation, so the result is applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The prize is paid on the server: the starting 5000 coins plus 100 gives 5100.
        assertEquals(5100, BackendServer.state().coins("user-rich"));
        // Index 5 times 45 degrees per sector gives a rotation of -225 degrees.
        assertEquals(-225f, img.getRotation(), 0.01f);
        assertEquals("You won 100 coins!", ShadowToast.getTextOfLatestToast());
        // The new win is listed first, and the list grows from three rows to four.
        assertTrue(Device.settleUntil(() -> "5100".equals(text(wheel, R.id.txt_coin)) && winners(wheel).size() == 4, 10000));
        assertEquals("Rita Rich: 100 coins", winners(wheel).get(0));

        assertTrue(wheel.findViewById(R.id.more_coin).performClick());
        assertNotNull("the coin-pack dialog", ShadowDialog.getLatestDialog().findViewById(R.id.buy_099));
    }

    /** Signed out the wheel asks for sign-in and does not spin; its own sign-in (a new, non-premium user) then fills it. */
    @Test
    public void wheelSignedOutShowsTheMessageAndItsSignInFillsIt() {
        // Started with no Intent and no user, so the wheel shows its sign-in message.
        RotateActivity wheel = Robolectric.buildActivity(RotateActivity.class).setup().get();
        assertTrue(Device.settleUntil(() -> winners(wheel).size() == 3, 10000));
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.ln_message).getVisibility());
        assertEquals(wheel.getString(R.string.rotate_sign_in), text(wheel, R.id.txt_message));
        wheel.findViewById(R.id.img_rotate).performClick();
        Device.settle(500);
        // A tap while signed out starts no animation and adds no winner on the server.
        assertTrue(shadowOf((View) wheel.findViewById(R.id.img_rotate)).getAnimations().isEmpty());
        assertEquals(3, BackendServer.state().winners.size());

        Device.signIn("user-new", "Nina New");
        assertTrue(Device.answerSignIn(wheel));
        assertTrue(Device.settleUntil(() -> "Nina New".equals(text(wheel, R.id.txt_username)), 10000));
        // A new user is created on the server with zero coins and is not premium, so both the
        // static flag and the saved state stay off.
        assertEquals("0", text(wheel, R.id.txt_coin));
        assertEquals(View.GONE, wheel.findViewById(R.id.ln_message).getVisibility());
        assertEquals("0", BackendServer.state().users.get("user-new").user_coin);
        assertFalse("not premium on the server", MainActivity.isPremium);
        assertEquals("0", new SharedPreference().getPremiumState(app));
    }

    @Test
    public void signInScreenSpinsItsWheelLocally() {
        Device.signIn("user-rich", "Rita Rich");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Device.settle(500);
        View img = login.findViewById(R.id.img_rotate);
        assertTrue(login.findViewById(R.id.btnRotate).performClick());
        // The sign-in screen's wheel animates for the same 14.4 s.
        assertEquals(14400, shadowOf(img).getAnimations().get(0).getDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        float angle = img.getRotation();
        // After 8 s the rotation is a multiple of 45 between -45 and -315 degrees.
        assertTrue("sector 1..7: " + angle, angle <= -45 && angle >= -315 && angle % 45 == 0);
        // The coins and winners stay unchanged, so this spin never reaches the server.
        assertEquals(5000, BackendServer.state().coins("user-rich"));
        assertEquals(3, BackendServer.state().winners.size());
    }

    // ---- helpers ----

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during startup, so the drawer and the static flags reflect the
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int indexOf(int title) {
        // An entry's position is the index of its title resource in TITLES; a missing title fails
        // the test.
        int[] titles = NavDrawerListAdapter.TITLES;
        for (int i = 0; i < titles.length; i++) if (titles[i] == title) return i;
        throw new AssertionError("no drawer entry " + title);
    }

    private static View drawerRow(MainActivity main, int title) {
        ListView list = main.findViewById(R.id.list_drawer);
        // Asks the adapter to build the row afresh, so the result reflects the adapter's current
        // state without scrolling the drawer.
        return list.getAdapter().getView(indexOf(title), null, list);
    }

    private static String drawerEntry(MainActivity main, int title) {
        return ((TextView) drawerRow(main, title).findViewById(R.id.txtTitle)).getText().toString();
    }

    private static String drawerUser(MainActivity main) {
        TextView user = drawerRow(main, R.string.nav_sign_in).findViewById(R.id.txtUser);
        // Null when the user line is hidden, as it is when signed out.
        return user.getVisibility() == View.VISIBLE ? user.getText().toString() : null;
    }

    /** Opens the drawer as a swipe would and taps the entry. */
    private static void openFromDrawer(MainActivity main, int title) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ListView list = main.findViewById(R.id.list_drawer);
        int i = indexOf(title);
        // Clicks through the ListView, as a tap would, then idles the looper so the launch or
        // sign-out runs.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The winners rows as the list binds them (not all fit on the screen): "name: gift". */
    @SuppressWarnings("unchecked")
    private static List<String> winners(RotateActivity wheel) {
        RecyclerView list = wheel.findViewById(R.id.rvWinners);
        // The cast lets the test call createViewHolder and bindViewHolder on an adapter of unknown
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        // A missing adapter yields an empty list, so settleUntil keeps polling.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each position gets its own holder of view type 0 and is bound directly, so rows that
            // would not fit on screen are still read.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.add(((TextView) row.findViewById(R.id.txtUsername)).getText() + ": " + ((TextView) row.findViewById(R.id.txtGift)).getText());
        }
        return rows;
    }
}
