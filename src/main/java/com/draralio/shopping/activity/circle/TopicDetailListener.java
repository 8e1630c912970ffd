/*
 * Fills BrowseTopicActivity from a topic detail response. On code 0000 it stores the topic and its
 * group in the activity and loads the group logo, publisher avatar and first picture. It also sets
 * the title, content, date, praise and collect states, enables load-more and picks the more-menu
 * filter from the login state. On 1001 it hides the list, group entry, input bar and header
 * buttons and shows the content layout instead; other codes toast the server message. The picture
 * listeners reach back to the activity through this listener's activity field.
 */
package com.draralio.shopping.activity.circle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.draralio.shopping.R;
import com.draralio.shopping.utils.AppUtils;

class TopicDetailListener implements Response.Listener {

	final BrowseTopicActivity activity;

	TopicDetailListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	public void handleTopicResponse(TopicDetailResponse result) {
		if ("0000".equals(result.getErrorCode())) {
			activity.dismissLoading();
			// activity.topic is kept for later handlers, such as CollectResponseListener, which
			// reads its collect flag.
			activity.topic = result.getTopic();
			activity.groupInfo = activity.topic.getGroup();
			activity.groupLogo.setBorderRadius(90);
			ImageLoader.ImageListener image = ImageLoader.getImageListener(
					activity.groupLogo, R.drawable.default_avatar, R.drawable.default_avatar);
			activity.avatarImageLoader.get(activity.groupInfo.getLogo(), image);
			activity.groupNameView.setText(activity.groupInfo.getName());
			AppUtils.loadImage(activity, activity.topic.getPublisher().getHeadPic(),
					activity.publisherAvatar);
			activity.topicTitle.setText(activity.topic.getTitle());
			activity.publisherName.setText(activity.topic.getPublisher().getNickName());
			activity.topicDate.setText(activity.topic.getCreateTime());
			activity.praiseCount.setText(activity.topic.getPraiseCount());
			if (activity.topic.getPictures() != null && activity.topic.getPictures().size() > 0) {
				String url = activity.topic.getPictures().get(0).getName();
				// A picture name without a scheme and host, such as a bare file name, parses to a
				// null host and hides the image view.
				if (Uri.parse(url).getHost() == null) {
					activity.topicImage.setVisibility(View.GONE);
				} else {
					activity.topicImage.setVisibility(View.VISIBLE);
					activity.topicImage.setImageUrl(url, activity.avatarImageLoader);
				}
			} else {
				activity.topicImage.setVisibility(View.GONE);
			}
			activity.topicTitle.setText(activity.topic.getTitle());
			activity.topicContent.setText(Html.fromHtml(activity.topic.getContent()));
			activity.praiseCount.setText(activity.topic.getPraiseCount());
			// praiseState keeps the raw flag. A value of "1" selects the blue count and the
			// praised icon; any other value, null included, selects the gray ones.
			activity.praiseState = activity.topic.getIsHasPraise();
			if ("1".equals(activity.topic.getIsHasPraise())) {
				activity.praiseCount.setTextColor(activity.getResources().getColor(
						R.color.blue));
				activity.praiseIcon
						.setBackgroundResource(R.drawable.shop_circle_message_praised);
			} else {
				activity.praiseCount.setTextColor(activity.getResources().getColor(
						R.color.gray_dark));
				activity.praiseIcon
						.setBackgroundResource(R.drawable.shop_circle_message_praise);
			}

			if ("1".equals(activity.topic.getIsHasCollect())) {
				activity.collectButton
						.setBackgroundResource(R.drawable.shop_circle_message_collected);
			} else {
				activity.collectButton
						.setBackgroundResource(R.drawable.shop_circle_message_collect);
			}
			if(activity.topic.getPictures()!=null){
				if(activity.topic.getPictures().size()>0){
					// This request for the first picture is issued whenever a picture exists,
					// regardless of the host check above. Max width and height of 0 leave the
					// image unscaled, and RGB_565 uses two bytes per pixel. On success
					// TopicImageListener sets the bitmap; on failure TopicImageErrorListener shows
					// the default avatar.
					ImageRequest request = new ImageRequest(
							activity.topic.getPictures().get(0).getName(),
							new TopicImageListener(this), 0, 0,
							Bitmap.Config.RGB_565, new TopicImageErrorListener(this));
					AppUtils.getRequestQueue(activity).add(request);
				}
			}
			activity.listView.setPullLoadEnable(true);
			if(activity.app.getLoginInfo() != null){//用户已登录
				if(activity.topic.getPublisher().getUserNo().equals(activity.app.getLoginInfo().getResult().getUserNo())){//是否是用户自己
					activity.moreMenu.setFilterState(3);//自己
				}else{
					activity.moreMenu.setFilterState(2);//非自己
				}
			}else{
				activity.moreMenu.setFilterState(1);//未登录
			}
		} else if ("1001".equals(result.getErrorCode())) {
			// Hides the same views as TopicHideListener and also turns load-more off.
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.groupEntry.setVisibility(View.GONE);
			activity.inputBar.setVisibility(View.GONE);
			activity.moreButton.setVisibility(View.GONE);
			activity.collectButton.setVisibility(View.GONE);
			activity.listView.setPullLoadEnable(false);
		}  else {
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleTopicResponse((TopicDetailResponse) response);
	}

}
