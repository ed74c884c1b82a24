// Stand-in for the game maker's in-app billing helper: no store is reached. A launched purchase waits for
// the activity result of its request code, which nothing here delivers: it stays unpaid.
package com.doodlemobile.gamecenter.billing.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
    private static final String TAG = "IabHelper";
    private boolean disposed;
    private String pendingSku;
    private int pendingRequestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) {
        Log.i(TAG, "purchase of " + sku + " launched, waiting for result " + requestCode);
        pendingSku = sku;
        pendingRequestCode = requestCode;
        purchaseListener = listener;
    }

    /** Returns false for a result that is not the pending purchase's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingSku == null || requestCode != pendingRequestCode) {
            return false;
        }
        Purchase purchase = new Purchase(pendingSku);
        pendingSku = null;
        if (resultCode == Activity.RESULT_OK) {
            purchaseListener.onIabPurchaseFinished(purchase);
        } else {
            Log.e(TAG, "purchase of " + purchase.getSku() + " failed, result " + resultCode);
        }
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of");
        }
        Log.i(TAG, "consumed " + purchase.getSku());
        listener.onConsumeFinished(purchase);
    }

    public void dispose() {
        disposed = true;
    }
}
