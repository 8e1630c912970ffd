/*
 * Registration screen that creates an account and then logs in with it. onSubmitClick validates
 * the input and calls startRegister, which stores the phone and password and sends the register
 * request. PreRegisterResponseListener then calls completeRegister, which sends a login request
 * with the stored values. RegisterResponseListener saves the session and opens the GoAfterLogin
 * target, while RegisterErrorListener handles network failures for both requests.
 */
package com.draralio.shopping.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.utils.AppUtils;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class RegisterActivity extends BaseActvityWithLoadDailog {

    @InjectView(R.id.phoneEditText)
    private EditText phoneEdit;
    @InjectView(R.id.passwordEditText)
    private EditText passwordEdit;
    @InjectView(R.id.submitButton)
    private Button submitButton;

    com.google.gson.Gson gson;
    GoAfterLogin goAfterLogin;
    private ApiClient requestHelper;
    /**
     * These hold the values from startRegister so that completeRegister can log in with them after
     * the first reply arrives.
     */
    private String phone;
    private String password;
    /**
     * registerListener handles the second (login) reply and preRegisterListener handles the first
     * (register) reply, while both requests share one error listener.
     */
    private Response.Listener<LoginInfo> registerListener = new RegisterResponseListener(this);
    private Response.Listener<LoginInfo> preRegisterListener = new PreRegisterResponseListener(this);
    private Response.ErrorListener registerErrorListener = new RegisterErrorListener(this);

    /**
     * The button is disabled before the request is sent so that a repeat tap cannot send a second
     * registration.
     */
    private void startRegister(String phone, String password) {
        showRegistering();

        this.phone = phone;
        this.password = password;
        JSONObject params = ApiParams.registerParams(
                requestHelper.buildCommonParams(this), phone, password);
        requestHelper.addRequest(params, LoginInfo.class, preRegisterListener, registerErrorListener);
    }

    /**
     * Runs only after the register request reports success, and it relies on phone and password
     * having been set by startRegister.
     */
    final void completeRegister() {

        // Like LoginActivity, it includes the cached device token in the login request.
        String deviceToken = cache.getString("tokenId");
        JSONObject params = ApiParams.loginParams(
                requestHelper.buildCommonParams(this), phone, password, deviceToken);
        requestHelper.addRequest(params, LoginInfo.class, registerListener, registerErrorListener);
    }

    /**
     * Called after the follow-up login succeeds and stores the phone number currently in the
     * field.
     */
    final void saveCredentials() {
        String phone = phoneEdit.getText().toString();
        cache.putString("phone", phone);
        cache.putString("passWord", "");
    }


    public void bindListeners() {
        // Starts disabled because the fields begin empty, and the watchers then re-evaluate the
        // state as the user types.
        setSubmitEnabled(false);
        submitButton.setOnClickListener(new RegisterSubmitListener(this));
        phoneEdit.addTextChangedListener(new RegisterPhoneWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(this));
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setText("完成注册");
        if(enabled){
            submitButton.setEnabled(true);
            submitButton.setTextColor(AppUtils.getColor(this,(R.color.submitText)));
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(AppUtils.getColor(this, (R.color.registerStepTwoText)));
        }
    }

    /**
     * Applies the same rules as onSubmitClick, an 11-character phone starting with "1" and a
     * password of at least six characters, so an enabled button means a submit will pass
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

    public void showRegistering() {
        submitButton.setEnabled(false);
        submitButton.setText("注册中.....");
        submitButton.setTextColor(AppUtils.getColor(this, (R.color.submitText)));
    }

    public void showRegisterSuccess() {
        submitButton.setEnabled(false);
        submitButton.setText("注册成功");
        submitButton.setTextColor(AppUtils.getColor(this, (R.color.submitText)));
    }

    /**
     * Each check stops at its first failure with its own toast. An empty phone shows "请输入手机号", a
     * 10-character one shows "请输入正确的手机号码", and a valid phone with a five-character password shows
     * the password message.
     */
    public void onSubmitClick() {
        String phoneText = phoneEdit.getText().toString();
        String passwordText = passwordEdit.getText().toString();

        if (TextUtils.isEmpty(phoneText)) {
            AppUtils.showToast(this, "请输入手机号");
            return;
        }

        if (phoneText.length() != 11 || !phoneText.startsWith("1")) {
            AppUtils.showToast(this, "请输入正确的手机号码");
            return;
        }

        if (!TextUtils.isEmpty(passwordText) && passwordText.length() >=6) {
            startRegister(phoneText, passwordText);
        } else {
            AppUtils.showToast(this, "请输入至少六位密码");
            return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.register_layout);
        setupNavigationBar(R.id.simple_navigation);
        setLeftIconButton(null);
        setTitle(AppUtils.getString(this, R.string.app_register_title));
        requestHelper = ApiClient.getInstance(this);
        gson = new com.google.gson.Gson();

        initApplication();
        initCache();
        bindListeners();
        // The login flag is set as soon as the screen opens, as on the login screen.
        application.setLoginFlag(true);
        // Carries the target forwarded by OpenRegisterListener. It is null when the screen was
        // opened without one, and RegisterResponseListener then falls back to MainActivity.
        goAfterLogin = getIntent().getParcelableExtra(GoAfterLogin.simpleName);
        setPageName("register");
    }

    /**
     * Puts focus on the password field when a phone number is already present, and otherwise on
     * the phone field.
     */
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
