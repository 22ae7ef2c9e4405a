/*
 * Robolectric tests of FragmentListItem as reached from MainActivity's home screen: the texture
 * tile and a group's More button both open it. The tests then drive its category spinner, filter
 * spinner, pull-to-refresh, load-more paging and favourite stars. Each test starts BackendServer
 * and settles the newly built activity. The helpers find the list fragment in R.id.content, read
 * rows through its RecyclerView, and change BackendServer.state() to shape what the next request
 * returns. Pages hold ten rows, so the counts run 10, 20, 30 and stop at 38; favourites are read
 * back from SharedPreference.
 */
package com.talberen.mcpecenter.texture.Features.ListItem;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Network.Models.Item;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The texture list opened from the home screen, its filters, paging and stars. */
@RunWith(RobolectricTestRunner.class)
public class ListItemTest {
    MainActivity activity;

    @Before
    public void setUp() {
        // The backend has to be up before the activity starts, because the home screen loads its
        // groups on startup.
        Device.startBackend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.settle(3000);
    }

    @Test
    public void textureTileListsAllTexturesNewestHottestAndRefreshes() throws Exception {
        activity.findViewById(R.id.lnTexture).performClick();
        FragmentListItem list = waitForRows(10);
        // Opening from the texture tile leaves the category spinner on the all-types entry.
        assertEquals(activity.getString(R.string.all_type), ((Spinner) list.getView().findViewById(R.id.spCategory)).getSelectedItem());
        // Newest first: 138 (2024-07-02, paid) then 114 (2024-07-01, free)
        View paid = row(0), free = row(1);
        // The paid row shows name, author, size category, version and download count, and its
        // premium badge is visible.
        assertEquals(Arrays.asList("Royal Gold", "Pixel Smith", "128x128", "1.0", "900"),
                Arrays.asList(text(paid, R.id.item_name), text(paid, R.id.item_author), text(paid, R.id.item_category),
                        text(paid, R.id.txt_version), text(paid, R.id.txt_download_count)));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.item_premium).getVisibility());
        assertEquals("Cozy Cottage", text(free, R.id.item_name));
        assertEquals("16x16", text(free, R.id.item_category));
        // The free row hides its premium badge as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, free.findViewById(R.id.item_premium).getVisibility());

        filter(1);
        assertEquals(Arrays.asList("Simple Clean", "Faithful Lite", "Sunset Hues"), names().subList(0, 3));
        // Filter position 2 lists favourites, as the star test shows, so it is empty here before
        // anything is starred.
        filter(2);
        assertEquals(0, rows().getAdapter().getItemCount());

        filter(0);
        // Making item 101 the newest means that, after a refresh, its row ("Faithful Lite") moves
        // to the top, which proves the list was fetched again.
        BackendServer.state().item("101").create_time = "2024-08-01 00:00:00";
        SwipeRefreshLayout swipe = pullToRefresh();
        assertTrue(Device.settleUntil(() -> names().get(0).equals("Faithful Lite"), 5000));
        // Refreshing must end once the data arrives, and the list goes back to the first page of
        // ten rows.
        assertFalse(swipe.isRefreshing());
        assertEquals(10, rows().getAdapter().getItemCount());

        scrollToEnd();
        assertEquals(20, rows().getAdapter().getItemCount());

        activity.onBackPressed();
        // With the item list gone the server fails, and the screen must dismiss its progress
        // dialog and show the connection-failed toast.
        BackendServer.state().items = null; // the server now fails every item request
        activity.findViewById(R.id.lnTexture).performClick();
        Device.settle(3000);
        assertFalse("no progress dialog left blocking the screen", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOnAHomeGroupListsThePopularTexturesOfThatSize() {
        RecyclerView groups = activity.findViewById(R.id.recyclerView);
        // The home screen shows four groups; index 2 is the 64x64 popular group.
        assertTrue(Device.settleUntil(() -> groups.getChildCount() == 4, 3000));
        View group = groups.getChildAt(2);
        assertEquals("Popular 64x64 Textures", text(group, R.id.groupTitle));
        group.findViewById(R.id.btnGroupMore).performClick();
        FragmentListItem list = waitForRows(8);
        // More on a group preselects that group's size in the category spinner.
        assertEquals("64x64", ((Spinner) list.getView().findViewById(R.id.spCategory)).getSelectedItem());
        for (int i = 0; i < 8; i++) {
            // Each row is scrolled into view first, so its view holder is bound before its
            // category is read.
            rows().scrollToPosition(i);
            Device.settle(200);
            assertEquals("64x64", text(rows().findViewHolderForAdapterPosition(i).itemView, R.id.item_category));
        }
    }

    @Test
    public void starTogglesTheFavouriteAndFavoritesShowsTheStarred() {
        activity.findViewById(R.id.lnTexture).performClick();
        waitForRows(10);
        star(0);
        star(2);
        // Only the tapped rows switch to the checked star, and favourites are saved in the order
        // they were starred: the row at 0, then the row at 2.
        assertEquals(R.drawable.ic_star_checked, starIcon(0));
        assertEquals(R.drawable.ic_star, starIcon(1));
        assertEquals(R.drawable.ic_star_checked, starIcon(2));
        assertEquals(Arrays.asList("138", "131"), favouriteIds());

        filter(2);
        // The favourites filter lists exactly the two starred items.
        assertEquals(Arrays.asList("Royal Gold", "Sky Islands"), names());
        // Unstarring from the favourites view removes the item from the saved favourites.
        star(0);
        assertEquals(R.drawable.ic_star, starIcon(0));
        assertEquals(Arrays.asList("131"), favouriteIds());
    }

    @Test
    public void loadMoreAddsTheNextRowsInOrderUntilAllAreShown() {
        activity.findViewById(R.id.lnTexture).performClick();
        FragmentListItem list = waitForRows(10);
        // The rows shown plus the rows still waiting in listAfterFilter make the full sorted list,
        // which paging must reproduce in order.
        List<Item> sorted = new ArrayList<>(list.listCurrentItems);
        sorted.addAll(list.listAfterFilter);
        // Each page adds ten rows until all 38 are shown; a fourth scroll leaves the count at 38.
        for (int shown : new int[]{20, 30, 38, 38}) {
            scrollToEnd();
            assertEquals(shown, rows().getAdapter().getItemCount());
        }
        assertEquals(sorted, list.listCurrentItems);
        // No item id appears twice across the pages.
        assertEquals(38, sorted.stream().map(Item::getItemId).distinct().count());
    }

    private FragmentListItem waitForRows(int count) {
        assertTrue(Device.settleUntil(() -> content() instanceof FragmentListItem && content().getView() != null
                && rows().getAdapter().getItemCount() == count && rows().getChildCount() > 0, 5000));
        return (FragmentListItem) content();
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private RecyclerView rows() {
        return content().getView().findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // Works only for positions already laid out; otherwise the holder lookup returns null.
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The names of the rows on screen, top first. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads only the children currently attached, so rows off screen are left out.
        for (int i = 0; i < rows().getChildCount(); i++) names.add(text(rows().getChildAt(i), R.id.item_name));
        return names;
    }

    private void filter(int position) {
        ((Spinner) content().getView().findViewById(R.id.spFilter)).setSelection(position);
        // The spinner change reloads the list, so the test waits a second before reading rows.
        Device.settle(1000);
    }

    private void star(int position) {
        row(position).findViewById(R.id.item_favorite).performClick();
        Device.settle(500);
    }

    private int starIcon(int position) {
        // The shadow records which drawable resource the star's image came from, telling the
        // checked star from the plain one.
        return shadowOf(((ImageView) row(position).findViewById(R.id.item_favorite)).getDrawable()).getCreatedFromResId();
    }

    private List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        // The order of ids follows the order SharedPreference returns the saved favourites.
        for (Item i : new SharedPreference().getFavorites(activity)) ids.add(i.getItemId());
        return ids;
    }

    /** Scrolls to the last row, then lets the one-second load-more delay pass. */
    private void scrollToEnd() {
        // Scrolling to the last row triggers load-more; idleFor then advances the main looper
        // clock 1100 ms, past the one-second delay, and the last settle lets the new rows bind.
        rows().scrollToPosition(rows().getAdapter().getItemCount() - 1);
        Device.settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Device.settle(300);
    }

    /**
     * Drags down over the list, as a finger would, and lets go. Robolectric draws nothing, so the
     * spinner's view animation is ended by hand, as the first drawn frame after it would.
     */
    private SwipeRefreshLayout pullToRefresh() throws Exception {
        // The gesture goes down at y=10, moves in 20 px steps to y=400, and lifts there, a drag
        // long enough to start a refresh.
        SwipeRefreshLayout swipe = content().getView().findViewById(R.id.swipeLayout);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 20)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
        // onAnimationEnd is protected, so reflection is used to call it.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // The child that is not the RecyclerView is the refresh spinner; ending its animation lets
        // the refresh go on as it would on a device.
        animationEnd.invoke(swipe.getChildAt(swipe.indexOfChild(rows()) == 0 ? 1 : 0)); // the spinner
        return swipe;
    }
}
