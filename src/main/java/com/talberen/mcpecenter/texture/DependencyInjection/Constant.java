package com.talberen.mcpecenter.texture.DependencyInjection;

import android.os.Environment;

/**
 * File-system and intent constants. The game folders follow the game's own layout under external
 * storage (games/com.mojang/...); the paths are read once, when this class is first used.
 */
public class Constant {
    public static final String FILE_PROVIDER = "com.talberen.mcpecenter.texture.fileprovider";

    public static String GAMES_DIR = Environment.getExternalStorageDirectory() + "/games";
    /** Download and unpack folder of this app; callers append names directly, so it ends with "/". */
    public static String PAMOBILE_MINECRAFT_DIR = GAMES_DIR + "/texture_downloads/";
    public static String MINECRAFT_WORLD_DIR = GAMES_DIR + "/com.mojang/minecraftWorlds";
    public static String RESOURCE_PACK_DIR = GAMES_DIR + "/com.mojang/resource_packs";
    public static String BEHAVIOR_PACK_DIR = GAMES_DIR + "/com.mojang/behavior_packs";
    /** Pack list files of a world, appended to the world folder's path. */
    public static final String WORLD_RESOURCE_PACK = "/world_resource_packs.json";
    public static final String WORLD_BEHAVIOR_PACK = "/world_behavior_packs.json";

    public static final String BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportTexturepackActivity";
    public static final String BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportScriptActivity";
    public static final String MASTERMCPE_IMPORT_HANDLER = "com.groundhog.mcpemaster.activity.ImportTextureActivity";
}
