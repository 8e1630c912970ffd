/*
 * Shows the person-info screen's photo popup at its popupAnchor view when the avatar row is
 * clicked. PersonInfoActivity handles the popup's choices.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 更换头像
 */
class AvatarClickListener implements OnClickListener
{
    final PersonInfoActivity activity;

    AvatarClickListener(PersonInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.photoPopup.show(activity.popupAnchor);
    }
}
