package com.talberen.mcpecenter.texture.Model;

import com.talberen.mcpecenter.texture.Network.Models.FUser;
import com.talberen.mcpecenter.texture.Network.Models.StoreManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Values shared across screens while the app runs.
 */
public class Const {
    /**
     * The texture sizes, as labels and as the server's size parameter; FragmentHome shows one
     * group per entry.
     */
    public static String[] sizes = {"16x16", "32x32", "64x64", "128x128"};
    /**
     * Category id to size label, filled by FragmentHome.
     */
    public static HashMap<String, String> all_categories = new HashMap<>();
    /**
     * Type id to type name, filled by FragmentHome.
     */
    public static HashMap<String, String> all_item_type = new HashMap<>();
    /**
     * Remote config defaults, filled by FragmentHome.
     */
    public static HashMap<String, Object> defaultConfigMap = new HashMap<>();
    /**
     * Order id sent with each login; empty until a purchase sets it.
     */
    public static String ORDER_ID = "";
    /**
     * The signed-in user's unlocked items; cleared on logout.
     */
    public static ArrayList<StoreManager> unlocked_items = new ArrayList<>();
    /**
     * Users known to the comment lists.
     */
    public static ArrayList<FUser> listUser = new ArrayList<>();
}
