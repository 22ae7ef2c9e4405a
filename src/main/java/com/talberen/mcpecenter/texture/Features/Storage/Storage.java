/*
 * Keeps one process-wide map from StorageConstant keys to values, created lazily on first
 * getInstance.
 */
package com.talberen.mcpecenter.texture.Features.Storage;

import java.util.HashMap;

/**
 * In-memory values shared between screens, kept for the life of the process.
 */
public class Storage {
    private static Storage instance;
    private HashMap<StorageConstant, Object> values = new HashMap<>();

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static Storage getInstance() {
        if (instance == null)
            instance = new Storage();
        return instance;
    }

    public void addValue(StorageConstant key, Object value) {
        // A second value for the same key replaces the first.
        values.put(key, value);
    }

    public Object getValue(StorageConstant key) {
        // Returns null for a key that was never added.
        return values.get(key);
    }
}
