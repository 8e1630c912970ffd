/*
 * Feedback screen that hosts a FeedbackFragment for the conversation id passed in by the settings
 * screen. The fragment is added once and looked up again after recreation. A new Intent only
 * refreshes that fragment. A click listener is set on the title view, and the home menu item
 * closes the screen.
 */
package com.draralio.shopping.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.umeng.fb.fragment.FeedbackFragment;

/**
 * 意见反馈
 */
public class UmengBackActivity extends FragmentActivity
{
    private FeedbackFragment fragment;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.my_activity);
        // The fragment is added only on first creation. On recreation, the fragment manager
        // restores the earlier one, which is looked up again.
        if (bundle == null)
        {
            // The id comes from the "conversation_id" extra set by MySettingsActivity.
            fragment = FeedbackFragment.newInstance(getIntent().getStringExtra("conversation_id"));
            getSupportFragmentManager().beginTransaction().add(R.id.body_container, fragment)
                    .commit();
        } else
        {
            fragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.body_container);
        }
        setupTitleClick();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // The activity's own intent is not replaced here; only the fragment is refreshed.
        fragment.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Returning true marks the home item as handled, so it is not passed to the
                // superclass.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupTitleClick()
    {
        TextView txtHeadTitle = (TextView) findViewById(R.id.navi_title);
        txtHeadTitle.setOnClickListener(new UmengBackClickListener(this));
    }
}
