/*
 * Callback for full-screen ad results, registered in NFLActivity.onCreate when ads are enabled. It
 * logs the returned pool string and ignores the return code.
 */
package com.torvebex.americanfootballleague.sportsgame;

import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

class FullScreenResultListener implements Resources.GetFullScreenResultListener {

    final NFLActivity activity;

    FullScreenResultListener(NFLActivity act) {
        activity = act;
    }

    @Override
    public void onFullScreenResultRecived(String fullscreenpool, int retCode) {
        Log.e("FullScreen", "Result is: " + fullscreenpool);
    }
}
