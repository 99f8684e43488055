package com.jalrano.fifty.activity;

import android.app.Activity;

/**
 * A plain screen; the app gives it nothing more.
 */
public class SettingActivity extends Activity {
}
