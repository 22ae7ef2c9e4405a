package com.talberen.mcpecenter.texture.scratcha;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchATest {
    void idle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(100); } catch (InterruptedException e) {}
        }
    }

    void dump(View v, String ind) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t + (v.getVisibility() != View.VISIBLE ? " [hidden]" : "") + (v.isClickable() ? " [click]" : ""));
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void run() throws Exception {
        try { Class.forName("stubs.backend.BackendServer").getMethod("start").invoke(null); } catch (Exception e) { e.printStackTrace(); }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        idle();
        dump(a.findViewById(R.id.drawer_layout), "");
        ListView drawer = a.findViewById(R.id.list_drawer);
        String[] names = {"home","news","manage","wheel","sign","language","more","about"};
        for (int i = 0; i < drawer.getCount(); i++) {
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            idle();
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.content);
            Intent next = shadowOf(a).getNextStartedActivity();
            System.out.println("DRAWER " + names[i] + " -> " + (f == null ? null : f.getClass().getSimpleName()) + " / " + (next == null ? null : next.getComponent()));
            if (i == 5) dump(f.getView(), "  ");
        }
        // back arrow
        shadowOf(a).clickMenuItem(android.R.id.home);
        idle();
        System.out.println("after home btn: " + a.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName());
        // search
        androidx.appcompat.widget.SearchView sv = (androidx.appcompat.widget.SearchView) shadowOf(a).getOptionsMenu().findItem(R.id.action_search).getActionView();
        shadowOf(a).getOptionsMenu().findItem(R.id.action_search).expandActionView();
        sv.setQuery("a", true);
        idle();
        System.out.println("after search: " + a.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName());
        // language
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("language", "fr").commit();
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView drawer2 = b.findViewById(R.id.list_drawer);
        System.out.println("FR: " + ((TextView) drawer2.getChildAt(0).findViewById(R.id.txtTitle)).getText() + " / " + b.getString(R.string.nav_about));
    }
}
