/*
 * Static start-up hook called with the Application: it loads the MuMaYi channel config into
 * MuMaYiData's static fields, which the tests expect init to pass on.
 */
package com.daldara.game.sdk.util;

import android.app.Application;

import com.daldara.game.sdk.platform.mumayi.MuMaYiData;

public class DaldaRaApplicationUtils {

	/**
	 * Starts the shared SDK utilities once the Application is set up. The one shared start-up of
	 * this module is its channel config, loaded from assets/mumayi.ini.
	 */
	public static void onCreate(Application application) {
		MuMaYiData.initData(application);
	}
}
