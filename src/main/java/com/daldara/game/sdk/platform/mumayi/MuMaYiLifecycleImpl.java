/*
 * Receives the host activity's lifecycle events, and every handler logs its arguments. Only
 * onResume and onStop do more: they show and close the user-center floating view through the
 * PaymentCenterInstance that MuMaYiSdkImpl passes in when it builds this object during
 * initialisation.
 */
package com.daldara.game.sdk.platform.mumayi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.daldara.game.sdk.platform.IPlatformSdkLifecycle;

public class MuMaYiLifecycleImpl implements IPlatformSdkLifecycle {
	private final PaymentCenterInstance sdk;

	/**
	 * The activity is only logged, not kept; each handler uses the activity it is given.
	 */
	public MuMaYiLifecycleImpl(Activity activity, PaymentCenterInstance sdk) {
		super();
		Log.e(MuMaYiSdkImpl.TAG, "MuMaYiLifecycleImpl: " + activity);
		this.sdk = sdk;
	}

	@Override
	public void onCreate(Activity activity, Intent savedInstanceState) {
		Log.e(MuMaYiSdkImpl.TAG, "onCreate: " + activity + ", " + savedInstanceState);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		Log.e(MuMaYiSdkImpl.TAG, "onNewIntent: " + activity + ", " + intent);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.e(MuMaYiSdkImpl.TAG, "onActivityResult: " + activity + ", " + requestCode + ", " + resultCode + ", " + data);
	}

	@Override
	public void onStart(Activity activity) {
		Log.e(MuMaYiSdkImpl.TAG, "onStart: " + activity);
	}

	@Override
	public void onPause(Activity activity) {
		Log.e(MuMaYiSdkImpl.TAG, "onPause: " + activity);
	}

	@Override
	public void onResume(Activity activity) {
		Log.e(MuMaYiSdkImpl.TAG, "onResume: " + activity);
		// Paired with closeFloat in onStop, so the floating view is shown on each resume and
		// removed on each stop.
		sdk.getUsercenterApi(activity).showFloat();
	}

	@Override
	public void onRestart(Activity activity) {
		Log.e(MuMaYiSdkImpl.TAG, "onRestart: " + activity);
	}

	@Override
	public void onStop(Activity activity) {
		Log.e(MuMaYiSdkImpl.TAG, "onStop: " + activity);
		sdk.getUsercenterApi(activity).closeFloat();
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.e(MuMaYiSdkImpl.TAG, "onDestroy: " + activity);
	}
}
