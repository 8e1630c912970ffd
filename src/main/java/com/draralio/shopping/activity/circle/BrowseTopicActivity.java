/*
 * Shows one topic with its paged list of replies, and lets the user reply, praise, collect,
 * report, delete and share it on WeChat. Intent extras supply the topic, its id and its group;
 * onStart requests the topic detail, and loadReplies requests pages of replies. Every server
 * action builds a JSON body from the client's common params with command "topic" and its own
 * requestType, and queues it with a listener object that takes the response. Nearly every button,
 * whether in the header or in any popup, leads to the single onClick switch. Shared fields
 * (topicId, replyId, selectedReply, replyMode, pageIndex) carry state between those handlers.
 */
package com.draralio.shopping.activity.circle;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.adapter.ReplyActionListener;
import com.draralio.shopping.adapter.TopicReplyAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.pay.WechatPayHelper;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.TopicList.Topic;
import com.draralio.shopping.type.TopicReplyInfo;
import com.draralio.shopping.type.TopicReplyListInfo;
import com.draralio.shopping.type.UserGroupInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapLruCache;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.RoundImageView;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;
import com.draralio.widget.popup.ChoiceListener;
import com.draralio.widget.popup.ChoicePopup;
import com.draralio.widget.popup.FloorFilterPopup;
import com.draralio.widget.popup.LikeTogglePopup;
import com.draralio.widget.popup.SecondaryActionPopup;
import com.draralio.widget.popup.SimpleActionPopup;
import com.draralio.widget.popup.ToggleActionPopup;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

