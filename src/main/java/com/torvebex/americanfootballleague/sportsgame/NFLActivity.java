/*
 * Bridges the game to Android services: ads, a feature view, rating, more games, in-app billing
 * and saved progress. Most bridge methods only post a message code to MyHandler, and the matching
 * _internal method does the work on that handler's thread. State such as the ad-free flag or the
 * coin counts is set before the post and persisted afterwards. Settings live in a
 * SharedPreferencesHelper file named NFL, which is read once in onCreate. Billing needs
 * creatBilling to run before callBilling; purchase results reach Unity through the Product goods
 * classes, and ad events go through UnitySendMessage.
 */
package com.torvebex.americanfootballleague.sportsgame;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.d.flurryanalytics.FlurryHelper;
import com.doodlemobile.gamecenter.billing.DoodleStore;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.fb.sdk.FbSdkApi;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class NFLActivity extends DoodleGame implements IUnityAdsListener {
    private View mainLayout;
    /**
     * Request code passed with each purchase that billHandler starts.
     */
    private static final int REQUESTCODE = 10001;
    /**
     * Feature view placements given as left, top, right, bottom. All four share the band y 394–480
     * (86 high) and differ only in x span: for example, MIDDLE spans 185–615 (430 wide) and
     * MIDDLE_LONG spans the full 0–800.
     */
    private static final Rect FEATRURE_VIEW_RECT_MIDDLE = new Rect(185, 394, 615, 480);
    private static final Rect FEATRURE_VIEW_RECT_LEFT = new Rect(0, 394, 600, 480);
    private static final Rect FEATRURE_VIEW_RECT_RIGHT = new Rect(200, 394, 800, 480);
    private static final Rect FEATRURE_VIEW_RECT_MIDDLE_LONG = new Rect(0, 394, 800, 480);
    /**
     * Placement last requested by internalShowFeatureView, compared by reference to the constants
     * above. It is null after a hide, so the next show always posts.
     */
    private Rect featrueViewRect;
    private RelativeLayout fakeLoading;
    private long startTime;
    private SharedPreferencesHelper mSph;
    /**
     * Loaded from preferences in onCreate and set to true only by _internalSetAdFree; while it is
     * true, the show-ad methods post nothing.
     */
    private boolean mIsAdFree;
    /**
     * Preference key and the string values stored for the ad-free flag; only an exact "1" reads as
     * true.
     */
    private final String ADFREE_NAME = "AdFree";
    private final String FALSE_STRING = "0";
    private final String TRUE_STRING = "1";
    private final String GOLD_AMOUNTS_NAME = "gold_amounts";
    /**
     * In-memory counts: the getters return these, and the save methods write them to preferences
     * on the handler thread.
     */
    private int goldAmounts = 0;
    private final String FAN_AMOUNTS_NAME = "fan_amounts";
    private int fanAmounts = 0;
    /**
     * Names of the Unity receiver methods for ad events; both messages go to the object named by
     * unityBillingObjectName.
     */
    private String unityAdsReadyFuncName = "UnityAdsReady";
    private String unityAdsPlayedFinished = "UnityPlayerdFinished";
    private String UnityAdsID = "YOUR_UNITY_ADS_GAME_ID";
    /**
     * Package-visible so the Product goods classes can name the Unity object and method that
     * receive a purchased SKU.
     */
    String unityBillingObjectName = "BillingManager";
    String unityPurcaseSuccessFunName = "onPurcaseSuccess";
    private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    private boolean supportBilling = false;
    /**
     * Product IDs indexed by callBilling's id. Index i is served by Product(i+1)Goods in
     * creatBilling, so index 0 is product_1.
     */
    static final String[] SKU_ID = new String[] { "product_1", "product_2", "product_3", "product_4", "product_5",
            "product_6" };

    /**
     * Message codes for MyHandler; each code selects one _internal method in handleMessage, and a
     * code with no case is dropped.
     */
    private final int HANDLER_RATING = 0;
    private final int HANDLER_FEATURE_VIEW_SHOW = 1;
    private final int HANDLER_FEATRUE_VIEW_HIDE = 2;
    private final int HANDLER_FEATURE_SCREEN_DISABLE = 3;
    private final int HANDLER_FAKE_LOADING_HIDE = 5;
    private final int HANDLER_MOREGAMES = 6;
    private final int HANDLER_SETADFREE = 7;
    private final int HANDLER_QUITGAME = 8;
    private final int HANDLER_SAVEGOLDAMOUNTS = 9;
    private final int HANDLER_SAVEFAN_AMOUNTS = 10;
    private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 22;
    private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 23;
    private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 24;

    /**
     * Created during construction, so it binds to the looper of the thread that builds the
     * activity; all _internal methods run there.
     */
    private MyHandler myHandler = new MyHandler();

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case HANDLER_RATING:
                _internalDirectToMarket();
                break;
            case HANDLER_FEATURE_VIEW_SHOW:
                _internalShowFeatureView();
                break;
            case HANDLER_FEATRUE_VIEW_HIDE:
                _internalHideFeatureView();
                break;
            case HANDLER_FEATURE_SCREEN_DISABLE:
                _interanlDisableFeatureScreen();
                break;
            case HANDLER_FAKE_LOADING_HIDE:
                _internalHideFakeloading();
                break;
            case HANDLER_MOREGAMES:
                _internalMoreGames();
                break;
            case HANDLER_SETADFREE:
                _internalSetAdFree();
                break;
            case HANDLER_QUITGAME:
                _internalQuitGame();
                break;
            case HANDLER_SAVEGOLDAMOUNTS:
                _internalSaveGoldAmounts();
                break;
            case HANDLER_SAVEFAN_AMOUNTS:
                _internalSaveFanAmounts();
                break;
            case HANDLER_FULL_SCREEN_SMALL_SHOW:
                _internalShowFullScreenSmall();
                break;
            case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:
                _internalShowFullScreenSmallExit();
                break;
            case HANDLER_FULL_SCREEN_SMALL_HIDE:
                _internalHideFullScreenSmall();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.i("nfl", "onCreate java");
        // super.onCreate runs first so the base activity is set up before the main layout is added
        // next to its content by addContentView.
        super.onCreate(savedInstanceState);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
	      RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout = getLayoutInflater().inflate(R.layout.main, null);
        addContentView(mainLayout, layoutParams);
        fakeLoading = findViewById(R.id.fake_loading);
        // Start point for internalGetLeftTime.
        startTime = System.currentTimeMillis();
        mSph = new SharedPreferencesHelper(this, "NFL");
        // Only the stored string "1" makes the game ad-free; a missing key defaults to "0".
        mIsAdFree = TRUE_STRING.equals(mSph.getValue(ADFREE_NAME, FALSE_STRING));
        goldAmounts = mSph.getInt(GOLD_AMOUNTS_NAME, 0);
        fanAmounts = mSph.getInt(FAN_AMOUNTS_NAME, 0);
        // Ad SDKs are set up only above API level 8, while the social and analytics SDKs below are
        // set up on every version.
        if(CanShowAdsVersion())
        {
            Resources.init(this, new FullScreenCloseListener(this), new FullScreenResultListener(this),
                    new FullScreenTaskBeginListener(this), new ServerTimeListener(this));
            UnityAds.init(this, UnityAdsID, this);
        }
        FbSdkApi.init(this);
        FlurryHelper.flurryInit(this);
    }

    private void _internalQuitGame() {
        Log.i("nfl", "_internalQuitGame");
        finish();
    }

    private void _internalDirectToMarket() {
        // Opens this app's store page through a market: URI. If no activity handles it,
        // startActivity throws and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Market Not Work", Toast.LENGTH_LONG).show();
        }
    }

    private void _internalShowFullScreenSmall() {
        Resources.showFullScreenSmall(this);
    }

    private void _internalShowFullScreenSmallExit() {
        Resources.showFullScreenSmallExit(this);
    }

    private void _internalHideFullScreenSmall() {
        Resources.hideFullScreenSmall();
    }

    private void _internalShowFeatureView() {
        Resources.showFeatureView(this, featrueViewRect);
    }

    private void _interanlDisableFeatureScreen() {
        Resources.disableFeatureScreen();
    }

    private void _internalHideFakeloading() {
        Log.i("nfl", "hide fake loading");
        fakeLoading.setVisibility(View.GONE);
    }

    private void _internalHideFeatureView() {
        Resources.hideFeatureView();
    }

    private void _internalMoreGames() {
        Resources.showMoreGames(this);
    }

    /**
     * Sets the flag, persists "1" so that later launches start ad-free, then hides any feature
     * view that is showing.
     */
    private void _internalSetAdFree() {
        mIsAdFree = true;
        mSph.putValue(ADFREE_NAME, TRUE_STRING);
        internalHideFeatureView();
    }

    /**
     * Writes the value that internalSaveGoldAmounts stored just before posting; if several saves
     * queue up, each one writes the count current at that moment.
     */
    private void _internalSaveGoldAmounts() {
        mSph.putInt(GOLD_AMOUNTS_NAME, goldAmounts);
    }

    private void _internalSaveFanAmounts() {
        mSph.putInt(FAN_AMOUNTS_NAME, fanAmounts);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Analytics sessions open here and close in onStop, pairing them with the activity's
        // start/stop cycle.
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("nfl", "onDestroy java");
    }

    private void internalShowFullScreenSmall() {
        // Checked at posting time, so a request made while ad-free never reaches the handler; hide
        // requests below post unconditionally.
        if (!mIsAdFree) {
            myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
        }
    }

    private void internalShowFullScreenExitSmall() {
        if (!mIsAdFree) {
            myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
        }
    }

    private void internalHideFullScreenSmall() {
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
    }

    private boolean internalIsFullScreenSmallShowing() {
        return Resources.isFullScreenSmallShowing();
    }

    private boolean internalIsFulScreenSmallReady() {
        return Resources.isFullScreenSmallReady();
    }

    /**
     * pos 1 selects left, 2 right, 3 the full-width band, and anything else the middle. Returning
     * when that rect is already current keeps repeat calls from reposting: for example, calling
     * twice with pos 2 posts one show.
     */
    private void internalShowFeatureView(int pos) {
        if (!mIsAdFree) {
            if (pos == 1) {
                if (this.featrueViewRect == FEATRURE_VIEW_RECT_LEFT)
                    return;
                this.featrueViewRect = FEATRURE_VIEW_RECT_LEFT;
            } else if (pos == 2) {
                if (this.featrueViewRect == FEATRURE_VIEW_RECT_RIGHT)
                    return;
                this.featrueViewRect = FEATRURE_VIEW_RECT_RIGHT;
            } else if (pos == 3) {
                if (this.featrueViewRect == FEATRURE_VIEW_RECT_MIDDLE_LONG)
                    return;
                this.featrueViewRect = FEATRURE_VIEW_RECT_MIDDLE_LONG;
            } else {
                if (this.featrueViewRect == FEATRURE_VIEW_RECT_MIDDLE)
                    return;
                this.featrueViewRect = FEATRURE_VIEW_RECT_MIDDLE;
            }
            myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
        }
    }

    private void internalHideFeatureView() {
        // Cleared before posting so that a later internalShowFeatureView with any pos posts a show
        // again.
        featrueViewRect = null;
        myHandler.sendEmptyMessage(HANDLER_FEATRUE_VIEW_HIDE);
    }

    private void internalDirectToMarket() {
        myHandler.sendEmptyMessage(HANDLER_RATING);
    }

    private void internalDisableFeatureScreen() {
        myHandler.sendEmptyMessage(HANDLER_FEATURE_SCREEN_DISABLE);
    }

    private void internalHideFakeLoading() {
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

    private void internalMoreGames() {
        myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
    }

    private float internalGetLeftTime() {
        // Milliseconds since onCreate, as a float; for example, 2.5 s after start it returns
        // 2500.0.
        return System.currentTimeMillis() - startTime;
    }

    private boolean internalGetAdFree() {
        return mIsAdFree;
    }

    private void internalSetAdFreeTrue() {
        myHandler.sendEmptyMessage(HANDLER_SETADFREE);
    }

    private void internalQuitGame() {
        myHandler.sendEmptyMessage(HANDLER_QUITGAME);
    }

    /**
     * Always reports true.
     */
    private boolean isUnityAndroidConnectSuccess() {
        return true;
    }

    private void internalSaveGoldAmounts(int amounts) {
        // Stored before the post so internalGetGoldAmounts sees the new value at once, before it
        // is written to preferences.
        goldAmounts = amounts;
        myHandler.sendEmptyMessage(HANDLER_SAVEGOLDAMOUNTS);
    }

    private int internalGetGoldAmounts() {
        return goldAmounts;
    }

    private void internalSaveFanAmounts(int amounts) {
        // Same pattern as gold: the field updates now, and the write to preferences happens on the
        // handler thread.
        fanAmounts = amounts;
        myHandler.sendEmptyMessage(HANDLER_SAVEFAN_AMOUNTS);
    }

    private int internalGetFanAmounts() {
        return fanAmounts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The store gets the result first; only when it returns false does the default handling
        // run.
        if (!store.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void disposeIAP() {
        Log.i("nfl", "dispose");
        // Hands cleanup to the store held in the inherited store field.
        store.onDestroy();
    }

    /* billing code */
    public Handler billHandler;

    /**
     * Builds the store with the six goods and the consume listener, then creates the main-looper
     * handler that starts purchases. callBilling depends on billHandler being set here, so this
     * method must run first.
     */
    public void creatBilling() {
        Log.i("nfl", "billing create:");
        store = new DoodleStore(this, base64EncodedPublicKey, new Goods[] { new Product1Goods(this, SKU_ID[0]),
                new Product2Goods(this, SKU_ID[1]), new Product3Goods(this, SKU_ID[2]),
                new Product4Goods(this, SKU_ID[3]), new Product5Goods(this, SKU_ID[4]),
                new Product6Goods(this, SKU_ID[5]) }, new InAppBillingConsumeListener(this));
        // Unity calls from its own thread; purchases start on the main looper.
        billHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.what carries the index from callBilling; for example, 2 buys product_3.
                // Values outside 0–5 throw on the main thread.
                store.purchase(SKU_ID[msg.what], REQUESTCODE);
            }
        };
    }

    /**
     * id must be a valid SKU_ID index, from 0 to 5.
     */
    public void callBilling(int id) {
        Log.i("nfl", "callBilling");
        billHandler.sendEmptyMessage(id);
    }

    public void onUnityAdsReady(String placementId) {
        // placementId is ignored; Unity's handler gets an empty string.
        UnityPlayer.UnitySendMessage(unityBillingObjectName, unityAdsReadyFuncName, "");
    }

    public void onUnityAdsError(String message) {
    }

    public void onUnityAdsStart(String placementId) {

    }

    /**
     * Returns whether the ad SDK reports an ad ready to show.
     */
    public boolean UnityAdsIsReady() {
        return UnityAds.isReady();
    }
    private boolean canShowAds = true;
    /**
     * Recomputes on every call: API 8 or lower gives false (API 8 is false, API 9 is true), and
     * the result is also kept in canShowAds.
     */
    public boolean CanShowAdsVersion()
    {
        if(Build.VERSION.SDK_INT<=8)
        {
            canShowAds = false;
        }
        else {
            canShowAds = true;
        }
        return canShowAds;
    }

    /**
     * Shows an ad only when the version check passes and one is ready; otherwise it does nothing
     * and Unity gets no message.
     */
    public void playUnityAds() {
        if(CanShowAdsVersion())
        {
            if(UnityAdsIsReady())
            {
                UnityAds.show();
            }
        }
    }

    /**
     * Sent to the same Unity object as purchases, with an empty argument, whatever the placement.
     */
    public void onUnityAdsFinish(String placementId) {
        UnityPlayer.UnitySendMessage(unityBillingObjectName, unityAdsPlayedFinished, "");
    }

}
