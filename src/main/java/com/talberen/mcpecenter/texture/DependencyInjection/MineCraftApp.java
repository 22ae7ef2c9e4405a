/*
 * Application subclass that builds the Dagger component once in onCreate and holds app-wide
 * objects: an Otto event bus and lazily created Google Analytics trackers keyed by TrackerName.
 * getGeneralComponent returns null if it is called before onCreate has run.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.talberen.mcpecenter.texture.R;

import java.util.HashMap;

public class MineCraftApp extends MultiDexApplication {
    public enum TrackerName {
        APP_TRACKER, // Created from the tracking id passed to getTracker.
        GLOBAL_TRACKER, // Configured by R.xml.global_tracker.
        ECOMMERCE_TRACKER, // Configured by R.xml.ecommerce_tracker.
    }

    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * ThreadEnforcer.ANY lets events be posted and handled on any thread, not just the main one.
     */
    Bus mBus = new Bus(ThreadEnforcer.ANY);

    GeneralComponent generalComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        generalComponent = DaggerGeneralComponent.builder().generalModule(new GeneralModule()).build();
    }

    // Exposes the Dagger component built in onCreate.
    public GeneralComponent getGeneralComponent() {
        return generalComponent;
    }

    /**
     * Synchronized so two threads cannot both miss the map and create two trackers for one key.
     * For example, the first APP_TRACKER call builds a tracker from logKey, and later calls return
     * that same tracker and ignore any new logKey.
     */
    synchronized public Tracker getTracker(TrackerName key, String logKey) {
        if (!mTrackers.containsKey(key)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (key == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(logKey);
            } else if (key == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            mTrackers.put(key, t);

        }
        return mTrackers.get(key);
    }
    public Bus getBus(){
        return mBus;
    }
}