public class BrowseTopicActivity extends BaseActvityWithLoadDailog implements View.OnClickListener, View.OnTouchListener,
        ReplyActionListener, ChoiceListener, XListViewListener {

    /**
     * WeChat API handle made in onCreate from the pay helper's app id; both share methods send
     * through it.
     */
    private IWXAPI wxApi;

    @InjectView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Client that builds the common request params and queues API requests; onStart fetches it
     * again.
     */
    private ApiClient requester;
    private RequestQueue requestQueue;
    InputMethodManager inputMethodManager;


    @InjectView(R.id.bottom_bar)
    private LinearLayout bottomBar;
    @InjectView(R.id.action_bar)
    private LinearLayout actionBar;

    @InjectView(R.id.reply_edit)
    EditText replyEdit;
    @InjectView(R.id.input_bar)
    LinearLayout inputBar;

    @InjectView(R.id.reply_list)
    XListView listView;
    @InjectView(R.id.send_button)
    private Button sendButton;

    /**
     * Id of the shown topic. Whenever topic is non-null, the request builders reset it from
     * topic.getId() before using it, so the extra only matters when no topic object came in.
     */
    private String topicId;
    /**
     * When true, the reply list request adds replyUserNo, the topic publisher's user number. The
     * filter action sets it from the more menu's toggle.
     */
    private boolean filterByUser = false;
    /**
     * Reply last picked with onItemClick. The report, delete, praise and comment actions of the
     * reply menu read it, so they need an item click to have happened first.
     */
    private TopicReplyInfo selectedReply;
    /**
     * Adapter position of the last reply touched; reply_content_action passes it back into
     * onCommentClick.
     */
    int selectedPosition;

    private ToggleActionPopup imageMenu;
    ChoicePopup reportMenu;
    SecondaryActionPopup topicMenu;
    FloorFilterPopup moreMenu;
    private SimpleActionPopup shareMenu;
    private LikeTogglePopup replyMenu;

    TopicReplyAdapter replyAdapter;

    Topic topic;
    UserGroupInfo groupInfo;

    /**
     * Page of replies to ask for. onLoadMore raises it before loading, and the filter action sets
     * it to 1, so after a filter the next load-more asks for page 2.
     */
    int pageIndex = 0;
    /**
     * Chooses where a report goes: 1 sends it to reportTopic and any other value to reportReply.
     * onItemClick sets it to 2, and it is also handed to reportMenu.setChoice.
     */
    int replyMode = 0;
    /**
     * Target of the next reply or reply praise; sendReply documents what an empty value means.
     */
    String replyId = "";

    private View headerView;
    TextView topicTitle;
    TextView topicContent;
    ImageView publisherAvatar;
    TextView publisherName;
    TextView topicDate;
    NetworkImageView topicImage;
    private LinearLayout praiseLayout;
    ImageView praiseIcon;
    TextView praiseCount;

    ImageView moreButton;
    ImageView collectButton;

    TextView groupNameView;
    RoundImageView groupLogo;

    /**
     * Praise state sent last. togglePraise flips "0" to "1" and any other value, null included, to
     * "0". So a null state first sends "0", then "1".
     */
    String praiseState;

    MiaiApplication app;
    private ImageLoader imageLoader;
    ImageLoader avatarImageLoader;

    @InjectView(R.id.reply_panel)
    private LinearLayout replyPanel;
    @InjectView(R.id.replier_head)
    RoundImageView replierHead;
    @InjectView(R.id.replier_name)
    private TextView replierName;

    @Inject
    private ToastManager mToast;

    LinearLayout groupEntry;

    @InjectView(R.id.topic_preview)
    private LinearLayout previewLayout;
    @InjectView(R.id.preview_image)
    NetworkImageView previewImage;

    /**
     * Response listeners, one per request kind, each built around this activity. Each request
     * method passes its own listener together with the shared errorListener.
     */
    private Response.Listener<ErrorInfo> praiseReplyListener = new PraiseReplyResponseListener(this);

    private Response.Listener<ErrorInfo> deleteTopicListener = new TopicHideListener(this);

    private Response.Listener<ErrorInfo> deleteReplyListener = new DeleteReplyListener(this);
    private Response.Listener<ErrorInfo> reportListener = new ReportResponseListener(this);

    Response.Listener<ErrorInfo> replyListener = new ReplyResponseListener(this);
    Response.Listener<ErrorInfo> collectListener = new CollectResponseListener(this);
    Response.Listener<ErrorInfo> praiseListener = new BrowseTopicLikeResponseListener(this);

    /**
     * Receives each page that loadReplies requests, including pages fetched by load-more and by
     * the filter action.
     */
    Response.Listener<TopicReplyListInfo> replyListListener = new BrowseTopicReplyResponseListener(this);
    private Response.ErrorListener errorListener = new BrowseTopicErrorListener(this);
    /**
     * Receives the detail response requested in onStart.
     */
    private Response.Listener<TopicDetailResponse> detailListener = new TopicDetailListener(this);

    /**
     * Deletes the reply whose id is passed in; only the id and userNo go in the body. It has no
     * login check of its own, so app.getLoginInfo() must be non-null when it is called.
     */
    private void deleteReply(String replyId) {
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "deleteReply");
            if (topic != null) {
                topicId = topic.getId();
            }
            body.put("id", replyId);
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            requester.addRequest(body, ErrorInfo.class, deleteReplyListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a report on selectedReply with the type code chosen in the report menu. The menu is
     * dismissed first, even if building the body fails.
     */
    private void reportReply(String type) {
        reportMenu.dismiss();
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "reportReply");
            body.put("id", selectedReply.getId());
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            body.put("type", type);
            requester.addRequest(body, ErrorInfo.class, reportListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same body shape as reportReply, but keyed by topicId with requestType "report".
     */
    private void reportTopic(String type) {
        // The menu closes before the login check, so a user without login info still sees it go
        // away on the way to LoginActivity.
        reportMenu.dismiss();
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "report");
            if (topic != null) {
                topicId = topic.getId();
            }
            body.put("topicId", topicId);
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            body.put("type", type);
            requester.addRequest(body, ErrorInfo.class, reportListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads topic, groupInfo and topicId from the extras. Without extras, the fields keep their
     * values, which onNewIntent relies on when it reuses the activity.
     */
    private void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topic = (Topic) bundle.get("topic");
            groupInfo = (UserGroupInfo) bundle.get("groupInfo");
            if (topic != null)
                topicId = topic.getId();
            // Runs even when a topic was passed, so topicId ends up as the "topicId" extra, or
            // null when that extra is missing. The request builders later take the id from topic
            // whenever topic is set.
            topicId = (String) bundle.get("topicId");
        }
    }

    /**
     * Wires the group entry, a fresh reply adapter and the list. Pull-to-refresh and
     * pull-to-load-more both start disabled. onCreate and onNewIntent both call it, and each call
     * adds a new header.
     */
    private void initViews() {
        groupNameView = (TextView) findViewById(R.id.group_name);
        groupLogo = (RoundImageView) findViewById(R.id.author_avatar);
        groupEntry = (LinearLayout) findViewById(R.id.group_entry);
        groupEntry.setOnClickListener(this);
        replyAdapter = new TopicReplyAdapter(this);
        replyAdapter.setListener(this);
        listView.setPullLoadEnable(false);
        listView.setHeaderTimeEnable(false);
        listView.setPullRefreshEnable(false);

        // Static flag on XListView, so it applies to every XListView, not only this one.
        XListView.useCustomHeader = true;
        // The header goes in before setAdapter, so the topic header sits above the replies at list
        // position 0.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(replyAdapter);
        listView.setOnTouchListener(this);
        listView.setXListViewListener(this);
        sendButton.setOnClickListener(this);
    }

    /**
     * Inflates the topic header, keeps its views in fields, and sends their clicks to onClick.
     * headerView is kept so onNewIntent can remove it later.
     */
    private View createHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.fragment_browse_topic_header, null);
        topicTitle = (TextView) headerView.findViewById(R.id.topic_title);
        topicContent = (TextView) headerView.findViewById(R.id.topic_content);
        publisherAvatar = (ImageView) headerView.findViewById(R.id.publisher_avatar);
        publisherName = (TextView) headerView.findViewById(R.id.publisher_name);
        topicDate = (TextView) headerView.findViewById(R.id.topic_date);
        topicImage = (NetworkImageView) headerView.findViewById(R.id.topic_image);
        praiseLayout = (LinearLayout) headerView.findViewById(R.id.praise_layout);
        praiseIcon = (ImageView) headerView.findViewById(R.id.praise_count_icon);
        praiseCount = (TextView) headerView.findViewById(R.id.praise_count);

        topicImage.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        praiseCount.setOnClickListener(this);
        praiseIcon.setOnClickListener(this);

        // previewImage and previewLayout are injected views in the activity layout, not the
        // header; they are wired here so one tap on the preview closes it.
        previewImage.setOnClickListener(this);
        previewLayout.setOnClickListener(this);

        return headerView;
    }

    /**
     * Queues the reply list request for the current pageIndex and filter.
     */
    final void loadReplies() {
        requester.addRequest(buildReplyListRequest(), TopicReplyListInfo.class,
                replyListListener, errorListener);
    }

    /**
     * Sends the flipped praise state for the topic. praiseState changes before the request is
     * sent, so the field already holds the new value while the request is in flight.
     */
    private void togglePraise() {
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "praise");
            if (topic != null) {
                topicId = topic.getId();
            }
            body.put("id", topicId);
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            // Example: praiseState "0" becomes "1", and "1" is sent. Any other value becomes "0".
            if ("0".equals(praiseState)) {
                praiseState = "1";
            } else {
                praiseState = "0";
            }
            body.put("state", praiseState);
            requester.addRequest(body, ErrorInfo.class, praiseListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the topic's collect flag both locally and on the server. It reads
     * topic.getIsHasCollect(), so it needs a topic object, not only a topicId.
     */
    final void toggleCollect() {
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "collect");
            if (topic != null) {
                topicId = topic.getId();
            }
            body.put("id", topicId);
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            // A flag of "1" sends state 0 and stores "0"; anything else sends 1 and stores "1".
            // The local flag changes before the server answers.
            if ("1".equals(topic.getIsHasCollect())) {
                body.put("state", 0);
                topic.setIsHasCollect("0");
            } else {
                body.put("state", 1);
                topic.setIsHasCollect("1");
            }
            requester.addRequest(body, ErrorInfo.class, collectListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * replyId is the reply being answered. It is set by onCommentClick and the reply_content
     * action, and cleared to "" when the input bar is brought back without the reply panel, so an
     * empty id means a reply to the topic itself.
     */
    private void sendReply() {
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "reply");
            body.put("id", replyId);

            if (topic != null) {
                topicId = topic.getId();
            }
            body.put("topicId", topicId);
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            // Content is trimmed. An edit holding only spaces therefore sends an empty string.
            body.put("content", replyEdit.getText().toString().trim());
            requester.addRequest(body, ErrorInfo.class, replyListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Praises the reply whose id is in replyId. Unlike togglePraise, it sends no state, so each
     * call sends the same request.
     */
    private void praiseReply() {
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "praiseReply");
            body.put("id", replyId);
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            requester.addRequest(body, ErrorInfo.class, praiseReplyListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the body for one page of replies, ten per page, for the current topicId and
     * pageIndex.
     */
    private JSONObject buildReplyListRequest() {
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "replyList");
            // userNo is added only when logged in, so the list also loads for a guest.
            if (app.getLoginInfo() != null && app.getLoginInfo().getResult() != null) {
                body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            }

            if (topic != null) {
                topicId = topic.getId();
                // The publisher filter needs the topic object; with only a topicId the list stays
                // unfiltered.
                if (filterByUser) {
                    body.put("replyUserNo", topic.getPublisher().getUserNo());
                }
            }
            body.put("topicId", topicId);
            body.put("pageIndex", pageIndex);
            body.put("maxResult", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Opens the reply menu for a tapped reply after a login check, hides the keyboard, and sets
     * replyMode to 2 so any report goes to reportReply.
     */
    @Override
    public void onItemClick(TopicReplyInfo reply, int position) {
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        selectedReply = reply;
        selectedPosition = position;
        replyMenu.show(actionBar);
        replyMode = 2;
        reportMenu.setChoice(replyMode);
        replyMenu.setLikeState(reply.getIsHasPraise());
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
        }
        // The secondary action in the reply menu shows only when the reply's author has the
        // logged-in user's number.
        if (app != null && reply.getReplyer().getUserNo().equals(app.getLoginInfo().getResult().getUserNo())) {
            replyMenu.setSecondaryVisibility(View.VISIBLE);
        } else {
            replyMenu.setSecondaryVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Advances pageIndex before the request. Example: from page 1, the request asks for page 2.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadReplies();
    }

    /**
     * Records the tapped reply and praises it. replyId is replaced before the login check, so it
     * keeps this reply's id even when the user goes to login.
     */
    @Override
    public void onPraiseClick(int position) {
        selectedPosition = position;
        replyId = replyAdapter.getReply(position).getId();
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        praiseReply();
    }

    /**
     * Ignores both arguments. It inflates a two-button layout, sends its clicks to the more-menu
     * and collect listeners, and places it on the right of the navigation bar when that bar
     * exists.
     */
    @Override
    protected void setRightTextButton(View.OnClickListener listener, String text) {
        LinearLayout buttonLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.button_layout, null);
        moreButton = (ImageView) buttonLayout.findViewById(R.id.photo_button);
        collectButton = (ImageView) buttonLayout.findViewById(R.id.camera_button);
        moreButton.setOnClickListener(new MoreMenuClickListener(this));
        collectButton.setOnClickListener(new CollectClickListener(this));
        if (navigationBar != null) {
            navigationBar.setRightView(buttonLayout);
        }
    }

    /**
     * Starts a reply to the reply at position: it slides the input bar back into view, shows the
     * reply panel with the replier's name and avatar, and focuses the edit box with the keyboard.
     */
    @Override
    public void onCommentClick(int position) {
        selectedPosition = position;
        replyId = replyAdapter.getReply(position).getId();
        ObjectAnimator.ofFloat(inputBar,
                "translationY",
                inputBar.getTranslationY(),
                0).start();
        inputBar.setTranslationY(0);
        replyPanel.setVisibility(View.VISIBLE);

        // Radius 90, half of 180.
        replierHead.setBorderRadius(180/2);

        // Volley treats a max width and height of 0 as no resizing. RGB_565 stores two bytes per
        // pixel, with no alpha.
        ImageRequest request = new ImageRequest(
                replyAdapter.getReply(position).getReplyer().getHeadPic(),
                new BrowseTopicAvatarResponseListener(this),
                0,
                0,
                Bitmap.Config.RGB_565,
                new BrowseTopicAvatarErrorListener(this)
        );
        AppUtils.getRequestQueue(this).add(request);

        replierName.setText(replyAdapter.getReply(position).getReplyer().getNickName());

        replyEdit.requestFocus();
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which the handlers here
        // do with hideSoftInputFromWindow.
        inputMethodManager.showSoftInput(replyEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * First choice of the choice listener: hides the keyboard and toggles the more menu, anchored
     * at the group entry.
     */
    @Override
    public void onFirstChoice() {
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
        }
        moreMenu.toggle(groupEntry);
    }

    /**
     * Second choice: reopens the reply menu for selectedReply, so it needs an earlier item click.
     */
    @Override
    public void onSecondChoice() {
        replyMenu.show(actionBar);
        reportMenu.setChoice(replyMode);
        replyMenu.setLikeState(selectedReply.getIsHasPraise());
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server to delete the topic, after a login check.
     */
    private void deleteTopic() {
        if (app == null || app.getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        JSONObject body = requester.buildCommonParams(this);
        try {
            body.put("command", "topic");
            body.put("requestType", "delete");
            if (topic != null) {
                topicId = topic.getId();
            }
            body.put("id", topicId);
            body.put("userNo", app.getLoginInfo().getResult().getUserNo());
            requester.addRequest(body, ErrorInfo.class, deleteTopicListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Y of the last ACTION_DOWN on the list; onTouch measures each move against it.
     */
    private float touchStartY;

    /**
     * The single click handler for the header, the send button and every popup. Each click first
     * hides the keyboard, then the view id picks the action.
     */
    @Override
    public void onClick(View v) {
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
        }
        Intent intent;
        switch (v.getId()) {
            // CLEAR_TOP returns to an existing SingleGroupActivity in the task instead of stacking
            // a new one.
            case R.id.group_entry:
                intent = new Intent(this, SingleGroupActivity.class);
                intent.putExtra("groupInfo", groupInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.send_button:
                sendReply();
                break;
            case R.id.add_picture_button:
                imageMenu.show(actionBar);
                break;
            // Moves from the reply and more menus to the report menu; whatever it picks comes back
            // through the three report cases below.
            case R.id.sms_action:
                replyMenu.dismiss();
                moreMenu.dismiss();
                reportMenu.show(actionBar);
                break;
            case R.id.delete_image_action:
                moreMenu.dismiss();
                shareMenu.show(actionBar);
                break;
            case R.id.edit_topic_action:
                intent = new Intent(this, EditTopicActivity.class);
                intent.putExtra("groupInfo", groupInfo);
                if (topic != null) {
                    topicId = topic.getId();
                }
                intent.putExtra("topicId", topicId);
                startActivity(intent);
                moreMenu.dismiss();
                break;
            case R.id.set_portrait_action:
                topicMenu.show(actionBar);
                moreMenu.dismiss();
                break;
            case R.id.delete_topic_action:
                topicMenu.dismiss();
                deleteTopic();
                break;
            // The three report actions send type codes "1", "2" and "3". replyMode decides whether
            // the topic or selectedReply is reported.
            case R.id.as_collection_action:
                if (replyMode == 1) {
                    reportTopic("1");
                } else {
                    reportReply("1");
                }
                break;
            case R.id.as_copy_action:
                if (replyMode == 1) {
                    reportTopic("2");
                } else {
                    reportReply("2");
                }
                break;
            case R.id.comment_action:
                if (replyMode == 1) {
                    reportTopic("3");
                } else {
                    reportReply("3");
                }
                break;
            // Image pickers start with request codes 1 and 2. onActivityResult only passes results
            // on to the superclass.
            case R.id.choose_picture_action:
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                imageMenu.dismiss();
                break;
            case R.id.take_photo_action:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 2);
                imageMenu.dismiss();
                break;
            // Deletes selectedReply; concatenating with "" turns its id into a String.
            case R.id.photo_action:
                replyMenu.dismiss();
                deleteReply(selectedReply.getId() + "");
                break;
            // Praises selectedReply by copying its id into replyId first.
            case R.id.author_name_action:
                replyId = selectedReply.getId();
                replyMenu.dismiss();
                praiseReply();
                break;
            case R.id.reply_content_action:
                replyId = selectedReply.getId();
                replyMenu.dismiss();
                onCommentClick(selectedPosition);
                break;
            case R.id.share_to_session_button:
                shareToSession();
                break;
            case R.id.share_to_timeline_button:
                shareToTimeline();
                break;
            // Flips the publisher filter and reloads from page 1.
            case R.id.filter_action:
                filterByUser = moreMenu.toggleShowAll();
                pageIndex = 1;
                loadReplies();
                moreMenu.dismiss();
                break;
            case R.id.praise_count:
            case R.id.praise_count_icon:
            case R.id.praise_layout:
                togglePraise();
                break;
            // Shows the preview overlay and loads the topic's first picture into it. This needs a
            // non-null topic with at least one picture.
            case R.id.topic_image:
                previewLayout.setVisibility(View.VISIBLE);
                ImageRequest request = new ImageRequest(
                        topic.getPictures().get(0).getName(),
                        new BrowseTopicPreviewResponseListener(this),
                        0,
                        0,
                        Bitmap.Config.RGB_565,
                        new BrowseTopicPreviewErrorListener(this)
                );
                requestQueue.add(request);
                break;
            case R.id.topic_preview:
            case R.id.preview_image:
                previewLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shares the topic's title and content as a web page to the WeChat timeline. It needs a
     * non-null topic. Apart from the scene, it matches shareToSession.
     */
    private void shareToTimeline() {
        //创建一个WXWebPageObject对象，用于封装要发送的Url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "http://www.shop.example/"; //分享到微信之后，点击内容跳转的网址

        //用WXWebPageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = topic.getTitle(); //标题
        msg.description = topic.getContent(); //描述

        // The thumbnail is the app's launcher icon. PNG is lossless, so the quality value of 100
        // has no effect.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray(); //设置缩略图

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(UUID.randomUUID()); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;//SendMessageToWX.Req.WXSceneSession聊天场景，WXSceneTimeline朋友圈场景

        //调用api接口发送数据到微信
        wxApi.sendReq(req);
        shareMenu.dismiss();
    }

    /**
     * Same message as shareToTimeline, but sent to the WeChat chat (session) scene.
     */
    private void shareToSession() {
        //创建一个WXWebPageObject对象，用于封装要发送的Url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "http://www.shop.example/"; //分享到微信之后，点击内容跳转的网址

        //用WXWebPageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = topic.getTitle(); //标题
        msg.description = topic.getContent(); //描述

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray(); //设置缩略图

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(UUID.randomUUID()); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//SendMessageToWX.Req.WXSceneSession聊天场景，WXSceneTimeline朋友圈场景

        //调用api接口发送数据到微信
        wxApi.sendReq(req);
        shareMenu.dismiss();
    }

    /**
     * Setup order matters. setContentView comes first so the injected views exist. Extras load
     * before initViews builds the list. The popups are made after that, and each registers this
     * activity as its click listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_browse_topic);
        setupNavigationBar(R.id.browse_topic_title_bar);
        // avatarImageLoader, imageLoader and the preview request in onClick all use the app's
        // shared queue.
        requestQueue = AppUtils.getRequestQueue(this);
        // Both image loaders keep their own BitmapLruCache over the same queue.
        avatarImageLoader = new ImageLoader(requestQueue,new BitmapLruCache());

        wxApi = WXAPIFactory.createWXAPI(this, WechatPayHelper.appId);

        app = (MiaiApplication) getApplication();
        requester = ApiClient.getInstance(this);
        requestQueue = AppUtils.getRequestQueue(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());

        moreMenu = new FloorFilterPopup(this);
        moreMenu.setFilterClickListener(this);

        setTitle("");

        // Fills topic, groupInfo and topicId before onStart uses topicId for the detail request.
        loadIntentExtras();

        initViews();

        // All four popups and the topic menu are created with bottomBar; they are later shown at
        // actionBar.
        imageMenu = new ToggleActionPopup(this, bottomBar);
        shareMenu = new SimpleActionPopup(this, bottomBar);
        reportMenu = new ChoicePopup(this, bottomBar);
        replyMenu = new LikeTogglePopup(this, bottomBar);
        // Called with dummy arguments only to build the more and collect buttons.
        setRightTextButton(null, "");
        setLeftIconButton(new BrowseTopicBackClickListener(this));
        imageMenu.setClickListener(this);
        shareMenu.setClickListener(this);
        reportMenu.setClickListener(this);
        reportMenu.setChoiceListener(this);
        replyMenu.setClickListener(this);

        topicMenu = new SecondaryActionPopup(this, bottomBar);
        topicMenu.setClickListener(this);
    }

    /**
     * Cancels the adapter's pending requests, then drops the adapter and list references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        replyAdapter.cancelRequests();
        replyAdapter = null;
        listView = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Set first so loadIntentExtras reads the new extras; the old topic's header goes before
        // initViews adds the new one.
        setIntent(intent);
        loadIntentExtras();
        listView.removeHeaderView(headerView);
        initViews();
    }

    /**
     * Requests the topic detail on every start, so coming back from another screen, such as the
     * edit screen, fetches the detail again. userNo stays empty for a guest.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requester = ApiClient.getInstance(this);

        String userNo = "";
        if (app.getLoginInfo() != null && app.getLoginInfo().getResult() != null) {
            userNo = app.getLoginInfo().getResult().getUserNo();
        }
        if (topic != null) {
            topicId = topic.getId();
        }

        // ApiParams fills in the detail fields on top of the common params.
        JSONObject body = ApiParams.topicDetailParams(requester.buildCommonParams(this),
                userNo, topicId);
        requester.addRequest(body, TopicDetailResponse.class, detailListener, errorListener);
    }

    /**
     * Hides or shows the group entry and the input bar by the direction of a drag. It returns
     * false so the list still scrolls.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float touchMoveY = event.getY();
                // Positive when the finger moves up. Example: down at 500 and move to 480 gives
                // 20.
                float touchSlide = touchStartY - touchMoveY;
                // Only drags no longer than the entry's height count. Example: with a 120 px
                // entry, a slide of 200 leaves it unchanged.
                if(Math.abs(touchSlide)<=groupEntry.getHeight()){
                    if (touchSlide > 0) {
                        ObjectAnimator.ofFloat(groupEntry,
                                "translationY",
                                groupEntry.getTranslationY(),
                                -groupEntry.getHeight()).start();
                        groupEntry.setTranslationY(-groupEntry.getHeight());
                        // The top padding drops to 0 while the entry is hidden and returns to the
                        // entry's height when it comes back, so the first row is not hidden under
                        // it.
                        listView.setPadding(listView.getPaddingLeft(),
                                0,
                                listView.getPaddingRight(),
                                listView.getPaddingBottom());
                    } else {
                        ObjectAnimator.ofFloat(groupEntry, "translationY", groupEntry.getTranslationY(), 0).start();
                        groupEntry.setTranslationY(0);
                        // The padding comes back only while the header view has no translation.
                        if (headerView.getTranslationY() == 0) {
                            listView.setPadding(listView.getPaddingLeft(),
                                    groupEntry.getHeight(),
                                    listView.getPaddingRight(),
                                    listView.getPaddingBottom());
                        }
                    }
                }
                // The input bar moves the other way: a drag up slides it down by its own height,
                // out of view, and a drag down brings it back.
                if(Math.abs(touchSlide)<=inputBar.getHeight()){
                    if (touchSlide > 0) {
                        ObjectAnimator.ofFloat(inputBar, "translationY", inputBar.getTranslationY(), inputBar.getHeight()).start();
                        inputBar.setTranslationY(inputBar.getHeight());
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
                        }
                        // Hiding the bar also closes the keyboard and the reply panel.
                        replyPanel.setVisibility(View.GONE);
                    } else {
                        ObjectAnimator.ofFloat(inputBar,
                                "translationY",
                                inputBar.getTranslationY(),
                                0).start();
                        inputBar.setTranslationY(0);
                        // Bringing the bar back without the reply panel resets replyId, so the next
                        // send answers the topic rather than the reply chosen earlier.
                        if (replyPanel.getVisibility() != View.VISIBLE) {
                            replyId = "";
                        }
                    }
                }
                break;
        }
        // The event is never consumed, so the XListView still handles it.
        return false;
    }

}
