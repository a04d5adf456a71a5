/*
 * Sets up AppActivity, prints the init flag and the result each playAd call delivers to
 * ShadowAdsInterface, then takes the activity through pause, resume, pause, stop and destroy.
 */
package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityExample {
    @Test
    public void run() throws InterruptedException {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("isSuccessfullyIntialised: " + AdsInterface.isSuccessfullyIntialised());
        AdsInterface.playAd("unity");
        // Prints null if no result arrives within two seconds.
        System.out.println("unity watch result: " + ShadowAdsInterface.next());
        AdsInterface.playAd("vungle");
        System.out.println("vungle watch result: " + ShadowAdsInterface.next());
        app.pause().resume().pause().stop().destroy();
    }
}
