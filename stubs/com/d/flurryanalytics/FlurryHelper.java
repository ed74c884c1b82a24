// Stand-in for the game maker's Flurry helper: it hands on to the real Flurry SDK.
package com.d.flurryanalytics;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public class FlurryHelper {
    private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public static void flurryInit(Context context) {
        new FlurryAgent.Builder().withLogEnabled(true).build(context, FLURRY_API_KEY);
    }
}
