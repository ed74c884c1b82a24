// Stand-in for the game maker's billing SDK: a purchase of one SKU.
package com.doodlemobile.gamecenter.billing.util;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
