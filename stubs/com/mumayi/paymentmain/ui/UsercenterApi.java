/*
 * Stand-in for the MuMaYi payment SDK, which no registry serves: sign-in and billing are not
 * rebuilt here. Replace stubs/ with the real SDK in a game.
 */
package com.mumayi.paymentmain.ui;

import android.app.Activity;

import java.util.UUID;

/**
 * The user center: the floating view, logout and payment, which always answers unpaid.
 */
public class UsercenterApi {
	private final PaymentCenterInstance center;
	public boolean floatShowing;
	public String productName;
	public String price;
	public String productDesc;

	UsercenterApi(PaymentCenterInstance center) {
		this.center = center;
	}

	public void showFloat() {
		floatShowing = true;
	}

	public void closeFloat() {
		floatShowing = false;
	}

	/** Signs out the given account when it is the signed-in one. */
	public void loginout(Activity activity, String uname) {
		if (center.uname != null && center.uname.equals(uname)) {
			center.uid = null;
			center.uname = null;
			center.logoutCallback.onLogoutSuccess("0");
		} else {
			center.logoutCallback.onLogoutFail("-1");
		}
	}

	public void pay(Activity activity, String productName, String price, String productDesc) {
		this.productName = productName;
		this.price = price;
		this.productDesc = productDesc;
		center.tradeCallback.onTradeFail(UUID.randomUUID().toString(), Integer.parseInt(price), null);
	}
}
