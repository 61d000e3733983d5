/*
 * Checks the MuMaYi platform SDK under Robolectric against the payment center in stubs/, one call
 * per test: the result code it reports and what it hands the center. Both listeners append "code
 * message" to one list, so assertions see exact results in order across both. Tests read the
 * center's public fields to see what the SDK wrote, and call the callbacks the SDK registered
 * there to play the center's answers.
 */
package com.daldara.game.sdk.platform.mumayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.KeyEvent;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.SDKCallBackListener;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.PayData;
import com.daldara.game.sdk.platform.PlatformCallBackListener;
import com.mumayi.paymentmain.ui.PaymentCenterInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MuMaYiSdkImplTest {
	/**
	 * Expected in the channel config under assets, and passed unchanged by init to the center.
	 */
	private static final String APP_KEY = "YOUR_MUMAYI_APP_KEY";
	private final List<String> results = new ArrayList<>();
	private final PlatformCallBackListener platformListener = (code, msg, extra) -> results.add(code + " " + msg);
	private final SDKCallBackListener sdkListener = (code, msg) -> results.add(code + " " + msg);
	private final DaldaRaSdkSetting setting = new DaldaRaSdkSetting();
	private Activity activity;
	private MuMaYiSdkImpl sdk;
	private PaymentCenterInstance center;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = new MuMaYiSdkImpl();
		// The stub's getInstance keeps one object per process, the same one the SDK writes to.
		center = PaymentCenterInstance.getInstance(activity);
	}

	private void init() {
		sdk.initPlatformSdk(activity, setting, platformListener);
		// Clears init's result so assertions see only what follows.
		results.clear();
	}

	private void assertResults(String... expected) {
		// List equality checks order and count; with no arguments it asserts that nothing was
		// reported.
		assertEquals(Arrays.asList(expected), results);
		results.clear();
	}

	@Test
	public void appStartLoadsChannelConfig() {
		// Blanked first so the asserts prove that Application start reloads them.
		MuMaYiData.appKey = null;
		MuMaYiData.gameName = null;
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(APP_KEY, MuMaYiData.appKey);
		assertEquals("YOUR_GAME_NAME", MuMaYiData.gameName);
	}

	@Test
	public void initReportsSuccessAndHandsOnConfig() {
		// Nulled so the check proves init itself passes the key on.
		center.appKey = null;
		sdk.initPlatformSdk(activity, setting, platformListener);
		assertResults("1 SDK初始化成功");
		assertEquals(APP_KEY, center.appKey);
		assertEquals("YOUR_GAME_NAME", center.gameName);
	}

	@Test
	public void loginReportsUid() {
		init();
		sdk.loginPlatformSdk(activity, setting, platformListener);
		// The stub signs in a random guest, so the uid is read back after login.
		assertResults("3 " + center.uid);
	}

	@Test
	public void logoutAfterLoginReports215() {
		init();
		sdk.loginPlatformSdk(activity, setting, platformListener);
		results.clear();
		// Logout's result goes to this listener; the single entry shows nothing reached the
		// platform listener too.
		sdk.setOnLogoutListener(sdkListener);
		sdk.logoutPlatformSDK(activity, platformListener);
		assertResults("215 注销成功");
	}

	@Test
	public void payIsUnpaidAndHandsOnOrder() {
		init();
		PayData pay = new PayData();
		pay.setProductName("gems");
		pay.setProductDec("60 gems");
		pay.setMoney(600);
		sdk.payPlatformSdk(activity, pay, setting, platformListener);
		// The stub's pay always answers with a failed trade, hence 8.
		assertResults("8 支付失败");
		assertEquals("gems", center.usercenterApi.productName);
		// Money 600 arrives as the string "600", unchanged.
		assertEquals("600", center.usercenterApi.price);
		assertEquals("60 gems", center.usercenterApi.productDesc);
	}

	@Test
	public void commitGameRoleHandsOnRole() {
		init();
		sdk.commitGameRole(activity, role("s1", "tom", "12"));
		assertEquals("s1", center.userArea);
		assertEquals("tom", center.userName);
		assertEquals(12, center.userLevel);
	}

	@Test
	public void checkAgeReports10() {
		init();
		sdk.checkAge(activity, setting, platformListener);
		assertResults("10 4");
	}

	@Test
	public void backKeyExits() {
		init();
		assertTrue(sdk.exitGame(activity, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), sdkListener));
		assertResults("243 退出游戏");
	}

	@Test
	public void lifecycleShowsFloatWhileVisible() {
		init();
		sdk.getLifecycle().onResume(activity);
		assertTrue(center.usercenterApi.floatShowing);
		sdk.getLifecycle().onStop(activity);
		assertFalse(center.usercenterApi.floatShowing);
	}

	@Test
	public void loginAnswersThatAreNotAGoodLogin() {
		init();
		sdk.loginPlatformSdk(activity, setting, platformListener);
		results.clear();
		// Each answer below lacks part of a good login, so each must report 5.
		center.loginCallback.onLoginFail("-1", "wrong password");
		assertResults("5 登录失败");
		center.loginCallback.onLoginSuccess("{\"login_state\":\"fail\"}");
		assertResults("5 登录失败");
		// A success state with a uid but no uname.
		center.loginCallback.onLoginSuccess("{\"login_state\":\"success\",\"uid\":\"1001\"}");
		assertResults("5 登录失败");
		center.loginCallback.onLoginSuccess("{\"login_state\":\"success\",\"uid\":\"\",\"uname\":\"tom\"}");
		assertResults("5 登录失败");
		// The string "null" counts as no uid.
		center.loginCallback.onLoginSuccess("{\"login_state\":\"success\",\"uid\":\"null\",\"uname\":\"tom\"}");
		assertResults("5 登录失败");
	}

	@Test
	public void paidTradeReports6() {
		init();
		PayData pay = new PayData();
		sdk.payPlatformSdk(activity, pay, setting, platformListener);
		// Drops the 8 that the stub's pay answers first, leaving only the success below.
		results.clear();
		center.tradeCallback.onTradeSuccess("order-1", 0, null);
		assertResults("6 支付成功");
	}

	@Test
	public void roleValuesAreFormatted() {
		init();
		// Null and the string "null" both become "0"; the level's spaces are trimmed before
		// parsing.
		sdk.commitGameRole(activity, role(null, "null", " 12 "));
		assertEquals("0", center.userArea);
		assertEquals("0", center.userName);
		assertEquals(12, center.userLevel);
		sdk.commitGameRole(activity, role("s1", "tom", "-3"));
		// A negative level is kept as 0.
		assertEquals(0, center.userLevel);
	}

	@Test
	public void logoutBeforeLoginReportsNothing() {
		init();
		sdk.setOnLogoutListener(sdkListener);
		sdk.logoutPlatformSDK(activity, platformListener);
		// Expects no callback at all, not even a failure.
		assertResults();
	}

	@Test
	public void exitKeysAndEvents() {
		init();
		// Key code 0 with no KeyEvent still exits.
		assertTrue(sdk.exitGame(activity, 0, null, sdkListener));
		assertResults("243 退出游戏");
		// The menu key still returns true but must give no exit callback.
		assertTrue(sdk.exitGame(activity, KeyEvent.KEYCODE_MENU, null, sdkListener));
		assertResults();
	}

	@Test
	public void unreadableConfigKeepsEarlierValues() {
		MuMaYiData.appKey = "kept";
		// A ContextWrapper with no base context throws when asked for assets; initData must not
		// pass that on and must keep the earlier key.
		MuMaYiData.initData(new ContextWrapper(null));
		assertEquals("kept", MuMaYiData.appKey);
	}

	private static GameRoleInfo role(String serverName, String roleName, String roleLevel) {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerName(serverName);
		role.setRoleName(roleName);
		role.setRoleLevel(roleLevel);
		return role;
	}
}
