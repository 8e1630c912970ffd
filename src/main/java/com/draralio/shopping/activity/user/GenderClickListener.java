/*
 * Shows the person-info screen's three-choice gender popup at popupAnchor. The pick comes back to
 * that activity's onClick, which sends the update.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class GenderClickListener implements OnClickListener
{
    final PersonInfoActivity activity;

    GenderClickListener(PersonInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.genderPopup.show(activity.popupAnchor);
    }
}
