/*
 * Volley error callback for one reply row: when the avatar download fails, it puts the fixed
 * fallback drawable icon_c2 into that row's avatar view in place of the picture.
 */
package com.draralio.shopping.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.R;

class AvatarErrorListener implements Response.ErrorListener {

    final TopicReplyViewHolder holder;
    final TopicReplyAdapter adapter;

    AvatarErrorListener(TopicReplyAdapter adapter, TopicReplyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.avatar.setImageResource(R.drawable.icon_c2);
    }
}
