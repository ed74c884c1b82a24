/*
 * Server time callback registered in NFLActivity.onCreate alongside the ad listeners. It only logs
 * the received time.
 */
package com.torvebex.americanfootballleague.sportsgame;

import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

class ServerTimeListener implements Resources.GetServerTimeListener {

    final NFLActivity activity;

    ServerTimeListener(NFLActivity act) {
        activity = act;
    }

    @Override
    public void onServerTimeRecived(long servertime) {
        Log.e("ServerTime", "ServerTime: " + servertime);
    }
}
