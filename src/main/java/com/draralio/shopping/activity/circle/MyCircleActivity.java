/*
 * Serves as the hub of the user's circle. It shows the avatar and nickname from the login info, an
 * unread reminder count, and rows that lead to the profile, the reminders and the three lists of
 * the user's own topics. Every onResume asks the server for the count again ("unReadWarnCount"),
 * so returning from CircleRemindActivity, which marks all reminders read, sends a fresh request.
 * The reply goes to MyCircleCountResponseListener, built with this activity, and unreadCountView
 * is left package-visible. The publish, reply and collect rows all open CircleMessageListActivity,
 * passing the tapped view's id so that activity can pick the list kind.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.user.PersonInfoActivity;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.ReadInfo;
import com.draralio.shopping.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

public class MyCircleActivity extends BaseActvityWithLoadDailog implements View.OnClickListener{

    @InjectView(R.id.profile_layout)
    private LinearLayout      profileLayout;
    @InjectView(R.id.remind_layout)
    private RelativeLayout    remindLayout;
    @InjectView(R.id.my_publish_layout)
    private LinearLayout      myPublishLayout;
    @InjectView(R.id.my_reply_layout)
    private LinearLayout      myReplyLayout;
    @InjectView(R.id.my_collect_layout)
    private LinearLayout      myCollectLayout;

    @InjectView(R.id.avatar_icon)
    private ImageView         avatarView;
    @InjectView(R.id.nickname_text)
    private TextView          nicknameView;
    @InjectView(R.id.remind_count)
    TextView                  unreadCountView;

    protected MiaiApplication app;

    private ApiClient                     requester;
    private Response.ErrorListener        errorListener       = new MyCircleErrorListener(this);
    private Response.Listener<ReadInfo>     unreadCountListener = new MyCircleCountResponseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle);
        setupNavigationBar(R.id.layout_header);
        setLeftIconButton(null);
        setTitle("我的圈子");

        app = (MiaiApplication)getApplication();
        // Set only in onCreate, so these show the login info as it was when the screen was
        // created. They assume the login info and its result are present.
        AppUtils.loadImage(this, this.app.getLoginInfo().getResult().getHeadPic(), this.avatarView);
        this.nicknameView.setText(this.app.getLoginInfo().getResult().getNickName());

        profileLayout.setOnClickListener(this);
        remindLayout.setOnClickListener(this);
        myPublishLayout.setOnClickListener(this);
        myReplyLayout.setOnClickListener(this);
        myCollectLayout.setOnClickListener(this);

        // Created at the end of onCreate, which still comes before the first onResume that uses
        // it.
        requester = ApiClient.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen.
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        // A JSONException is only logged, and then no count is requested.
        JSONObject params = requester.buildCommonParams(this);
        try {
            params.put("command", "group");
            params.put("requestType", "unReadWarnCount");
            params.put("userNo", app.getLoginInfo().getResult().getUserNo());
            requester.addRequest(params, ReadInfo.class, unreadCountListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.profile_layout:
            // This declaration is in scope for the later cases of the switch, which reuse the
            // variable.
            Intent intent = new Intent(MyCircleActivity.this, PersonInfoActivity.class);
            startActivity(intent);
            break;
        case R.id.remind_layout:
            intent = new Intent(MyCircleActivity.this, CircleRemindActivity.class);
            startActivity(intent);
            break;
        case R.id.my_publish_layout:
        case R.id.my_reply_layout:
        case R.id.my_collect_layout:
            intent = new Intent(MyCircleActivity.this, CircleMessageListActivity.class);
            // The extra is the row's resource id, which CircleMessageListActivity matches against
            // the same three ids.
            intent.putExtra("clickId", v.getId());
            startActivity(intent);
            break;
        default:
            break;
        }
    }
}
