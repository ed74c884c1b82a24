// Stand-in for the Unity Ads SDK's listener: what the SDK reports to the game.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId);

    void onUnityAdsError(String message);
}
