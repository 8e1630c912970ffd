/*
 * Opens SingleGroupActivity when a group's logo is tapped, passing the UserGroupInfo captured at
 * bind time under the "groupInfo" extra and starting it from the adapter's context.
 */
package com.draralio.shopping.adapter;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.circle.SingleGroupActivity;
import com.draralio.shopping.type.UserGroupInfo;

class GroupAvatarClickListener implements View.OnClickListener{
    final GroupListAdapter adapter;
    /**
     * Fixed per listener; GroupListAdapter creates a new one for each row it builds.
     */
    final UserGroupInfo group;
    GroupAvatarClickListener(GroupListAdapter adapter, UserGroupInfo group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SingleGroupActivity.class);
        intent.putExtra("groupInfo", group);
        adapter.context.startActivity(intent);
    }
}
