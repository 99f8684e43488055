/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.jalrano.fifty.utils;

import android.widget.Toast;

import com.jalrano.fifty.FiftyApp;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(FiftyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
