/*
 * Stand-in for the MuMaYi payment SDK, which no registry serves: sign-in and billing are not
 * rebuilt here. Replace stubs/ with the real SDK in a game.
 */
package com.mumayi.paymentmain.ui;

import android.app.Activity;
import android.content.Context;

import com.mumayi.paymentmain.business.ILoginCallback;
import com.mumayi.paymentmain.business.ILogoutCallback;
import com.mumayi.paymentmain.business.ITradeCallback;
import com.mumayi.paymentmain.business.IVerificationCallback;

import java.util.UUID;

/**
 * Keeps what the game gives it in public fields; signs the player in as a guest.
 */
public class PaymentCenterInstance {
	private static PaymentCenterInstance instance;
	public String appKey;
	public String gameName;
	public ILoginCallback loginCallback;
	public ILogoutCallback logoutCallback;
	public ITradeCallback tradeCallback;
	public IVerificationCallback verificationCallback;
	public boolean changeAccountAutoToLogin;
	public String userArea;
	public String userName;
	public int userLevel;
	/** The signed-in account, null when no one is signed in. */
	public String uid;
	public String uname;
	public final UsercenterApi usercenterApi = new UsercenterApi(this);

	public static synchronized PaymentCenterInstance getInstance(Context context) {
		if (instance == null) {
			instance = new PaymentCenterInstance();
		}
		return instance;
	}

	public void initial(String appKey, String gameName) {
		this.appKey = appKey;
		this.gameName = gameName;
	}

	public void setLoginCallBack(ILoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	public void setLogoutCallback(ILogoutCallback logoutCallback) {
		this.logoutCallback = logoutCallback;
	}

	public void setTradeCallback(ITradeCallback tradeCallback) {
		this.tradeCallback = tradeCallback;
	}

	public void setVerificationCallback(IVerificationCallback verificationCallback) {
		this.verificationCallback = verificationCallback;
	}

	public void setChangeAccountAutoToLogin(boolean changeAccountAutoToLogin) {
		this.changeAccountAutoToLogin = changeAccountAutoToLogin;
	}

	public void setUserArea(String userArea) {
		this.userArea = userArea;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	/** The floating view needs no permission here. */
	public void checkFloatPermission() {
	}

	/** Signs a new guest account in and answers with it. */
	public void go2Login(Activity activity) {
		uid = UUID.randomUUID().toString();
		uname = "guest-" + uid.substring(0, 8);
		loginCallback.onLoginSuccess("{\"login_state\":\"success\",\"uid\":\"" + uid + "\",\"uname\":\"" + uname + "\"}");
	}

	public UsercenterApi getUsercenterApi(Activity activity) {
		return usercenterApi;
	}
}
