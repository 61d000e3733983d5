/*
 * Adapts the PaymentCenterInstance payment SDK to the IPlatformSdk interface, and initPlatformSdk
 * must run first. It loads the key and game name through MuMaYiData, obtains the SDK instance,
 * registers the four callback objects and creates the lifecycle handler. Request methods such as
 * login, pay and logout store the caller's listener and start an SDK call. The SDK later answers
 * through the callback fields, which turn each answer into an integer code on the stored listener.
 * The username captured at login is reused by logout, and fmtNull and fmtInt normalise values
 * before they reach the SDK.
 */
package com.daldara.game.sdk.platform.mumayi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.mumayi.paymentmain.business.ILoginCallback;
import com.mumayi.paymentmain.business.ILogoutCallback;
import com.mumayi.paymentmain.business.ITradeCallback;
import com.mumayi.paymentmain.business.IVerificationCallback;
import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.daldara.game.sdk.SDKCallBackListener;
import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.IPlatformSdk;
import com.daldara.game.sdk.platform.IPlatformSdkLifecycle;
import com.daldara.game.sdk.platform.PayData;
import com.daldara.game.sdk.platform.PlatformCallBackListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MuMaYiSdkImpl implements IPlatformSdk {
    public static final String TAG = "木蚂蚁_sdk";
    private Activity mActivity;
    private PlatformCallBackListener mInitPlatformCallBackListener;
    private PlatformCallBackListener mLoginPlatformCallBackListener;
    private PlatformCallBackListener mRealNamePlatformCallBackListener;
    private SDKCallBackListener mOnExitGameListener;
    private PlatformCallBackListener mPayPlatformCallBackListener;
    private MuMaYiLifecycleImpl mPlatformLifecycleImpl;
    private SDKCallBackListener mLogOutPlatformCallBackListener;
    /**
     * Filled from the "uname" field on a successful login and passed to loginout; stays empty if
     * no login has succeeded.
     */
    private String username = "";
    private PaymentCenterInstance sdk;
    /**
     * Both answers reach the login listener: onLoginFail reports a login failure.
     */
    private ILoginCallback loginCallback = new ILoginCallback() {
        @Override
        public void onLoginFail(String code, String msg) {
            Log.e(TAG, "onLoginFail: " + code + ", " + msg);
            onLoginFailure();
        }

        @Override
        public void onLoginSuccess(String data) {
            Log.e(TAG, "onLoginSuccess: " + data);
            try {
                JSONObject json = new JSONObject(data);
                // A login_state other than "success", a missing key or bad JSON is reported as a
                // login failure.
                String login_state = json.getString("login_state");
                if (TextUtils.equals(login_state, "success")) {
                    String uid = json.getString("uid");
                    username = json.getString("uname");
                    MuMaYiSdkImpl.this.onLoginSuccess(uid);
                } else {
                    onLoginFailure();
                }
            } catch (Throwable e) {
                onLoginFailure();
            }
        }
    };
    /**
     * A successful logout reaches the listener set through setOnLogoutListener, which must be set
     * beforehand because onLogout calls it unchecked; a failed logout is only logged.
     */
    private ILogoutCallback logoutCallback = new ILogoutCallback() {

        @Override
        public void onLogoutSuccess(String code) {
            Log.e(TAG, "onLogoutSuccess: " + code);
            onLogout();
        }

        @Override
        public void onLogoutFail(String code) {
            Log.e(TAG, "onLogoutFail: " + code);
        }
    };
    /**
     * The order id and remaining amount are only logged; success reports code 6 and failure code 8
     * to the listener from the latest payPlatformSdk call.
     */
    private ITradeCallback payCallback = new ITradeCallback() {

        @Override
        public void onTradeSuccess(String mmy_app_oid, int leftPayAmount, Intent data) {
            Log.e(TAG, "onTradeSuccess: " + mmy_app_oid + ", " + leftPayAmount + ", " + data);
            onPayComplete(true);
        }

        @Override
        public void onTradeFail(String mmy_app_oid, int leftPayAmount, Intent data) {
            Log.e(TAG, "onTradeFail: " + mmy_app_oid + ", " + leftPayAmount + ", " + data);
            onPayFailure();
        }
    };
    /**
     * Verification results are logged only; no listener is told.
     */
    private IVerificationCallback authCallback = new IVerificationCallback() {

        @Override
        public void onVerification(String appName, String state, String marked_words, String feedback) {
            Log.e(TAG, "onVerification: " + appName + "," + state + ", " + marked_words + ", " + feedback);
        }
    };

    @Override
    public void initPlatformSdk(Activity activity, DaldaRaSdkSetting setting,
                                PlatformCallBackListener mInitPlatformCallBackListener) {
        Log.e(TAG, "initPlatformSdk...start...");
        this.mActivity = activity;
        this.mInitPlatformCallBackListener = mInitPlatformCallBackListener;
        // Must precede initial, because it fills the appKey and gameName passed there; if the
        // asset cannot be read, they remain null.
        MuMaYiData.initData(activity);
        setting.getOrientation();
        sdk = PaymentCenterInstance.getInstance(activity);
        sdk.initial(MuMaYiData.appKey, MuMaYiData.gameName);
        // Callbacks are registered before any request method can start an SDK flow that answers
        // through them.
        sdk.setLoginCallBack(loginCallback);
        sdk.setChangeAccountAutoToLogin(false);
        sdk.checkFloatPermission();
        sdk.setLogoutCallback(logoutCallback);
        sdk.setTradeCallback(payCallback);
        sdk.setVerificationCallback(authCallback);
        // Built only after sdk is set, so getLifecycle returns null until this method has run.
        mPlatformLifecycleImpl = new MuMaYiLifecycleImpl(mActivity, sdk);
        // Success is reported synchronously, with no check on what initial did.
        onInitSuccess();
        Log.e(TAG, "initPlatformSdk...end...");
    }

    @Override
    public void loginPlatformSdk(Activity activity, DaldaRaSdkSetting setting,
                                 PlatformCallBackListener mLoginPlatformCallBackListener) {
        Log.e(TAG, "loginPlatformSdk...start...");
        this.mActivity = activity;
        // Stored before go2Login because the answer arrives later through loginCallback.
        this.mLoginPlatformCallBackListener = mLoginPlatformCallBackListener;
        sdk.go2Login(activity);
        Log.e(TAG, "loginPlatformSdk...end...");
    }

    @Override
    public void logoutPlatformSDK(Activity activity, PlatformCallBackListener mPlatformCallBackListener) {
        Log.e(TAG, "logoutPlatformSDK...start...");
        this.mActivity = activity;
        // Uses the username from the last successful login; the outcome arrives through
        // logoutCallback and goes to the listener from setOnLogoutListener.
        sdk.getUsercenterApi(activity).loginout(activity, username);
        Log.e(TAG, "logoutPlatformSDK...end...");
    }

    @Override
    public void payPlatformSdk(Activity activity, PayData pay,
                               DaldaRaSdkSetting setting, PlatformCallBackListener mPlatformCallBackListener) {
        Log.e(TAG, "payPlatformSdk...start...");
        this.mActivity = activity;
        this.mPayPlatformCallBackListener = mPlatformCallBackListener;

        // Through fmtNull, an empty or "null" product name or description becomes "0"; the amount
        // is sent as String.valueOf of getMoney, and the result comes back through payCallback.
        sdk.getUsercenterApi(activity).pay(activity, fmtNull(pay.getProductName()), String.valueOf(pay.getMoney()), fmtNull(pay.getProductDec()));
        Log.e(TAG, "payPlatformSdk...end...");
    }

    @Override
    public void commitGameRole(Activity activity, GameRoleInfo gameRoleInfo) {
        Log.e(TAG, "commitGameRole...start...");
        this.mActivity = activity;
        sdk.setUserArea(fmtNull(gameRoleInfo.getServerName()));
        sdk.setUserName(fmtNull(gameRoleInfo.getRoleName()));
        // fmtInt turns "12" into 12 and " 7 " into 7, but turns a non-digit level such as "Lv5",
        // or a missing one, into 0.
        sdk.setUserLevel(fmtInt(gameRoleInfo.getRoleLevel()));
        Log.e(TAG, "commitGameRole...end...");
    }

    @Override
    public void checkAge(Activity activity, DaldaRaSdkSetting setting,
                         PlatformCallBackListener mRealNamePlatformCallBackListener) {
        Log.e(TAG, "checkAge...start...");
        this.mRealNamePlatformCallBackListener = mRealNamePlatformCallBackListener;
        // Answers at once with code 10 and "4", without calling the SDK.
        mRealNamePlatformCallBackListener.callBack(10, "4", false);
        Log.e(TAG, "checkAge...end...");
    }

    @Override
    public void setOnLogoutListener(SDKCallBackListener mOnLogoutListener) {
        this.mLogOutPlatformCallBackListener = mOnLogoutListener;
    }

    @Override
    public boolean exitGame(Activity activity, int keyCode, KeyEvent event, SDKCallBackListener mOnExitGameListener) {
        Log.e(TAG, "exitGame...start..." + keyCode + ", " + event);
        this.mOnExitGameListener = mOnExitGameListener;
        // A zero key code and a null event both default to a back-key press, so exitGame(activity,
        // 0, null) reports exit. A back-key release or any other key reports nothing, yet true is
        // returned in every case.
        if (keyCode == 0) {
            keyCode = KeyEvent.KEYCODE_BACK;
        }
        if (event == null) {
            event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onExitSuccess(true);
            }
        }
        return true;
    }

    @Override
    public String getPayWayCode(Activity activity) {
        return "brmmy_sdk";
    }

    @Override
    public String getPlatformName(Activity activity) {
        return "brmmy";
    }

    @Override
    public boolean hasSplashPage() {
        return true;
    }

    @Override
    public void setOnAuthenticationListener(SDKCallBackListener mOnAuthenticationListener) {
    }

    @Override
    public void onLiuLianInitComplete(Activity activity, DaldaRaSdkSetting params) {
    }

    /**
     * Both only log; the SDK float is shown and closed from MuMaYiLifecycleImpl.onResume and
     * onStop.
     */
    @Override
    public void showFloatView(Activity activity) {
        Log.d(TAG, "显示悬浮球");
    }

    @Override
    public void closeFloatView(Activity activity) {
        Log.d(TAG, "关闭悬浮球");
    }

    @Override
    public IPlatformSdkLifecycle getLifecycle() {
        return mPlatformLifecycleImpl;
    }

    private void onInitSuccess() {
        mInitPlatformCallBackListener.callBack(1, "SDK初始化成功", false);
    }

    private void onInitFailure() {
        mInitPlatformCallBackListener.callBack(2, "SDK初始化失败", false);
    }

    /**
     * isValidUid itself sends the failure code for an empty or "null" uid, so the listener gets
     * either code 3 with the uid or code 5, never both.
     */
    private void onLoginSuccess(String uid) {
        if (isValidUid(uid)) {
            mLoginPlatformCallBackListener.callBack(3, uid, false);
        }
    }

    private void onLoginFailure() {
        mLoginPlatformCallBackListener.callBack(5, "登录失败", false);
    }

    private void onPayComplete(boolean success) {
        if (success) {
            mPayPlatformCallBackListener.callBack(6, "支付成功", false);
        } else {
            mPayPlatformCallBackListener.callBack(9, "支付成功", false);
        }
    }

    private void onPayCancel() {
        mPayPlatformCallBackListener.callBack(7, "支付取消", false);
    }

    private void onPayFailure() {
        mPayPlatformCallBackListener.callBack(8, "支付失败", false);
    }

    private void onLogout() {
        mLogOutPlatformCallBackListener.callBack(215, "注销成功");
    }

    /**
     * exitGame passes true here, so its listener gets code 243.
     */
    private void onExitSuccess(boolean isExit) {
        int code = 0;
        if (isExit) {
            code = 243;
        } else {
            code = 241;
        }
        mOnExitGameListener.callBack(code, "退出游戏");
    }

    /**
     * Logs every field declared directly on obj's class, inherited fields excluded, as name-value
     * pairs and restores each field's accessibility flag; a field that cannot be read is skipped
     * after its stack trace is printed.
     */
    private void showObject(Object obj) {
        try {
            Map<String, String> data = new HashMap<String, String>();
            Field[] fs = obj.getClass().getDeclaredFields();
            for (Field f : fs) {
                boolean acc = f.isAccessible();
                try {
                    f.setAccessible(true);
                    String value = String.valueOf(f.get(obj));
                    data.put(f.getName(), fmtNull(value));
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    f.setAccessible(acc);
                }
            }
            Log.e(TAG, data.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, null and the text "null" become "0"; other values are trimmed, so " abc " gives
     * "abc", while a blank "   " gives an empty string, not "0".
     */
    private String fmtNull(String input) {
        if (TextUtils.isEmpty(input) || TextUtils.equals(input, "null")) {
            input = "0";
        }
        return input.trim();
    }

    private int fmtInt(String input) {
        input = fmtNull(input);
        int re = 0;
        // Only plain digit strings parse, and a sign or decimal point gives 0; digits beyond the
        // int range still match and make parseInt throw.
        if (input.matches("\\d+")) {
            re = Integer.parseInt(input);
        }
        return re;
    }

    private boolean isValidUid(String uid) {
        if (TextUtils.isEmpty(uid) || TextUtils.equals(uid, "null")) {
            onLoginFailure();
            return false;
        } else {
            return true;
        }
    }
}
