// Stand-in for the game maker's billing SDK store: purchases go through IabHelper; a paid one is handed to
// the consume listener, and once consumed to the goods of its SKU.
package com.doodlemobile.gamecenter.billing;

import android.app.Activity;
import android.content.Intent;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;

public class DoodleStore {
    private final Activity activity;
    private final Goods[] goods;
    private final Resources.InAppBillingStartConsumeListener consumeListener;
    private final IabHelper helper = new IabHelper();

    public DoodleStore(Activity activity, String base64PublicKey, Goods[] goods,
            Resources.InAppBillingStartConsumeListener consumeListener) {
        this.activity = activity;
        this.goods = goods;
        this.consumeListener = consumeListener;
    }

    public void purchase(String sku, int requestCode) {
        helper.launchPurchaseFlow(activity, sku, requestCode,
                purchase -> consumeListener.onInAppBillingStartConsume(helper, purchase, this::onConsumed));
    }

    private void onConsumed(Purchase purchase) {
        for (Goods item : goods) {
            if (item.id.equals(purchase.getSku())) {
                item.onPurchaseSuccess(purchase);
            }
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return helper.handleActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        helper.dispose();
    }
}
