/*
 * On process start, logs entry and passes this Application to DaldaRaApplicationUtils.onCreate
 * after the superclass setup.
 */
package com.daldara.game.sdk;

import android.app.Application;
import android.util.Log;

import com.daldara.game.sdk.util.DaldaRaApplicationUtils;

public class DaldaRaApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("木蚂蚁_SDK", "进入自己的application");
		DaldaRaApplicationUtils.onCreate(this);
	}
}
