/*
 * Shows a grid of other apps read from the JSON in FragmentHome.MORE_APPS, leaving out the entry
 * whose package name matches this app. onCreate inflates the layout and finds the RecyclerView,
 * then calls getMoreApp. getMoreApp parses the list, filters it, picks the column count and hands
 * the list to a MoreAppAdapter.
 */
package com.talberen.mcpecenter.texture.Features.Loading.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talberen.mcpecenter.texture.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.texture.Features.Loading.Adapter.MoreAppAdapter;
import com.talberen.mcpecenter.texture.Features.Loading.Model.MoreAppItem;
import com.talberen.mcpecenter.texture.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MoreAppsActivity extends AppCompatActivity {
    RecyclerView rvMoreApp;
    /**
     * Replaced on each getMoreApp call; whatever it holds at the end is the list the adapter
     * receives.
     */
    List<MoreAppItem> lisAllApp = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        setTitle("More Apps From Us");

        rvMoreApp = findViewById(R.id.rvMoreApp);

        lisAllApp = new ArrayList<>();

        getMoreApp();
    }

    public void getMoreApp() {
        lisAllApp = new ArrayList<>();
        // Gson maps the JSON array to MoreAppItem[]; a null result falls to the else branch and
        // yields an empty grid.
        MoreAppItem[] items = new Gson().fromJson(FragmentHome.MORE_APPS, MoreAppItem[].class);
        if (null != items) {
            lisAllApp = Arrays.asList(items);
            // Arrays.asList returns a fixed-size list whose iterator cannot remove, so it is
            // copied into an ArrayList before filtering.
            lisAllApp = new ArrayList<>(lisAllApp);

            // Hide this app itself from the list
            Iterator<MoreAppItem> iter = lisAllApp.iterator();
            while (iter.hasNext()) {
                MoreAppItem element = iter.next();
                if (getPackageName().equals(element.getPackageName())) {
                    iter.remove();
                    // Only the first matching entry is removed.
                    break;
                }
            }
        } else {
            lisAllApp = new ArrayList<>();
        }
        GridLayoutManager mLayoutManager;
        // Six columns on tablets, four otherwise.
        if (this.getResources().getBoolean(R.bool.isTablet)) {
            mLayoutManager = new GridLayoutManager(this, 6);
        } else {
            mLayoutManager = new GridLayoutManager(this, 4);
        }

        MoreAppAdapter app4uAdapter = new MoreAppAdapter(this, lisAllApp);
        rvMoreApp.setLayoutManager(mLayoutManager);
        rvMoreApp.setAdapter(app4uAdapter);
    }
}
