/*
 * Takes a code and message, without PlatformCallBackListener's boolean extra.
 */
package com.daldara.game.sdk;

/**
 * Hears the SDK's own results, such as logout (215) and exit (243).
 */
public interface SDKCallBackListener {
	void callBack(int code, String msg);
}
