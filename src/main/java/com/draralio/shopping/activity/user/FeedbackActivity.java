/*
 * Feedback form shown as an inset window. The user picks one of four type buttons, enters content
 * and a phone number, and the submit button's listener is given this activity to build a
 * "feedback"/"create" request through buildFeedbackRequest. buttonClick records the tapped type's
 * code in feedbackType, which the request reads at build time. The window title comes from the
 * "findTitle" intent extra.
 */
package com.draralio.shopping.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

public class FeedbackActivity extends BaseActvityWithLoadDailog
{
    @Inject
    ToastManager mToast;

    @InjectView(R.id.contentEdit)
    EditText contentEdit;

    @InjectView(R.id.phoneEdit)
    EditText phoneEdit;

    ApiClient apiClient;
    /**
     * Starts as "1", the type shown selected at start; buttonClick sets it to "1" through "4".
     */
    private String feedbackType = "1";
    Response.Listener<ErrorInfo> successListener = new FeedbackResponseListener(this);
    Response.ErrorListener errorListener = new FeedbackErrorListener(this);

    final JSONObject buildFeedbackRequest(String content, String phone, String userNo)
    {
        JSONObject json = apiClient.buildCommonParams(this);
        try
        {
            json.put("command", "feedback");
            json.put("requestType", "create");
            json.put("content", content);
            json.put("phone", phone);
            json.put("userNo", userNo);
            json.put("type", feedbackType);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }

    @InjectView(R.id.submitButton)
    private Button submitButton;

    private void setupSubmit()
    {
        // Marks item1 as selected to match the starting feedbackType "1".
        setTypeSelected(R.id.item1, true);
        submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setDialogSize and setupSubmit need the layout, so they come after setContentView.
        apiClient = ApiClient.getInstance(this);
        setContentView(R.layout.feedback_activity);
        setupNavigationBar(R.id.navigationBar);
        setLeftIconButton(null);
        setDialogSize();
        // getExtras() is used directly, so callers must start this activity with extras. A missing
        // "findTitle" gives a null title.
        String title = getIntent().getExtras().getString("findTitle");
        setTitle(title);
        setupSubmit();
        setPageName("feedback");
    }

    private void setDialogSize()
    {
        // On a 1080x1920 screen at density 3, the margin is 60px, the width 960px and the height
        // 1740px.
        int margin = AppUtils.dpToPx(this, 20F);
        int width = AppUtils.getScreenWidth(this) - margin * 2;
        int height = AppUtils.getScreenHeight(this) - margin * 3;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        attributes.height = height;
        window.setAttributes(attributes);
    }

    public void setTypeSelected(int id, boolean selected)
    {
        Button typeButton = (Button) findViewById(id);
        typeButton.setSelected(selected);
    }

    public void backClick(View view)
    {
        finish();
    }

    public void buttonClick(View view)
    {
        // A tap on item3 sets "3". Any other id leaves the type unchanged, but that view is still
        // marked selected below.
        switch (view.getId())
        {
            case R.id.item1:
                feedbackType = "1";
                break;
            case R.id.item2:
                feedbackType = "2";
                break;
            case R.id.item3:
                feedbackType = "3";
                break;
            case R.id.item4:
                feedbackType = "4";
                break;
            default:
                break;
        }
        // All four buttons are cleared first, so only the tapped view stays highlighted.
        setTypeSelected(R.id.item1, false);
        setTypeSelected(R.id.item2, false);
        setTypeSelected(R.id.item3, false);
        setTypeSelected(R.id.item4, false);
        view.setSelected(true);
    }
}
