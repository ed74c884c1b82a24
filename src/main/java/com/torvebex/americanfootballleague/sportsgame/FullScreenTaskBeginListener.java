/*
 * Callback registered in NFLActivity.onCreate that logs when a full-screen ad task begins. It only
 * writes a log line and does not touch the activity.
 */
package com.torvebex.americanfootballleague.sportsgame;

import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

class FullScreenTaskBeginListener implements Resources.FullScreenTaskBeginListener {

    final NFLActivity activity;

    FullScreenTaskBeginListener(NFLActivity act) {
        activity = act;
    }

    @Override
    public void onFullScreenTaskBegined() {
        Log.e("FullScreen", "task begin now");
    }
}
