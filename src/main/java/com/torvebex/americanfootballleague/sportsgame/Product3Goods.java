/*
 * Purchase handler for product_3 (SKU_ID[2]), built in NFLActivity.creatBilling. When a purchase
 * succeeds, it sends that SKU string to the Unity billing object and ignores the purchase info.
 */
package com.torvebex.americanfootballleague.sportsgame;

import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.unity3d.player.UnityPlayer;

class Product3Goods extends Goods {

    final NFLActivity activity;

    Product3Goods(NFLActivity act, String id) {
        super(id);
        activity = act;
    }

    public void onPurchaseSuccess(Purchase info) {
        UnityPlayer.UnitySendMessage(activity.unityBillingObjectName, activity.unityPurcaseSuccessFunName,
                NFLActivity.SKU_ID[2]);
    }
}
