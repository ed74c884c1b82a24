// Stand-in for the Unity Ads SDK: no server is reached; init makes its one local placeholder ad ready,
// and show reports start then finish, or an error when nothing is ready.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    private static final String TAG = "UnityAds";
    private static final String PLACEMENT = "placeholder";
    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        Log.i(TAG, "init " + gameId);
        listener = adsListener;
        ready = true;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show() {
        Log.i(TAG, "show");
        if (!ready) {
            listener.onUnityAdsError("no ad is ready");
            return;
        }
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT);
    }
}
