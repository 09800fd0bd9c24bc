package com.selvatra.cristo.utils;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * The Application: sets up ApplicationSettings and Firebase, and keeps the once-per-process "first load" flag
 * that HomeFragment reads.
 */
public class AppController extends Application {
    private static AppController sInstance;
    private boolean mFirstTimeLoaded = true;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ApplicationSettings.init(this);
        // Reads google_app_id and the other values of strings.xml; a no-op if the init provider ran.
        FirebaseApp.initializeApp(this);
    }

    public static AppController getInstance() {
        return sInstance;
    }

    public boolean isFirstTimeLoaded() {
        return mFirstTimeLoaded;
    }

    public void setFirstTimeLoaded(boolean firstTimeLoaded) {
        mFirstTimeLoaded = firstTimeLoaded;
    }
}
