/*
 * Phone-and-password login screen. onCreate restores the saved phone and password into the fields,
 * wires the text watchers and buttons, and reads an optional GoAfterLogin target from the intent.
 * The watchers call updateSubmitState, which enables the submit button only for an 11-character
 * phone starting with "1" and a password of at least six characters. Submit goes through
 * validateAndLogin and then login, which sends the request through ApiClient.
 * LoginResponseListener and LoginErrorListener then take over, calling back into saveCredentials,
 * showLoginSuccess or updateSubmitState.
 */
package com.draralio.shopping.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.utils.AppUtils;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class LoginActivity extends BaseActvityWithLoadDailog {

    @InjectView(R.id.phoneEditText)
    private EditText phoneEdit;
    @InjectView(R.id.passwordEditText)
    private EditText passwordEdit;
    @InjectView(R.id.submitButton)
    private Button submitButton;

    /**
     * Used by LoginResponseListener to serialise the whole login response into the cache.
     */
    com.google.gson.Gson gson;
    /**
     * The destination after login, taken from the intent. It may be null, and then the response
     * listener substitutes the MainActivity default.
     */
    GoAfterLogin goAfterLogin;
    private ApiClient requestHelper;
    /**
     * These listeners are built at field initialisation with this activity, so responses always
     * call back into this instance.
     */
    private Response.Listener<LoginInfo> loginListener = new LoginResponseListener(this);
    private Response.ErrorListener loginErrorListener = new LoginErrorListener(this);

    /**
     * Switches the button to its in-progress state first, so a second tap cannot send a duplicate
     * request while this one is pending.
     */
    private void login(String phone, String password) {

        showLoggingIn();
        // The device token read from the cache is included in the login request together with the
        // common parameters.
        String deviceToken = cache.getString("tokenId");
        JSONObject params = ApiParams.loginParams(
                requestHelper.buildCommonParams(this), phone, password, deviceToken);
        requestHelper.addRequest(params, LoginInfo.class, loginListener, loginErrorListener);
    }

    /**
     * Called by LoginResponseListener only after a successful login, and it stores the phone
     * number currently in the field.
     */
    final void saveCredentials() {
        String phone = phoneEdit.getText().toString();
        cache.putString("phone", phone);
        cache.putString("passWord", "");
    }

    /**
     * Fills both fields from the cache, and onResume then moves focus to the password field when a
     * phone number was restored.
     */
    private void restoreCredentials() {
        String phone = cache.getString("phone");
        String password = cache.getString("passWord");
        phoneEdit.setText(phone);
        passwordEdit.setText(password);
    }

    public void setupRegisterLink() {
        setRightTextButton(new OpenRegisterListener(this), "注册");
    }

    /**
     * Always resets the label as well, which clears the "logging in" text after a failed request.
     */
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setText("登录");
        if(enabled){
            submitButton.setEnabled(true);
            submitButton.setTextColor(AppUtils.getColor(this,(R.color.submitText)));
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(AppUtils.getColor(this,(R.color.registerStepTwoText)));
        }
    }

    public void bindListeners() {
        // Sets the button state right away, because restored credentials may already be valid
        // before any text changes.
        updateSubmitState();
        submitButton.setOnClickListener(new LoginSubmitListener(this));
        phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
        passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
    }

    /**
     * Only the length and the leading character of the phone are checked. An 11-character entry
     * starting with "1" plus a six-character password triggers login, while a 10-character entry
     * shows the phone toast before the password is even checked.
     */
    public void validateAndLogin() {
        String phoneText = phoneEdit.getText().toString();
        String passwordText = passwordEdit.getText().toString();

        if (!TextUtils.isEmpty(phoneText) && phoneText.length() == 11 && phoneText.startsWith("1")) {
            if (!TextUtils.isEmpty(passwordText) && passwordText.length() >= 6) {
                login(phoneText, passwordText);
            } else {
                AppUtils.showToast(this, "请输入至少六位密码");
            }
        } else {
            AppUtils.showToast(this, "请输入手机号");
        }
    }

    /**
     * Uses the same rules as validateAndLogin, so an enabled button means the submit will pass
     * validation.
     */
    public void updateSubmitState() {
        String phoneText = phoneEdit.getText().toString();
        String passwordText = passwordEdit.getText().toString();

        if (!TextUtils.isEmpty(phoneText) && phoneText.length() == 11 && phoneText.startsWith("1")) {
            if (!TextUtils.isEmpty(passwordText) && passwordText.length() >= 6) {
                setSubmitEnabled(true);
            } else {
                setSubmitEnabled(false);
            }
        } else {
            setSubmitEnabled(false);
        }
    }

    public void showLoggingIn() {
        submitButton.setEnabled(false);
        submitButton.setText("登录中.....");
        submitButton.setTextColor(AppUtils.getColor(this, (R.color.submitText)));
    }

    /**
     * The button stays disabled after success because the activity is about to finish.
     */
    public void showLoginSuccess() {
        submitButton.setEnabled(false);
        submitButton.setText("登录成功");
        submitButton.setTextColor(AppUtils.getColor(this, (R.color.submitText)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.login_layout);
        setupNavigationBar(R.id.simple_navigation);
        setLeftIconButton(null);
        setTitle(AppUtils.getString(this, R.string.app_login_title));
        requestHelper = ApiClient.getInstance(this);
        gson = new com.google.gson.Gson();

        // The application and the cache are set up before restoreCredentials and the listeners use
        // them.
        initApplication();
        initCache();
        restoreCredentials();
        setupRegisterLink();
        bindListeners();
        // Marks the login flag on the application and clears the first-run flag as soon as this
        // screen opens, whether or not the login succeeds.
        application.setLoginFlag(true);
        AppState.firstRun = false;
        goAfterLogin = getIntent().getParcelableExtra(GoAfterLogin.simpleName);
        setPageName("login");
    }

    /**
     * Hides the soft keyboard from both fields when the screen loses the foreground, but only if
     * the input method is active.
     */
    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    passwordEdit.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(
                    phoneEdit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (phoneEdit.getText().toString().length() > 0) {
            passwordEdit.requestFocus();
        } else {
            phoneEdit.requestFocus();
        }
    }
}
