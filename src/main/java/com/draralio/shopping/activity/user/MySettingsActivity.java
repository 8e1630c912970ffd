/*
 * Settings screen that routes row taps, through viewClick, to feedback, two web pages or a logout
 * confirmation. Confirming logout calls logout, which reads the user number and token from the
 * application's stored login info and posts the request through the API client. LogoutListener and
 * LogoutErrorListener then close the loading dialog and handle the outcome. Both the logout row's
 * visibility and the logout guard read the static AppState.userNo.
 */
package com.draralio.shopping.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.widget.ConfirmDialog;
import com.umeng.fb.FeedbackAgent;

import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * 设置界面
 */
public class MySettingsActivity extends BaseActvityWithLoadDailog
{
    /**
     * The logout confirmation dialog is shown against this view.
     */
    @InjectView(R.id.content_layout)
    public LinearLayout anchorLayout;

    protected ApiClient dataManager;
    @InjectView(R.id.root_layout)
    private LinearLayout dialogLayout;
    /**
     * Created on the first logout tap and reused afterwards, so one dialog instance serves every
     * later tap.
     */
    ConfirmDialog confirmDialog;

    // 关于
    private final String aboutUrl = "http://app.example:9080/adultserver/about.html";
    // 使用说明
    private final String instructionUrl = "http://app.example:9080/adultserver/instruction.html";
    
    // 注销返回监听
    private Response.Listener<ErrorInfo> logoutListener = new LogoutListener(this);
    // 注销返回错误
    private Response.ErrorListener logoutErrorListener = new LogoutErrorListener(this);

    /**
     * Sends the logout request only while AppState.userNo is non-empty. With an empty one
     * the call does nothing.
     */
    final void logout()
    {
        if (!TextUtils.isEmpty(AppState.userNo))
        {
            LoginInfo info = application.getLoginInfo();
            // The user number and token come from the application's LoginInfo, not from AppState.
            // getLoginInfo must therefore return non-null whenever AppState.userNo is set, or this
            // line throws.
            requestLogout(info.getResult().getUserNo(), info.getResult().getAccessToken());
        }
    }

    private void requestLogout(String userNo, String token)
    {
        // The loading dialog opened here is closed by whichever of the two listeners receives the
        // reply.
        showLoading();
        JSONObject data = ApiParams.buildLogoutParams(dataManager.buildCommonParams(this),
                userNo, token);

        dataManager.addRequest(data, ErrorInfo.class, logoutListener, logoutErrorListener);
    }

    /**
     * Matches the clicked view by id. Ids not listed fall through the switch and do nothing.
     */
    public void viewClick(View view)
    {
        int id = view.getId();
        Intent intent;
        switch (id)
        {
            case R.id.umeng_feedback:
                intent = new Intent();
                intent.setClass(MySettingsActivity.this, UmengBackActivity.class);
                // UmengBackActivity reads this extra under the same "conversation_id" key to build
                // its feedback fragment.
                intent.putExtra("conversation_id",
                        new FeedbackAgent(this).getDefaultConversation().getId());
                startActivity(intent);
                break;
            case R.id.instruction:
                openWebPage("使用说明", instructionUrl);
                break;
            case R.id.about:
                openWebPage("关于我们", aboutUrl);
                break;
            case R.id.logout:
                if(confirmDialog==null){
                    confirmDialog=new LogoutDialog(this,this,"确定要退出登录吗？", "退出", "取消", dialogLayout);
                }
                confirmDialog.show(anchorLayout);
                break;
        }
    }

    /**
     * 打开使用说明和关于我们
     */
    private void openWebPage(String title, String url)
    {
        // WebActivity reads the title and address from these two extra keys, so the names must
        // match on both sides.
        Intent intent = new Intent(this, WebActivity.class);
        Bundle extras = new Bundle();
        extras.putString("findTitle", title);
        extras.putString("webUrl", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void backClick(View view)
    {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initApplication();
        initCache();
        // dataManager is assigned only here, so requestLogout can run only after onCreate.
        dataManager = ApiClient.getInstance(this);
        setContentView(R.layout.my_settings);
        setupNavigationBar(R.id.navi_layout);
        setLeftIconButton(null);
        getNavigationBar().setBackgroundColor(Color.WHITE);
        setTitle("设置");
        setTitleColor(getResources().getColor(R.color.item_text_color));

        // The logout row is hidden unless a user number is held when the screen is created. It is
        // not checked again after that.
        if (!TextUtils.isEmpty(AppState.userNo))
        {
            findViewById(R.id.logout_layout).setVisibility(View.VISIBLE);
        }
        setPageName("settings");
    }

}
