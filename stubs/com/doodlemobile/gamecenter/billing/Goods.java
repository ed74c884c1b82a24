// Stand-in for the game maker's billing SDK: one product that the store sells, by its SKU.
package com.doodlemobile.gamecenter.billing;

import com.doodlemobile.gamecenter.billing.util.Purchase;

public abstract class Goods {
    final String id;

    public Goods(String id) {
        this.id = id;
    }

    public abstract void onPurchaseSuccess(Purchase info);
}
