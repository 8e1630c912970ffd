/*
 * Shows the about page as a window inset from the screen edges, with a navigation bar; backClick
 * closes it.
 */
package com.draralio.shopping.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.utils.AppUtils;

public class AboutActivity extends BaseActvityWithLoadDailog {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        setupNavigationBar(R.id.navigationBar);
        setLeftIconButton(null);
        setDialogSize();
        setPageName("about");
    }

    private void setDialogSize()
    {
        // On a 1080x1920 screen at density 3, the 20dp margin is 60px, so width is 1080-120 = 960
        // and height is 1920-180 = 1740, because the height loses three margins.
        int margin = AppUtils.dpToPx(this, 20F);
        int width = AppUtils.getScreenWidth(this) - margin * 2;
        int height = AppUtils.getScreenHeight(this) - margin * 3;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        attributes.height = height;
        window.setAttributes(attributes);
    }

    public void backClick(View view)
    {
        finish();
    }
}
