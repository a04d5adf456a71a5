/*
 * Runs the cocos2d-x game activity, keeps the latest created instance in a static field for
 * getInstance, and passes create, resume, pause and destroy on to AdsInterface.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity instance;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AdsInterface.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsInterface.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsInterface.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ads are torn down before the activity itself.
        AdsInterface.onDestroy();
        super.onDestroy();
    }
}
