/*
 * Connects two video ad networks, Vungle and Unity Ads, to native game code through static
 * methods. init sets up both SDKs with their listeners and saves the game id in preferences, and
 * playAd picks a network by name. Each network's finish or error callback reports a watch outcome
 * to nativeOnWatchResult on the GL thread. Shared static state holds the Vungle init result and
 * the Unity placement id, which is filled in only after Unity reports a rewarded zone ready. The
 * lifecycle methods pass resume, pause and destroy events on to Vungle.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.misc.Utilities;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class AdsInterface {
    final static VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Starts true, so isSuccessfullyIntialised reports true until init stores the real Vungle
     * result.
     */
    static Boolean successfullyInit = true;
    private static final String defaultGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Stays null until onUnityAdsReady sees a rewarded zone name, and playAd("unity") passes
     * whatever value it holds at that moment.
     */
    private static String incentivizedPlacementId;

    public static void init(AppActivity appActivity){
        Log.d("mole8","Vungle init");
        // The listener is attached only when init returns true, so after a failed init no Vungle
        // event reaches native code.
        successfullyInit = vunglePub.init(appActivity, "YOUR_VUNGLE_APP_ID");
        if(successfullyInit){
            vunglePub.setEventListeners(vungleListener);
        } else {
            Log.e("mole8","vungle Problem initializing.");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        UnityAdsListener unityListener = new UnityAdsListener();
        UnityAds.setListener(unityListener);
        UnityAds.setDebugMode(false);
        // The final false leaves Unity Ads test mode off.
        UnityAds.initialize(appActivity, "YOUR_UNITY_GAME_ID", unityListener, false);

                // Store the game id in Settings
        SharedPreferences settings =appActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("gameId", defaultGameId);
        // commit writes synchronously and returns only once the value is stored.
        editor.commit();
    }

    public static void onResume(){
        vunglePub.onResume();
    }

    public static void onPause(){
        // when your application pauses
        vunglePub.onPause();
    }

    /**
     * Only "unity" and "vungle" start an ad, and any other value does nothing after the log line.
     */
    public static void playAd(final String advideo){
        Log.d("mole8","playAd called " + advideo);
        if(advideo.contentEquals("unity")){
            Log.d("mole8","Playing unity video");
            UnityAds.show(AppActivity.getInstance(), incentivizedPlacementId);
        }else if(advideo.contentEquals("vungle")){
            // A failure is only logged, so in that case no watch result is sent to native code.
            try{
                vunglePub.playAd();
            } catch(Exception e)                        {
                Log.d("mole8","Exception via playing ad.");
            }

        }
    }

    /**
     * Reflects only the Vungle init result, since Unity status is not kept.
     */
    public static Boolean isSuccessfullyIntialised(){
		return successfullyInit;
	}             

	/**
	 * Only onAdEnd passes a result to native code, while the other callbacks just log.
	 */
	private static final EventListener vungleListener = new EventListener(){

        @Override
        public void onAdEnd(final boolean wasSuccessfulView, final boolean wasCallToActionClicked) {
            //Called after a Vungle Ad has finished.
            Log.d("mole8","onAdEnd => " + wasSuccessfulView + " wasclicked => " + wasCallToActionClicked);
            // Hands the native call to the cocos2d-x GL thread so that game code runs on its
            // rendering thread.
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                public void run() {
                     nativeOnWatchResult(wasSuccessfulView);
                }
            });			
        }

        @Override
        public void onAdStart() {
            //Called before playing an ad.
            Log.d("mole8","onAdStart");
        }

        @Override
        public void onAdUnavailable(String reason) {
            //Called when VunglePub.playAd is called but there is not an ad available to play.
            Log.d("mole8","onAdUnavailable");
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
            Log.d("mole8","onAdPlayableChanged");
        }

        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            Log.d("mole8","onVideoView");
        }
    };

    /**
     * Implemented outside Java through JNI, and receives true only for a view that counts as
     * successful.
     */
    private static native void nativeOnWatchResult(final boolean success);

    private static class UnityAdsListener implements  IUnityAdsListener {

        @Override
        public void onUnityAdsReady(final String zoneId) {
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only three rewarded zone names set the placement id. For example,
                    // "defaultZone" leaves it unchanged, while "rewardedVideo" sets it to
                    // "rewardedVideo", replacing any earlier value.
                    switch (zoneId){
                        case "video":
                            break;
                        case "defaultVideoAndPictureZone":
                            break;
                        case "defaultZone":
                            break;
                        case "incentivizedZone":
                            incentivizedPlacementId = zoneId;
                            break;
                        case "rewardedVideoZone":
                            incentivizedPlacementId = zoneId;
                            break;
                        case "rewardedVideo":
                            incentivizedPlacementId = zoneId;
                            break;
                }
                }
            });
        }

        @Override
        public void onUnityAdsStart(String zoneId) {
            Log.d("mole8","onUnityAdsStart => " + zoneId);
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
            Log.d("mole8","onUnityAdsFinish => " + zoneId + " result" + result );
            // Only COMPLETED counts as success, so a skipped or errored show reports false.
            final Boolean wasSuccess = (UnityAds.FinishState.COMPLETED == result);
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                   public void run() {
                        nativeOnWatchResult(wasSuccess);
                   }
            });
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.d("mole8","onUnityAdsError => " + message + " result" + error);
             // Any Unity error is reported as a failed watch, the same as a finish that did not
             // complete.
             AppActivity.getInstance().runOnGLThread(new Runnable() {
                 public void run() {
                      nativeOnWatchResult(false);
                 }
            });
        }
    }

     public static void onDestroy() {
        // Detaches the Vungle listener so that a late onAdEnd no longer calls native code.
        vunglePub.clearEventListeners();
    }
}
