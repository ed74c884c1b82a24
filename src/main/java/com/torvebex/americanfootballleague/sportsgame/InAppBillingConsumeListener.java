/*
 * Starts consuming a purchase when the store asks for it, by passing the helper, purchase and
 * finish listener straight to the helper's asynchronous consume. If any of the three is null, it
 * logs all three and does nothing. An IllegalStateException from the helper is caught and printed
 * so it does not leave the callback, and in that case this code does not call the finish listener.
 */
package com.torvebex.americanfootballleague.sportsgame;

import android.util.Log;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;

class InAppBillingConsumeListener implements Resources.InAppBillingStartConsumeListener {

    final NFLActivity activity;

    InAppBillingConsumeListener(NFLActivity act) {
        activity = act;
    }

    @Override
    public void onInAppBillingStartConsume(final IabHelper mHelper, final Purchase item,
            final IabHelper.OnConsumeFinishedListener mConsumeFinishedlistener) {

        Log.e("InAppBillingStartConsume", "Starting Consume, but connect server first.");
        try {
            if (mHelper != null && item != null && mConsumeFinishedlistener != null) {
                mHelper.consumeAsync(item, mConsumeFinishedlistener);
            } else {
                Log.e("DoodleStore", "StartConsumeListener failed, " + "mHelper = " + mHelper + ", purchase = "
                        + item + ", mConsumeFinishedlistener = " + mConsumeFinishedlistener);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
