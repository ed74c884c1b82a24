// Stand-in for the game maker's ad SDK: no server is reached and nothing is drawn; its pool is one local
// placeholder ad, server time is the device clock, and each call logs what it does.
package com.doodlemobile.gamecenter.fullscreen;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;

public class Resources {
    private static final String TAG = "Resources";
    private static final String POOL = "placeholder";
    private static FullScreenCloseListener closeListener;
    private static boolean ready;
    private static boolean showing;

    public interface FullScreenCloseListener {
        void onFullSCreenClosed();
    }

    public interface GetFullScreenResultListener {
        void onFullScreenResultRecived(String fullscreenpool, int retCode);
    }

    public interface FullScreenTaskBeginListener {
        void onFullScreenTaskBegined();
    }

    public interface GetServerTimeListener {
        void onServerTimeRecived(long servertime);
    }

    public interface InAppBillingStartConsumeListener {
        void onInAppBillingStartConsume(IabHelper mHelper, Purchase item,
                IabHelper.OnConsumeFinishedListener mConsumeFinishedlistener);
    }

    public static void init(Activity activity, FullScreenCloseListener close, GetFullScreenResultListener result,
            FullScreenTaskBeginListener taskBegin, GetServerTimeListener serverTime) {
        Log.i(TAG, "init");
        closeListener = close;
        showing = false;
        taskBegin.onFullScreenTaskBegined();
        ready = true;
        result.onFullScreenResultRecived(POOL, 0);
        serverTime.onServerTimeRecived(System.currentTimeMillis());
    }

    public static void showFullScreenSmall(Activity activity) {
        Log.i(TAG, "showFullScreenSmall");
        showing = ready;
    }

    public static void showFullScreenSmallExit(Activity activity) {
        Log.i(TAG, "showFullScreenSmallExit");
        showing = ready;
    }

    public static void hideFullScreenSmall() {
        Log.i(TAG, "hideFullScreenSmall");
        if (showing) {
            showing = false;
            closeListener.onFullSCreenClosed();
        }
    }

    public static boolean isFullScreenSmallShowing() {
        return showing;
    }

    public static boolean isFullScreenSmallReady() {
        return ready;
    }

    public static void showFeatureView(Activity activity, Rect rect) {
        Log.i(TAG, "showFeatureView " + rect.toShortString());
    }

    public static void hideFeatureView() {
        Log.i(TAG, "hideFeatureView");
    }

    public static void disableFeatureScreen() {
        Log.i(TAG, "disableFeatureScreen");
    }

    public static void showMoreGames(Activity activity) {
        Log.i(TAG, "showMoreGames");
    }
}
