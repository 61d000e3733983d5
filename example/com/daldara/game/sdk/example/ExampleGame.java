/*
 * Runs the MuMaYi platform SDK through a game's whole session in one Robolectric test, printing
 * each result code and message instead of asserting. The calls go in the order a game makes them:
 * init, login, role report, payment, age check, logout, lifecycle events and exit.
 */
package com.daldara.game.sdk.example;

import android.app.Activity;
import android.view.KeyEvent;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.SDKCallBackListener;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.IPlatformSdk;
import com.daldara.game.sdk.platform.PayData;
import com.daldara.game.sdk.platform.PlatformCallBackListener;
import com.daldara.game.sdk.platform.mumayi.MuMaYiSdkImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's part, as the DaldaRa SDK core would: run it with `mvn -B test -Dtest=ExampleGame`.
 * Robolectric is the Android host: it starts DaldaRaApplication from the manifest, then this opens
 * an Activity and calls the MuMaYi platform SDK in a game's order.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() {
		// setup() takes the Activity through create, start and resume, so it is in the state a
		// game's Activity would be in when it calls the SDK.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IPlatformSdk sdk = new MuMaYiSdkImpl();
		String name = sdk.getPlatformName(activity);
		PlatformCallBackListener platformListener = (code, msg, extra) -> System.out.println(name + ": " + code + " " + msg);
		SDKCallBackListener sdkListener = (code, msg) -> System.out.println(name + ": " + code + " " + msg);
		DaldaRaSdkSetting setting = new DaldaRaSdkSetting();

		sdk.initPlatformSdk(activity, setting, platformListener);
		sdk.loginPlatformSdk(activity, setting, platformListener);
		GameRoleInfo role = new GameRoleInfo();
		role.setServerName("s1");
		role.setRoleName("hero");
		role.setRoleLevel("12");
		sdk.commitGameRole(activity, role);
		PayData pay = new PayData();
		pay.setProductName("60 gems");
		pay.setProductDec("a bag of 60 gems");
		// The tests expect this to reach the payment center as the price "6"; the stub center
		// answers every payment as failed, code 8.
		pay.setMoney(6);
		sdk.payPlatformSdk(activity, pay, setting, platformListener);
		sdk.checkAge(activity, setting, platformListener);
		// Must come before logout, because the 215 logout result goes to this listener, not to the
		// platform one.
		sdk.setOnLogoutListener(sdkListener);
		sdk.logoutPlatformSDK(activity, platformListener);
		sdk.getLifecycle().onResume(activity);
		sdk.getLifecycle().onStop(activity);
		sdk.exitGame(activity, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), sdkListener);
	}
}
