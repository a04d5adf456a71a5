/*
 * Builds AppActivity under Robolectric and checks AdsInterface through it: the stored game ID and
 * init flag, pause and resume reaching the Vungle stub, and which playAd and Unity listener calls
 * deliver a watch result to ShadowAdsInterface, whose next waits up to two seconds and gives null
 * when nothing came.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsInterfaceTest {
    private ActivityController<AppActivity> app;

    @Before
    public void start() {
        // Cleared first because the queue is static and a result left by one test would otherwise
        // be read by the next.
        ShadowAdsInterface.results.clear();
        app = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void startKeepsInstanceAndStoresGameId() {
        assertSame(app.get(), AppActivity.getInstance());
        assertEquals("YOUR_UNITY_GAME_ID", app.get().getSharedPreferences("Settings", 0).getString("gameId", null));
    }

    @Test
    public void startReportsVungleInit() {
        // Reset so the assertion only passes if the new setup sets the static flag again.
        AdsInterface.successfullyInit = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(AdsInterface.isSuccessfullyIntialised());
    }

    @Test
    public void pauseAndResumeReachVungle() {
        ShadowLog.reset();
        // The Vungle stub logs each lifecycle call under its class name, so the log order shows
        // pause reached it before resume.
        app.pause().resume();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VunglePub")) {
            calls.add(item.msg);
        }
        assertEquals(List.of("onPause", "onResume"), calls);
    }

    @Test
    public void unityWatchReachesNative() throws InterruptedException {
        AdsInterface.playAd("unity");
        assertEquals(true, ShadowAdsInterface.next());
    }

    @Test
    public void vungleWatchReachesNativeOnGLThread() throws InterruptedException {
        AdsInterface.playAd("vungle");
        assertEquals(true, ShadowAdsInterface.next());
        // The Cocos2dxActivity stub runs GL-thread work on its own executor thread, so a different
        // thread shows runOnGLThread was used.
        assertNotSame(Thread.currentThread(), ShadowAdsInterface.thread);
    }

    @Test
    public void nothingReachesNativeAfterDestroy() throws InterruptedException {
        app.pause().stop().destroy();
        AdsInterface.playAd("vungle");
        assertNull(ShadowAdsInterface.next());
    }

    @Test
    public void onlyCompletedUnityFinishCounts() throws InterruptedException {
        IUnityAdsListener listener = UnityAds.getListener();
        // A skip and a show error are each expected to report false rather than nothing.
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertEquals(false, ShadowAdsInterface.next());
        listener.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "failed");
        assertEquals(false, ShadowAdsInterface.next());
    }

    @Test
    public void otherReadyZoneKeepsRewardedPlacement() throws InterruptedException {
        UnityAds.getListener().onUnityAdsReady("defaultZone");
        // Lets any work posted to the main looper by the ready callback run before the ad is
        // played.
        shadowOf(Looper.getMainLooper()).idle();
        AdsInterface.playAd("unity");
        assertEquals(true, ShadowAdsInterface.next());
    }

    @Test
    public void otherNameDoesNothing() throws InterruptedException {
        AdsInterface.playAd("other");
        assertNull(ShadowAdsInterface.next());
    }
}
