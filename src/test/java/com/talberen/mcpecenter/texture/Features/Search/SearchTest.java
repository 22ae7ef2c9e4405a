/*
 * Robolectric tests for toolbar search and for favourites shared between the texture list and
 * search screens, run against the stub backend. search submits a query from the toolbar and waits
 * for a new SearchResultFragment whose progress bar is gone. rows, names and count then read the
 * current content fragment, whichever screen it is. select changes the category or filter spinner
 * and star taps a row's favourite, and each waits afterwards. Favourites persist in
 * SharedPreference, so a star set on one screen shows on the other.
 */
package com.talberen.mcpecenter.texture.Features.Search;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.texture.R;
import com.talberen.mcpecenter.texture.Utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.console.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, and the favourites shared by the list and search screens; a tall screen shows every row checked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class SearchTest {
    MainActivity activity;

    @Before
    public void setUp() {
        Device.startBackend();
        // Every test starts from a freshly built activity on the home screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.settle(3000);
    }

    @Test
    public void toolbarSearchShowsCountAndRowsThatSizeAndOrderNarrowAndSort() {
        search("cr");
        // "cr" matches four names, listed in the order the default filter shows them.
        assertEquals("Results: 4", count());
        assertEquals(Arrays.asList("Wood Craft HD", "Classic Crisp", "Crystal Clear", "Urban Concrete"), names());
        select(R.id.spCategory, 2);
        assertEquals("Results: 1", count());
        assertEquals(Collections.singletonList("Crystal Clear"), names());
        // Category 2 keeps only the 32x32 packs, which the row's category label confirms.
        assertEquals("32x32", text(rows().getChildAt(0), R.id.item_category));
        // Category goes back to all before filter 1 is picked, so all four results show in filter
        // 1's order.
        select(R.id.spCategory, 0);
        select(R.id.spFilter, 1);
        assertEquals(Arrays.asList("Classic Crisp", "Crystal Clear", "Wood Craft HD", "Urban Concrete"), names());

        search("zzz");
        assertEquals("Results: 0", count());
        // The adapter is checked as well as the rows, since no laid-out rows could also mean
        // nothing was bound yet.
        assertEquals(0, rows().getAdapter().getItemCount());

        BackendServer.state().items = null; // the server now fails every item request
        search("gold");
        // The failed request surfaces as the connection_failed toast.
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizeFilterKeepsOnlyThatSizeAlsoAmongFavorites() {
        search("o");
        assertEquals("Results: 19", count());
        for (int i = 0; i < 3; i++) star(i); // 138 (128x128), 114 and 113 (16x16)
        // Filter 2 shows only starred items; with category 1 only the two starred 16x16 packs
        // remain.
        select(R.id.spFilter, 2);
        select(R.id.spCategory, 1);
        assertEquals("Results: 2", count());
        assertEquals(Arrays.asList("Neon Glow", "Cozy Cottage"), names());
        select(R.id.spCategory, 4);
        assertEquals(Collections.singletonList("Royal Gold"), names());
        // Filter 0 with category 4 still selected lists every 128x128 result, starred or not, in
        // the default order.
        select(R.id.spFilter, 0);
        assertEquals("Results: 4", count());
        assertEquals(Arrays.asList("Royal Gold", "Wood Craft HD", "Broken Sample", "Castle Stone HD"), names());
        for (int i = 0; i < 4; i++) assertEquals("128x128", text(rows().getChildAt(i), R.id.item_category));
    }

    @Test
    public void favouriteIsTheSameItemOnTheListAndSearchScreensAfterARename() {
        // lnTexture on the home screen opens the texture list, a FragmentListItem.
        activity.findViewById(R.id.lnTexture).performClick();
        assertTrue(Device.settleUntil(() -> content() instanceof FragmentListItem && rows().getChildCount() > 0, 5000));
        star(0); // 138 Royal Gold, newest
        // The rename happens after starring, so finding "Royal Gold Plus" still starred shows the
        // favourite is matched by item and not by name.
        BackendServer.state().item("138").item_name = "Royal Gold Plus";

        search("royal");
        assertEquals(Collections.singletonList("Royal Gold Plus"), names());
        assertEquals(R.drawable.ic_star_checked, starIcon(0));
        select(R.id.spFilter, 2);
        assertEquals("Results: 1", count());
        star(0);
        assertEquals(R.drawable.ic_star, starIcon(0));
        // Unstarring on the search screen leaves the stored favourites empty.
        assertEquals(0, new SharedPreference().getFavorites(activity).size());

        activity.onBackPressed();
        // Back returns to the list screen, which must also show the item unstarred and an empty
        // favourites filter.
        assertTrue(Device.settleUntil(() -> content() instanceof FragmentListItem && rows().getChildCount() > 0, 5000));
        assertEquals(R.drawable.ic_star, starIcon(0));
        select(R.id.spFilter, 2);
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    /** Types the word into the toolbar's search field and submits it. */
    private void search(String word) {
        // Remembering the current fragment makes the wait below require a new one, so an earlier
        // search's results can't satisfy it.
        Fragment before = content();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(word, true);
        // A GONE progress bar is taken as the sign that results have arrived; the short settle
        // afterwards lets the rows bind.
        assertTrue(Device.settleUntil(() -> content() != before && content() instanceof SearchResultFragment
                && content().getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE, 5000));
        Device.settle(300);
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private RecyclerView rows() {
        // The search and list screens use different ids for their RecyclerView.
        return content().getView().findViewById(content() instanceof SearchResultFragment ? R.id.rcSearchResult : R.id.recyclerView);
    }

    private String count() {
        return text(content().getView(), R.id.txtResultCount);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The names of the rows on screen, top first. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) names.add(text(rows().getChildAt(i), R.id.item_name));
        return names;
    }

    private void select(int spinner, int position) {
        ((Spinner) content().getView().findViewById(spinner)).setSelection(position);
        Device.settle(1000);
    }

    private void star(int position) {
        rows().getChildAt(position).findViewById(R.id.item_favorite).performClick();
        Device.settle(500);
    }

    private int starIcon(int position) {
        // getCreatedFromResId returns the drawable resource the icon was made from, so checked and
        // unchecked stars can be told apart.
        return shadowOf(((ImageView) rows().getChildAt(position).findViewById(R.id.item_favorite)).getDrawable()).getCreatedFromResId();
    }
}
