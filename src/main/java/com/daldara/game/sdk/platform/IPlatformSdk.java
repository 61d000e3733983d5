/*
 * Calls a game makes on one channel's SDK, each with its Activity. Results come back through a
 * PlatformCallBackListener, with the codes listed there, or through an SDKCallBackListener for
 * logout, exit and authentication. The tests call initPlatformSdk before everything else.
 */
package com.daldara.game.sdk.platform;

import android.app.Activity;
import android.view.KeyEvent;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.SDKCallBackListener;
import com.daldara.game.sdk.data.bean.GameRoleInfo;

/**
 * A channel's platform SDK, as the game calls it.
 */
public interface IPlatformSdk {
	void initPlatformSdk(Activity activity, DaldaRaSdkSetting setting, PlatformCallBackListener mInitPlatformCallBackListener);

	void loginPlatformSdk(Activity activity, DaldaRaSdkSetting setting, PlatformCallBackListener mLoginPlatformCallBackListener);

	void logoutPlatformSDK(Activity activity, PlatformCallBackListener mPlatformCallBackListener);

	void payPlatformSdk(Activity activity, PayData pay, DaldaRaSdkSetting setting, PlatformCallBackListener mPlatformCallBackListener);

	void commitGameRole(Activity activity, GameRoleInfo gameRoleInfo);

	void checkAge(Activity activity, DaldaRaSdkSetting setting, PlatformCallBackListener mRealNamePlatformCallBackListener);

	/**
	 * Set this before logoutPlatformSDK, since the logout result goes here rather than to that
	 * call's listener.
	 */
	void setOnLogoutListener(SDKCallBackListener mOnLogoutListener);

	/**
	 * In the MuMaYi tests this returns true for the back key and for other keys alike; only the
	 * back key or key code 0 reports exit.
	 */
	boolean exitGame(Activity activity, int keyCode, KeyEvent event, SDKCallBackListener mOnExitGameListener);

	String getPayWayCode(Activity activity);

	String getPlatformName(Activity activity);

	boolean hasSplashPage();

	void setOnAuthenticationListener(SDKCallBackListener mOnAuthenticationListener);

	void onLiuLianInitComplete(Activity activity, DaldaRaSdkSetting params);

	void showFloatView(Activity activity);

	void closeFloatView(Activity activity);

	IPlatformSdkLifecycle getLifecycle();
}
