package com.sdk;

import android.app.Activity;

/**
 * Plain stand-in for the game's splash screen, which is not part of this source: the launch screen
 * hands over to it.
 */
public class SplashActivity extends Activity {
}
