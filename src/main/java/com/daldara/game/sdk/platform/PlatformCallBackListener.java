/*
 * Takes a result code, a message and a boolean extra; the shown listeners ignore extra.
 */
package com.daldara.game.sdk.platform;

/**
 * Hears a platform SDK's results: init 1 and 2, login 3 and 5, pay 6 to 9, age check 10.
 */
public interface PlatformCallBackListener {
	void callBack(int code, String msg, boolean extra);
}
