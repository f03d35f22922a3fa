package com.bravefen.ozel.youtube;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

// The app's Application: every screen casts getApplication() to it for the shared Tracker
public class analytics extends Application {
    private Tracker mTracker;

    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.analytics_id));
        }
        return mTracker;
    }
}
