/*
 * Opens ModifyNameActivity for a nickname change, passing the current nickname (trimmed) under the
 * "name" extra with request code 101. PersonInfoActivity.onActivityResult sets the nickname text
 * when it gets result code 101.
 */
package com.draralio.shopping.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 更改昵称
 */
class NicknameClickListener implements OnClickListener
{
    final PersonInfoActivity activity;

    NicknameClickListener(PersonInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, ModifyNameActivity.class);
        intent.putExtra("name", activity.nicknameText.getText().toString().trim());
        activity.startActivityForResult(intent, 101);
    }
}
