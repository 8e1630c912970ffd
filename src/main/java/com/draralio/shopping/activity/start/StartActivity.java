/*
 * Launch screen: it shows one of two random backgrounds and starts a three-second StartupTask.
 * Meanwhile it sends a startUp request through the shared ApiClient. When the task finishes it
 * calls goToMain, which opens the intro pages on the first launch and the main screen on later
 * launches, then closes this activity. onCreate also marks the application as started and stores
 * the push registration id under "tokenId" in the "shopping" preferences.
 */
package com.draralio.shopping.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.introduce.PhotoActivity;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.PreferenceHelper;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends BaseActvityWithLoadDailog
{
    private ApiClient apiClient;
    private Response.Listener<ErrorInfo> successListener = new StartResponseListener(this);
    private Response.ErrorListener errorListener = new StartErrorListener(this);
    private PreferenceHelper prefs;
    private StartupTask splashTask;
    private final int splashDelay = 3000;

    private void showRandomBackground()
    {
        ImageView background = (ImageView) findViewById(R.id.bg_start);
        Random random = new Random();
        // nextInt(2) returns only 0 or 1, so the two cases cover every draw and a background is
        // always set.
        switch (random.nextInt(2))
        {
            case 0:
                background.setBackgroundResource(R.drawable.startup_0);
                break;
            case 1:
                background.setBackgroundResource(R.drawable.startup_1);
                break;
        }
    }

    private JSONObject buildStartUpRequest()
    {
        // Adds the startUp command to the common parameters. A JSONException is only printed, and
        // the object is returned with whatever was put before the failure.
        JSONObject json = apiClient.buildCommonParams(this);
        try
        {
            json.put("command", "startUp");
            json.put("requestType", "networking");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }

    private void startSplashTask()
    {
        splashTask = new StartupTask(this);
        splashTask.execute();
    }

    public void goToMain()
    {
        // "isFirst" is set once the first start has shown the intro pages.
        Intent intent = new Intent(this, MainActivity.class);
        // When the flag is not true it is stored as true and the intent is replaced by the intro
        // pages, so only the first launch goes to PhotoActivity.
        if (!prefs.getBoolean("isFirst"))
        {
            prefs.putBoolean("isFirst", true);
            intent = new Intent(this, PhotoActivity.class);
        }

        startActivity(intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        // Runs after setContentView because it looks up bg_start in the inflated layout.
        showRandomBackground();
        // prefs must exist before the splash task ends, because goToMain reads and writes it.
        prefs = new PreferenceHelper(this, "shopping");
        startSplashTask();
        apiClient = ApiClient.getInstance(this);
        // The startUp request runs while the splash timer counts down.
        apiClient.addRequest(buildStartUpRequest(), ErrorInfo.class, successListener, errorListener);
        initApplication();
        application.setStarted(true);
        setPageName("start");

        String registrationId = JPushInterface.getRegistrationID(this);
        prefs.putString("tokenId", registrationId);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
