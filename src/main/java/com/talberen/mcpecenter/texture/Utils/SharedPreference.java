/*
 * Stores app settings and the favorites list in one private SharedPreferences file named
 * PREFS_NAME, with Gson converting the favorites to and from a JSON array string. Most methods
 * open the file afresh from the passed Context and commit with apply(), so they work whichever
 * constructor built the instance. addFavorite and removeFavorite are read-modify-write: each loads
 * the whole list through getFavorites, changes it and rewrites it through saveFavorites. The
 * premium methods build a separate SharedPreference per call and use its fields.
 */
package com.talberen.mcpecenter.texture.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talberen.mcpecenter.texture.Network.Models.Item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SharedPreference {

    /**
     * These keys name entries inside the PREFS_NAME file; renaming one leaves values saved under
     * the old key unreachable.
     */
    public static final String DATA_VERSION = "DataVersion";
    public static final String FAVORITES = "Favorites";
    public static final String PREFS_NAME = "MINECRAFT_TEXTURES_INSTALLER";
    public static final String YEAR_OF_BIRTH = "YearOfBirth";
    public static final String ACCEPT_POLICY = "AcceptPolicy";
    public static final String NUM_OPEN = "NumberOpen";
    /**
     * This key is written by saveViewCount and read by getViewCount.
     */
    public static final String DOWNLOAD_COUNT = "DownloadCount";
    public static final String PREMIUM_USER = "PremiumUser";
    public static final String LANGUAGE = "language";
    public static final String PURCHASEDATA = "PurchaseData";

    /**
     * Filled by the one-argument constructor and reassigned by saveFavorites; the no-argument
     * constructor leaves them null.
     */
    public SharedPreferences settings;
    public SharedPreferences.Editor editor;
    public Gson gson;

    /**
     * Leaves settings, editor and gson null; the methods below still work because each takes its
     * own Context.
     */
    public SharedPreference() {

    }

    public SharedPreference(Context context) {
        // MODE_PRIVATE limits the file to this app. One editor is created here, so several puts
        // can share a single apply().
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        gson = new Gson();
    }

    /**
     * Serializes the whole list as one JSON array string under FAVORITES, replacing any earlier
     * value; apply() writes it in the background.
     */
    public void saveFavorites(Context context, List<Item> favorites) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString(FAVORITES, jsonFavorites);
        editor.apply();
    }
    public void addFavorite(Context context, Item item) {
        List<Item> favorites = getFavorites(context);
        // getFavorites returns null when nothing has been saved yet, so the first add starts a
        // fresh list.
        if (favorites == null)
            favorites = new ArrayList<Item>();
        // There is no duplicate check, so adding the same item twice stores two entries.
        favorites.add(item);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Item item) {
        // Entries match by item id, not identity; only the first match is removed.
        ArrayList<Item> favorites = getFavorites(context);
        // When no favorites were ever saved, nothing is read or written.
        if (favorites != null) {
            for (Item fav : favorites) {
                    if (fav.getItemId().equals(item.getItemId())) {
                        // Removing inside the for-each is only valid because the loop breaks right
                        // after; continuing would throw ConcurrentModificationException.
                        favorites.remove(fav);
                        break;
                    }
            }
            // The list is saved even when no id matched, which rewrites the same content.
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns a mutable ArrayList built from the stored array, or null when FAVORITES was never
     * written, so callers must handle null.
     */
    public ArrayList<Item> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            Item[] favoriteItem = gson.fromJson(jsonFavorites,
                    Item[].class);

            // Arrays.asList gives a fixed-size view, so it is copied into a new ArrayList to allow
            // add and remove.
            return new ArrayList(Arrays.asList(favoriteItem));
        } else
            return null;
    }
    /**
     * The year is kept as a string, so 2005 is stored as "2005"; getYearOfBirth returns "" when it
     * is unset.
     */
    public void setYearOfBirth(Context context, int pickedYear) {
        SharedPreferences settings = context.getSharedPreferences(SharedPreference.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SharedPreference.YEAR_OF_BIRTH, String.valueOf(pickedYear));
        editor.apply();
    }
    public String getYearOfBirth(Context context) {
        SharedPreferences settings = context.getSharedPreferences(SharedPreference.PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(SharedPreference.YEAR_OF_BIRTH, "");
    }
    public void setPrivacyPolicyAcceptance(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stores the moment of acceptance as formatted day/month/year hour:minute text in the
        // default locale; getPrivacyPolicyAcceptance returns "" until this has run.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        editor.putString(ACCEPT_POLICY, dateFormat.format(new Date()));
        editor.apply();
    }
    public String getPrivacyPolicyAcceptance(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(ACCEPT_POLICY, "");
    }
    /**
     * Stores whatever int the caller passes under NUM_OPEN, with no counting of its own; getNum
     * yields 0 when nothing was saved.
     */
    public void saveNum(Context context, int numBer) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NUM_OPEN, numBer);
        editor.apply();
    }
    public int getNum(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(NUM_OPEN, 0);
    }
    public void saveDataVersion(Context context, String dataVersion) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DATA_VERSION, dataVersion);
        editor.apply();
    }

    public String getDataVersion(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Both branches give null for a missing key, so the result equals a plain getString with a
        // null default.
        if (settings.contains(DATA_VERSION)) {
            return settings.getString(DATA_VERSION, null);
        } else
            return null;
    }

    public void saveViewCount (Context context, int count) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(DOWNLOAD_COUNT, count);
        editor.apply();
    }

    public int getViewCount (Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int viewCount = 0;
        // A missing key yields 0 whether or not the contains check runs, because 0 is also the
        // getInt default.
        if (settings.contains(DOWNLOAD_COUNT)) {
            viewCount = settings.getInt(DOWNLOAD_COUNT, 0);
        }
        return viewCount;
    }

    /**
     * Premium is a flag string "1". getPremiumState returns "0" until this runs, and nothing in
     * this class sets it back.
     */
    public void savePremiumState (Context context) {
        // Uses a fresh SharedPreference's editor rather than this instance's fields, so it also
        // works on instances made with the no-argument constructor.
        SharedPreference settings = new SharedPreference(context);
        settings.editor.putString(PREMIUM_USER, "1");
        settings.editor.apply();
    }

    public String getPremiumState (Context context) {
        SharedPreference settings = new SharedPreference(context);
        return settings.settings.getString(PREMIUM_USER, "0");
    }
}
