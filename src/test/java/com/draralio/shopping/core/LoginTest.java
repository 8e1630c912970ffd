/*
 * Robolectric tests that drive the register, login and settings screens against the backend from
 * BackendRule. They then check the resulting session in AppState, in the "shopping" preferences
 * and on the backend. Each test starts logged out. submit() and register() fill the phone and
 * password fields and tap submit, and the tests wait on AppState.userNo to tell when the
 * asynchronous login has finished.
 */
package com.draralio.shopping.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.activity.login.RegisterActivity;
import com.draralio.shopping.activity.user.MySettingsActivity;
import com.draralio.shopping.state.AppState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Rule
	public BackendRule server = new BackendRule();

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// AppState's fields are static, so a new test instance does not reset them. Emptying both
		// makes every test start logged out and lets register() notice a login by userNo becoming
		// non-empty.
		AppState.userNo = "";
		AppState.accessToken = "";
	}

	/** Types phone and password into a login or register screen and taps submit. */
	private <T extends Activity> T submit(Class<T> screen, String phone, String password) {
		// setupActivity takes the screen through its start-up lifecycle, so its views exist before
		// the fields are filled.
		T activity = Robolectric.setupActivity(screen);
		// a user taps only what the screen shows
		assertTrue(activity.findViewById(R.id.submitButton).getHeight() > 0);
		((EditText) activity.findViewById(R.id.phoneEditText)).setText(phone);
		((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
		activity.findViewById(R.id.submitButton).performClick();
		return activity;
	}

	private void register(String phone, String password) {
		submit(RegisterActivity.class, phone, password);
		// The login answer arrives asynchronously, and this wait only proves something because
		// setUp emptied userNo first.
		BackendRule.waitFor(() -> !AppState.userNo.isEmpty());
	}

	@Test
	public void registeringANewPhoneLogsIn() {
		register("13800000001", "secret1");
		assertEquals(1, server.backend().users.size());
		// The backend's tokens map goes from access token to user number, so this ties the stored
		// token to the stored user.
		assertEquals(AppState.userNo, server.backend().tokens.get(AppState.accessToken));
		assertEquals(AppState.accessToken, app.getSharedPreferences("shopping", 0).getString("token", ""));
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The tag extra names the tab MainActivity opens on, and "我的" is one of its five tab tags.
		assertEquals("我的", next.getStringExtra("tag"));
	}

	@Test
	public void returningUserLogsInWithTheRestoredFieldsAndNoPasswordIsKept() {
		register("13800000005", "secret5");
		assertEquals("", app.getSharedPreferences("shopping", 0).getString("passWord", ""));
		// as an earlier version left them
		app.getSharedPreferences("shopping", 0).edit().putString("passWord", "secret5").commit();
		// Emptying userNo and the queue of started activities makes the wait and the MainActivity
		// check below reflect only this second login, not the registration.
		AppState.userNo = "";
		shadowOf(app).clearNextStartedActivities();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// The button is enabled with nothing typed, so the screen has filled phone and password
		// from what was stored.
		assertTrue(login.findViewById(R.id.submitButton).isEnabled());
		login.findViewById(R.id.submitButton).performClick();
		BackendRule.waitFor(() -> !AppState.userNo.isEmpty());
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// After this login the stored password is gone, while the phone stays for the next visit.
		assertEquals("", app.getSharedPreferences("shopping", 0).getString("passWord", ""));
		assertEquals("13800000005", app.getSharedPreferences("shopping", 0).getString("phone", ""));
	}

	@Test
	public void loggingOutClearsTheLogin() {
		register("13800000002", "secret2");
		// Kept so the backend can be checked for this token once logout has run.
		String token = AppState.accessToken;
		MySettingsActivity settings = Robolectric.setupActivity(MySettingsActivity.class);
		settings.findViewById(R.id.logout).performClick();
		// Logout asks for confirmation in a popup window, and tapping its OK button is what starts
		// it.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button_ok).performClick();
		BackendRule.waitFor(() -> AppState.userNo.isEmpty());
		assertFalse(server.backend().tokens.containsKey(token));
		// The default "x" makes this pass only if the key is kept with an empty value, because a
		// removed key would return "x".
		assertEquals("", app.getSharedPreferences("shopping", 0).getString("token", "x"));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		register("13800000003", "secret3");
		// Emptied so the final check shows that the failed login set no user.
		AppState.userNo = "";
		submit(LoginActivity.class, "13800000003", "wrong-password");
		BackendRule.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", AppState.userNo);
	}

	@Test
	public void invalidPhoneSendsNoRequest() {
		LoginActivity login = submit(LoginActivity.class, "2380000000", "secret4");
		assertFalse(login.findViewById(R.id.submitButton).isEnabled());
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		// Runs whatever the tap posted to the main looper, so a queued login request would be
		// counted below.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, server.backend().seen("user", "login"));
	}
}
