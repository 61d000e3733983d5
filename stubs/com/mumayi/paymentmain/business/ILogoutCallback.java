/*
 * Stand-in for the MuMaYi payment SDK, which no registry serves: sign-in and billing are not
 * rebuilt here. Replace stubs/ with the real SDK in a game.
 */
package com.mumayi.paymentmain.business;

public interface ILogoutCallback {
	void onLogoutSuccess(String code);

	void onLogoutFail(String code);
}
