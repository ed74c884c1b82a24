/*
 * Tests NFLActivity's ad calls: each test starts an activity, calls its internal methods by name
 * through UnityEngine.call, which also runs the work they posted to the main looper, then compares
 * what the ad SDK classes logged under one tag.
 */
package com.torvebex.americanfootballleague.sportsgame;

import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.call;
import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.logs;
import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void featureViewIsShownAtTheAskedRect() throws Exception {
        NFLActivity activity = start();

        for (int pos = 0; pos <= 3; pos++) {
            call(activity, "internalShowFeatureView", pos);
        }

        // The log begins with init because Resources.init logs it during start; positions 0 to 3
        // are expected to give these four rects in this order.
        assertEquals(List.of("init", "showFeatureView [185,394][615,480]", "showFeatureView [0,394][600,480]",
                "showFeatureView [200,394][800,480]", "showFeatureView [0,394][800,480]"), logs("Resources"));
    }

    @Test
    public void theRectShownPostsNothingUntilHidden() throws Exception {
        NFLActivity activity = start();

        call(activity, "internalShowFeatureView", 1);
        // The repeated show of the same position is expected to log nothing; only after
        // hideFeatureView does position 1 show again.
        call(activity, "internalShowFeatureView", 1);
        call(activity, "internalHideFeatureView");
        call(activity, "internalShowFeatureView", 1);
        call(activity, "internalDisableFeatureScreen");

        assertEquals(List.of("init", "showFeatureView [0,394][600,480]", "hideFeatureView",
                "showFeatureView [0,394][600,480]", "disableFeatureScreen"), logs("Resources"));
    }

    @Test
    public void smallFullScreenShowsAndClosesWithTheCloseListener() throws Exception {
        NFLActivity activity = start();
        // True right after start, since Resources.init sets ready before it returns.
        assertTrue((Boolean) call(activity, "internalIsFulScreenSmallReady"));

        call(activity, "internalShowFullScreenSmall");
        assertTrue((Boolean) call(activity, "internalIsFullScreenSmallShowing"));
        // Hiding while showing clears the flag and calls the close listener once, which gives the
        // single FullScreen Closed! line; a hide while nothing shows calls no listener.
        call(activity, "internalHideFullScreenSmall");
        assertFalse((Boolean) call(activity, "internalIsFullScreenSmallShowing"));
        call(activity, "internalShowFullScreenExitSmall");
        assertTrue((Boolean) call(activity, "internalIsFullScreenSmallShowing"));

        assertEquals(List.of("FullScreen Closed!"), logs("FullScreenCallBack"));
    }

    @Test
    public void adFreePostsNoShow() throws Exception {
        NFLActivity activity = start();
        call(activity, "internalSetAdFreeTrue");

        call(activity, "internalShowFeatureView", 2);
        call(activity, "internalShowFullScreenSmall");
        call(activity, "internalShowFullScreenExitSmall");

        // Once ad-free is set, the only Resources line after init is one hideFeatureView, and
        // neither full screen call leaves anything showing.
        assertEquals(List.of("init", "hideFeatureView"), logs("Resources"));
        assertFalse((Boolean) call(activity, "internalIsFullScreenSmallShowing"));
    }

    @Test
    public void moreGamesAreShown() throws Exception {
        call(start(), "internalMoreGames");

        assertTrue(logs("Resources").contains("showMoreGames"));
    }

    @Test
    public void sdkCallbacksAreRegisteredAtStart() {
        start();

        // Resources.init calls the task-begin listener before the result listener, whose pool is
        // placeholder, so the lines come in this order; the server time is the device clock.
        assertEquals(List.of("task begin now", "Result is: placeholder"), logs("FullScreen"));
        assertTrue(logs("ServerTime").get(0).startsWith("ServerTime: "));
    }

    @Test
    public void unityAdsReportReadyAndFinishedToUnity() {
        NFLActivity activity = start();
        assertTrue(activity.UnityAdsIsReady());

        activity.playUnityAds();

        // UnityAds.init reports its placement ready during start, and show reports start then
        // finish; each is expected to reach Unity as one of these two messages.
        assertEquals(List.of("BillingManager.UnityAdsReady()", "BillingManager.UnityPlayerdFinished()"),
                logs("Unity"));
    }
}
