// Stands in for the game's native code: records each watch result that reaches nativeOnWatchResult, and its thread.
package org.cocos2dx.cpp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdsInterface.class)
public class ShadowAdsInterface {
    static final BlockingQueue<Boolean> results = new LinkedBlockingQueue<>();
    static volatile Thread thread;

    @Implementation
    protected static void nativeOnWatchResult(boolean success) {
        thread = Thread.currentThread();
        results.add(success);
    }

    static Boolean next() throws InterruptedException {
        return results.poll(2, TimeUnit.SECONDS);
    }
}
