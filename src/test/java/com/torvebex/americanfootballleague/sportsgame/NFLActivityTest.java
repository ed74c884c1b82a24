/*
 * Tests NFLActivity's own behaviour under Robolectric: its start-up layout, the market link,
 * stored settings, quitting and timing. Internal methods are called by name through
 * UnityEngine.call; a second start() in the same test reads the same SharedPreferences, which is
 * how keeping a value across a restart is checked.
 */
package com.torvebex.americanfootballleague.sportsgame;

import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.call;
import static com.torvebex.americanfootballleague.sportsgame.UnityEngine.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NFLActivityTest {

    @Test
    public void startShowsFakeLoadingOverUnityPlayer() {
        NFLActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);

        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The Unity player is the first child of the content view, and a second child holds the
        // fake_loading view, visible until hidden.
        assertEquals(View.VISIBLE, content.getChildAt(1).findViewById(R.id.fake_loading).getVisibility());
        assertTrue(FlurryAgent.isSessionActive());
    }

    @Test
    public void hideFakeLoadingHidesIt() throws Exception {
        NFLActivity activity = start();

        call(activity, "internalHideFakeLoading");

        // call idles the main looper, so a hide posted to the UI thread has already run here.
        assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
    }

    @Test
    public void directToMarketOpensTheGamesPage() throws Exception {
        NFLActivity activity = start();

        call(activity, "internalDirectToMarket");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void directToMarketWithNoMarketShowsToast() throws Exception {
        NFLActivity activity = start();
        // Makes startActivity throw ActivityNotFoundException when nothing handles the intent,
        // which Robolectric otherwise allows, so the branch for a missing market runs.
        shadowOf(activity.getApplication()).checkActivities(true);

        call(activity, "internalDirectToMarket");

        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adFreeIsStoredAndKeptAfterRestart() throws Exception {
        NFLActivity activity = start();
        assertFalse((Boolean) call(activity, "internalGetAdFree"));

        call(activity, "internalSetAdFreeTrue");

        assertTrue((Boolean) call(activity, "internalGetAdFree"));
        // Ad-free is kept as the string 1 under the key AdFree in the NFL preferences.
        assertEquals("1", activity.getSharedPreferences("NFL", Context.MODE_PRIVATE).getString("AdFree", null));
        assertTrue((Boolean) call(start(), "internalGetAdFree"));
    }

    @Test
    public void storedAdFreeOtherThanOneLeavesAdsOn() throws Exception {
        NFLActivity activity = start();
        // Only the exact string 1 counts as ad-free, so a stored true is read as ads still on.
        activity.getSharedPreferences("NFL", Context.MODE_PRIVATE).edit().putString("AdFree", "true").commit();

        assertFalse((Boolean) call(start(), "internalGetAdFree"));
    }

    @Test
    public void goldIsSavedAndKeptAfterRestart() throws Exception {
        NFLActivity activity = start();

        call(activity, "internalSaveGoldAmounts", 250);

        assertEquals(250, call(activity, "internalGetGoldAmounts"));
        // Reflection returns the int boxed, so it is compared as an Integer; the new start() reads
        // the value that was saved.
        assertEquals(250, call(start(), "internalGetGoldAmounts"));
    }

    @Test
    public void fansAreSavedAndKeptAfterRestart() throws Exception {
        NFLActivity activity = start();

        call(activity, "internalSaveFanAmounts", 40);

        assertEquals(40, call(activity, "internalGetFanAmounts"));
        assertEquals(40, call(start(), "internalGetFanAmounts"));
    }

    @Test
    public void quitGameFinishesTheActivity() throws Exception {
        NFLActivity activity = start();

        call(activity, "internalQuitGame");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void leftTimeCountsFromStart() throws Exception {
        long before = System.currentTimeMillis();
        NFLActivity activity = start();
        Thread.sleep(50);

        float left = (Float) call(activity, "internalGetLeftTime");

        // The left time is expected in milliseconds since start, so after a 50 ms sleep it lies
        // between 50 and the wall time elapsed since before.
        assertTrue(left >= 50 && left <= System.currentTimeMillis() - before);
    }
}
