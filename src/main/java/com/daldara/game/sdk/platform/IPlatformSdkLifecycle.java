/*
 * Forwards a game Activity's lifecycle events to the platform SDK, passing the Activity each time;
 * in the MuMaYi tests onResume shows the floating view and onStop closes it.
 */
package com.daldara.game.sdk.platform;

import android.app.Activity;
import android.content.Intent;

/**
 * The Activity lifecycle that the game forwards to a platform SDK.
 */
public interface IPlatformSdkLifecycle {
	void onCreate(Activity activity, Intent savedInstanceState);

	void onNewIntent(Activity activity, Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onStart(Activity activity);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onRestart(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);
}
