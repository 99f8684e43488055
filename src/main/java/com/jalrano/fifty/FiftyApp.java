/*
 * Stores the Application in a static field in onCreate so SpUtils and ToastUtils need no context
 * passed in; getContext is null before that.
 */
package com.jalrano.fifty;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the helpers in utils.
 */
public class FiftyApp extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
