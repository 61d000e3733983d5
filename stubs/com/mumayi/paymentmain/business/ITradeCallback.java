/*
 * Stand-in for the MuMaYi payment SDK, which no registry serves: sign-in and billing are not
 * rebuilt here. Replace stubs/ with the real SDK in a game.
 */
package com.mumayi.paymentmain.business;

import android.content.Intent;

public interface ITradeCallback {
	void onTradeSuccess(String orderId, int leftPayAmount, Intent data);

	void onTradeFail(String orderId, int leftPayAmount, Intent data);
}
