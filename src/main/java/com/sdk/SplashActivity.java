package com.sdk;

import android.app.Activity;

/** The screen that the launch screen hands over to; the game behind it is not part of this source. */
public class SplashActivity extends Activity {
}
