/*
 * Callback for closing a full-screen ad, registered in NFLActivity.onCreate only when the ad
 * version check passes. It only writes a log line.
 */
package com.torvebex.americanfootballleague.sportsgame;

import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

class FullScreenCloseListener implements Resources.FullScreenCloseListener {

    final NFLActivity activity;

    FullScreenCloseListener(NFLActivity act) {
        activity = act;
    }

    @Override
    public void onFullSCreenClosed() {
        Log.e("FullScreenCallBack", "FullScreen Closed!");
    }
}
