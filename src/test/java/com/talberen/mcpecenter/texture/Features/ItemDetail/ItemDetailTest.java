/*
 * Robolectric tests that drive MainActivity's item detail screen against BackendServer's in-memory
 * state, then read the results back from views, fragments and that state. setUp starts the
 * backend, signs out of FirebaseAuth and clears the static premium flag before building the
 * activity. Each test then reaches a FragmentItemDetail, either by tapping a home tile or through
 * open, which hands a copied Item to GoDetailAction. The helpers find the fragment in
 * R.id.content, wait with Device.settleUntil or the longer-looping waitFor, and flatten view trees
 * into lists of strings. Because isPremium and the Firebase session are static, tearDown resets
 * them so the next test starts signed out and non-premium.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.talberen.mcpecenter.texture.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.texture.Features.Youtube.YoutubeActivity;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An item's detail screen, its comments and its video, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest {
    /**
     * Kept so a test can pause, stop and later restart the same MainActivity around a launch of
     * another screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The backend must be running before the activity is built, because the home screen
        // requests its content while it starts.
        Device.startBackend();
        // The sign-in session and isPremium are static, so a previous test could have left them
        // set.
        FirebaseAuth.getInstance().signOut();
        MainActivity.isPremium = false;
        // Clears dialogs from earlier tests, so the null check on getLatestDialog sees only
        // dialogs this test opened.
        ShadowDialog.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Device.settle(2000);
        // Drops activities started during startup, so a later null check on getNextStartedActivity
        // sees only launches caused by the test's own taps.
        shadowOf(activity).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        MainActivity.isPremium = false;
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void homeTileOpensTheDetailWithSlidesTextsSuggestionsAndInstallPanel() {
        // Polls for up to 20 s because the home tiles appear only after the backend answers; find
        // searches the whole window tree for a TextView with exactly this text.
        assertTrue(Device.settleUntil(() -> find(activity.getWindow().getDecorView(), "Smooth Realism") != null, 20000));
        View tile = find(activity.getWindow().getDecorView(), "Smooth Realism");
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        // The title TextView has been climbed to the row whose parent is the RecyclerView, so the
        // click lands on the whole tile rather than on the text alone.
        tile.performClick();
        FragmentItemDetail detail = waitForDetail("115");

        // The slide list holds the video thumbnail first, then the item's own image, so the pager
        // has two slides.
        assertEquals(Arrays.asList("https://img.youtube.com/vi/m2Qa8ZtYu5W/0.jpg",
                BackendServer.state().item("115").image_url), detail.listImage);
        // waitFor is needed because each slide change waits for the 3 s timer; the pager first
        // moves to slide 1, then wraps back to slide 0.
        assertTrue(waitFor(() -> detail.itemDetailView.presentationViewPager.getCurrentItem() == 1, 5000));
        assertTrue(waitFor(() -> detail.itemDetailView.presentationViewPager.getCurrentItem() == 0, 5000));

        assertEquals(Arrays.asList("Smooth Realism", "Lumen Studio", "2.2", "Better leaves.", "Natural look at 32 pixels."),
                Arrays.asList(text(R.id.txt_name), text(R.id.txt_author), text(R.id.txt_version), text(R.id.new_content),
                        text(R.id.txt_description)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ln_whats_new).getVisibility());
        // Only the first three bound suggestion rows are checked, and the item itself must never
        // be offered as its own suggestion.
        assertEquals(Arrays.asList("Crystal Clear", "Autumn Leaves", "Cartoon World"), suggestions().subList(0, 3));
        assertTrue(!suggestions().contains("Smooth Realism"));

        // For a free item and a non-premium user, the install panel and remove-ads button show and
        // the premium panel is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ln_Install).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnRemoveAds).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fr_Premium).getVisibility());
        // the interstitial stand-in never loads: nothing covers the detail
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void commentsTabListsTheCommentsAndSendingOneSignedInAddsIt() {
        // Item 101 has two comments on the server, and the tab title carries that count once they
        // have loaded.
        FragmentItemDetail detail = open("101");
        assertTrue(Device.settleUntil(() -> "Comments (2)".equals(tabTitle(detail)), 5000));
        // Tab index 1 is the Comments tab; selecting it shows the comment bar.
        detail.itemDetailView.tabLayout.getTabAt(1).select();
        Device.settle(500);
        assertEquals(View.VISIBLE, detail.itemDetailView.lnComment.getVisibility());
        assertEquals(Arrays.asList("Rita Rich: Looks great on my server!", "Paul Poor: Glass is so clean now."), comments());

        detail.itemDetailView.edtComment.setText("Nice ores");
        // The first send happens while signed out; it is expected to raise a sign-in request,
        // which answerSignIn answers after Device.signIn sets the user.
        detail.itemDetailView.btnSendComment.performClick();
        Device.settle(500);
        Device.signIn("user-poor", "Paul Poor");
        assertTrue(Device.answerSignIn(activity));
        // Once signed in, the same text is sent again, and this time it reaches the server.
        detail.itemDetailView.btnSendComment.performClick();

        // The count goes from 2 to 3 only after the server stores the new comment and the list
        // reloads.
        assertTrue(Device.settleUntil(() -> "Comments (3)".equals(tabTitle(detail)), 5000));
        Device.settle(300);
        assertEquals("Paul Poor: Nice ores", comments().get(2));
        // The input is cleared only after a successful send; a send that is refused keeps the
        // text, as the signed-out test shows.
        assertEquals("", detail.itemDetailView.edtComment.getText().toString());
        // The server's comment list holds five comments before this one, so the new record sits at
        // index 5 and carries the signed-in user's id.
        assertEquals("user-poor", BackendServer.state().item_comments.get(5).user_id);
    }

    @Test
    public void videoSlideOpensTheEmbedPageAndSlidesGoOnAfterReturning() {
        FragmentItemDetail detail = open("102");
        ViewGroup pager = detail.itemDetailView.presentationViewPager;
        View videoSlide = null;
        // Only the video slide shows its play button, so this picks that slide out of the pager's
        // children.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).findViewById(R.id.btn_play).getVisibility() == View.VISIBLE) videoSlide = pager.getChildAt(i);
        videoSlide.performClick();

        // Robolectric records the launch instead of running it, so the Intent is read back and
        // checked for the target class and the video_code extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("k3Rt9XvBq1A", intent.getStringExtra("video_code"));
        // Moves the detail to the background, as the launch would, before YoutubeActivity is built
        // from the recorded Intent.
        controller.pause().stop();
        YoutubeActivity youtube = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        WebView web = youtube.findViewById(R.id.webView);
        // The web view loads the embed page built from the video code passed in the Intent.
        assertEquals("https://www.youtube.com/embed/k3Rt9XvBq1A", shadowOf(web).getLastLoadedUrl());

        // After the detail returns, the pager must move off the slide it showed, which proves the
        // slide timer runs again after a stop and restart.
        controller.restart().resume();
        int shown = detail.itemDetailView.presentationViewPager.getCurrentItem();
        assertTrue(waitFor(() -> detail.itemDetailView.presentationViewPager.getCurrentItem() != shown, 5000));
    }

    /** The install panel for a free item or a premium user, else the premium panel; the comment bar on the Comments tab. */
    @Test
    public void panelFollowsPriceAndPremium() {
        // Item 101 is free: install panel on, premium panel off.
        open("101");
        assertPanels(View.VISIBLE, View.GONE, View.VISIBLE);

        // Item 103 is paid, so a non-premium user sees the premium panel instead of the install
        // panel, and no what's-new section.
        FragmentItemDetail paid = open("103");
        assertPanels(View.GONE, View.VISIBLE, View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ln_whats_new).getVisibility());
        // On the Comments tab both install and premium panels hide and the comment bar shows;
        // switching back to tab 0 restores them.
        paid.itemDetailView.tabLayout.getTabAt(1).select();
        Device.settle(300);
        assertPanels(View.GONE, View.GONE, View.VISIBLE);
        assertEquals(View.VISIBLE, paid.itemDetailView.lnComment.getVisibility());
        paid.itemDetailView.tabLayout.getTabAt(0).select();
        Device.settle(300);
        assertPanels(View.GONE, View.VISIBLE, View.VISIBLE);
        assertEquals(View.GONE, paid.itemDetailView.lnComment.getVisibility());

        // The flag is read when the detail is built, so it is set before reopening the same paid
        // item; premium users get the install panel and no remove-ads button.
        MainActivity.isPremium = true;
        open("103");
        assertPanels(View.VISIBLE, View.GONE, View.GONE);
    }

    /** A suggestion opens its detail, More lists the author's other items, and Back returns to that detail. */
    @Test
    public void suggestionOpensItsDetailAndMoreListsTheAuthorsOtherItems() {
        open("101");
        // For item 101 the first suggestion is item 108, and item 101 itself is never suggested.
        assertEquals("Simple Clean", suggestions().get(0));
        assertTrue(!suggestions().contains("Faithful Lite"));
        RecyclerView suggest = activity.findViewById(R.id.rcSuggest);
        suggest.getChildAt(0).performClick();
        waitForDetail("108");
        assertEquals("Simple Clean", text(R.id.txt_name));

        activity.findViewById(R.id.btn_more).performClick();
        // The More button replaces the detail with a FragmentListItem; the wait holds until its
        // five items have loaded.
        assertTrue(Device.settleUntil(() -> content() instanceof FragmentListItem
                && ((FragmentListItem) content()).listCurrentItems.size() == 5, 5000));
        List<String> names = new ArrayList<>();
        for (Item item : ((FragmentListItem) content()).listCurrentItems) names.add(item.getItemName());
        assertEquals(Arrays.asList("Sky Islands", "Broken Sample", "Classic Crisp", "Soft Shadows", "Desert Sands"), names);

        // Back makes the same detail's view again: it stays subscribed once and keeps its one slide
        activity.onBackPressed();
        // After Back, waitForDetail finds item 108's detail again, and its slide list still holds
        // exactly one image, not a doubled list.
        assertEquals(Arrays.asList(BackendServer.state().item("108").image_url), waitForDetail("108").listImage);
    }

    /** Send asks a signed-out user to sign in and sends nothing; signed in, blank text is not sent. */
    @Test
    public void signedOutOrBlankCommentIsNotSent() {
        // Item 103 has no comments, so the tab title reads a count of zero.
        FragmentItemDetail detail = open("103");
        assertTrue(Device.settleUntil(() -> "Comments (0)".equals(tabTitle(detail)), 5000));
        detail.itemDetailView.tabLayout.getTabAt(1).select();
        detail.itemDetailView.edtComment.setText("First!");
        // While signed out, a send stores nothing (the server keeps its five comments) and leaves
        // the typed text in place.
        detail.itemDetailView.btnSendComment.performClick();
        Device.settle(1000);
        assertEquals(5, BackendServer.state().item_comments.size());
        assertEquals("First!", detail.itemDetailView.edtComment.getText().toString());

        Device.signIn("user-rich", "Rita Rich");
        assertTrue(Device.answerSignIn(activity));
        // Text made only of spaces and a newline counts as blank, so a signed-in send still stores
        // nothing and the count stays zero.
        detail.itemDetailView.edtComment.setText("  \n ");
        detail.itemDetailView.btnSendComment.performClick();
        Device.settle(1000);
        assertEquals(5, BackendServer.state().item_comments.size());
        assertEquals("Comments (0)", tabTitle(detail));
    }

    private FragmentItemDetail open(String id) {
        // Writes the backend's record to JSON and parses it back as the app's Item, giving the
        // activity a separate object of the app's own type.
        Item item = new Gson().fromJson(new Gson().toJson(BackendServer.state().item(id)), Item.class);
        new GoDetailAction().goDetail(activity, item);
        return waitForDetail(id);
    }

    /** Waits for the item's detail and its suggestions. */
    private FragmentItemDetail waitForDetail(String id) {
        // Waits until the content is a detail fragment with its view built, showing the requested
        // item, and with at least one suggestion bound; then a short settle lets the rest of the
        // layout finish.
        assertTrue(Device.settleUntil(() -> content() instanceof FragmentItemDetail && content().getView() != null
                && ((FragmentItemDetail) content()).currentItem.getItemId().equals(id) && suggestions().size() > 0, 5000));
        Device.settle(300);
        return (FragmentItemDetail) content();
    }

    /** Device.settleUntil for waits longer than its one quiet second (the slide timer ticks every 3 s). */
    private static boolean waitFor(BooleanSupplier done, long ms) {
        // A single settleUntil call gives up after a quiet second, so this loop calls it again
        // with the remaining time until the deadline. For example, with a 5000 ms budget, a slide
        // change at 3000 ms still counts.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) if (Device.settleUntil(done, end - System.currentTimeMillis())) return true;
        return false;
    }

    private void assertPanels(int install, int premium, int removeAds) {
        // The three visibilities are compared as one list, so a failure shows all three values at
        // once.
        assertEquals(Arrays.asList(install, premium, removeAds), Arrays.asList(activity.findViewById(R.id.ln_Install).getVisibility(),
                activity.findViewById(R.id.fr_Premium).getVisibility(), activity.findViewById(R.id.btnRemoveAds).getVisibility()));
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private String text(int id) {
        return ((TextView) content().getView().findViewById(id)).getText().toString();
    }

    private static String tabTitle(FragmentItemDetail detail) {
        // Reads the Comments tab; String.valueOf turns null text into "null" rather than throwing.
        return String.valueOf(detail.itemDetailView.tabLayout.getTabAt(1).getText());
    }

    private List<String> suggestions() {
        List<String> names = new ArrayList<>();
        RecyclerView suggest = content().getView().findViewById(R.id.rcSuggest);
        // An empty list when the view has no suggestion list lets waitForDetail keep polling
        // instead of failing.
        if (suggest == null) return names;
        for (int i = 0; i < suggest.getChildCount(); i++)
            names.add(((TextView) suggest.getChildAt(i).findViewById(R.id.modTitle)).getText().toString());
        return names;
    }

    /** The comment rows as "name: message". */
    private List<String> comments() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = content().getView().findViewById(R.id.rcComment);
        // Each position is scrolled into view and settled, so findViewHolderForAdapterPosition
        // returns a bound holder even for rows that start off screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Device.settle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.txt_username)).getText() + ": " + ((TextView) row.findViewById(R.id.txt_comment)).getText());
        }
        return rows;
    }

    /**
     * Depth-first search returning the first TextView whose full text equals the given string, or
     * null when none matches.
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
}
