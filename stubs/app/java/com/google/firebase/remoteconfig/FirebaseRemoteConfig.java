// Stand-in for Firebase Remote Config, legacy API (not served): defaults, plus values a test or host sets as fetched.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * getString returns the activated value, else the default, else "". A fetch always succeeds and
 * brings nothing new; activateFetched() makes the values set with setFetchedValue active.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * Needs no FirebaseApp here, unlike Firebase, which throws while the default app is
     * uninitialised.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Test and host hook: the value the next fetch and activation makes getString return for key. */
    public void setFetchedValue(String key, String value) {
        fetched.put(key, value);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /**
     * The expiry is ignored and nothing is throttled; Firebase honours the cache, and its fetch
     * can fail.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return new Task<>(true);
    }

    /** True when there were fetched values to activate. */
    public boolean activateFetched() {
        boolean any = !fetched.isEmpty();
        active.putAll(fetched);
        fetched.clear();
        return any;
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? String.valueOf(defaults.get(key)) : "";
    }
}
