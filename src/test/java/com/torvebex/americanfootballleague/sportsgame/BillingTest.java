/*
 * Tests the purchase path: buying starts an activity, creates billing and asks for a product, then
 * onActivityResult plays the store's answer. A paid result goes from IabHelper to the consume
 * listener and, once consumed, to the goods of the SKU, which are expected to send
 * onPurcaseSuccess to Unity; purchasesSent picks those messages out of the Unity log.
 */
package com.torvebex.americanfootballleague.sportsgame;

import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.call;
import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.logs;
import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.doodlemobile.gamecenter.billing.util.Purchase;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Must equal the request code the activity passes to purchase; IabHelper ignores a result with
     * any other code.
     */
    private static final int REQUESTCODE = 10001;

    private NFLActivity buying(int id) throws Exception {
        NFLActivity activity = start();
        activity.creatBilling();
        call(activity, "callBilling", id);
        return activity;
    }

    private static List<String> purchasesSent() {
        return logs("Unity").stream().filter(msg -> msg.contains("onPurcaseSuccess")).collect(Collectors.toList());
    }

    @Test
    public void paidPurchaseReachesUnity() throws Exception {
        NFLActivity activity = buying(2);

        activity.onActivityResult(REQUESTCODE, Activity.RESULT_OK, null);

        assertEquals(List.of("BillingManager.onPurcaseSuccess(product_3)"), purchasesSent());
    }

    @Test
    public void onlyAPaidResultOfThePurchaseSendsIt() throws Exception {
        NFLActivity activity = buying(0);

        // A wrong code makes handleActivityResult return false and keeps the purchase pending.
        activity.onActivityResult(REQUESTCODE + 1, Activity.RESULT_OK, null);
        assertTrue(purchasesSent().isEmpty());
        // The canceled result clears the pending purchase before its code is checked, so a fresh
        // callBilling is needed before the paid result below.
        activity.onActivityResult(REQUESTCODE, Activity.RESULT_CANCELED, null);
        assertTrue(purchasesSent().isEmpty());

        call(activity, "callBilling", 0);
        activity.onActivityResult(REQUESTCODE, Activity.RESULT_OK, null);
        assertEquals(List.of("BillingManager.onPurcaseSuccess(product_1)"), purchasesSent());
    }

    @Test
    public void consumeWithAMissingPartConsumesNothing() {
        // With a null helper the listener is expected to log the failure and never call the finish
        // listener.
        new InAppBillingConsumeListener(start()).onInAppBillingStartConsume(null, new Purchase("product_1"),
                purchase -> fail("consumed"));

        assertTrue(logs("DoodleStore").get(0).startsWith("StartConsumeListener failed"));
    }

    @Test
    public void consumeAfterDisposeIsCaught() throws Exception {
        NFLActivity activity = buying(1);
        call(activity, "disposeIAP");

        // consumeAsync on a disposed IabHelper throws IllegalStateException; this test passes only
        // if onActivityResult returns normally without sending the purchase.
        activity.onActivityResult(REQUESTCODE, Activity.RESULT_OK, null);

        assertTrue(purchasesSent().isEmpty());
    }
}
