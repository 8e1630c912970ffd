/*
 * Volley success callback for one reply row: the decoded avatar bitmap goes straight into that
 * row's avatar view through showAvatar, with no resizing or caching done here.
 */
package com.draralio.shopping.adapter;

import android.graphics.Bitmap;

import com.android.volley.Response;

class AvatarLoadListener implements Response.Listener<Bitmap> {

    final TopicReplyViewHolder holder;
    final TopicReplyAdapter adapter;

    AvatarLoadListener(TopicReplyAdapter adapter, TopicReplyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void showAvatar(Bitmap bitmap) {
        holder.avatar.setImageBitmap(bitmap);
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        showAvatar(bitmap);
    }
}
