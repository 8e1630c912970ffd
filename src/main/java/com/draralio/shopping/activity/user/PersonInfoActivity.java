/*
 * Account-info screen that shows the stored login's username, nickname, avatar and gender and lets
 * the user change them. Row clicks open a photo popup, a gender popup or the nickname editor. A
 * gender pick is sent at once through updateGender. Save either asks for an upload token first,
 * when a cropped image is pending, or sends the nickname alone through saveProfile. The listener
 * fields receive the replies, and nickname and gender are set just before their requests go out.
 */
package com.draralio.shopping.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.UptokenInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.ActionListener;
import com.draralio.widget.ActionPopup;
import com.draralio.widget.popup.TripleActionPopup;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.UUID;

import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActvityWithLoadDailog implements OnClickListener,
        ActionListener
{

    protected ApiClient dataManager;

    @InjectView(R.id.head_imageview)
    public ImageView avatarView;

    protected LoginInfo loginInfo;

    /**
     * Set to this in onCreate. The crop calls in onActivityResult pass it as the context, so it
     * must be set before any image result arrives.
     */
    protected Activity activity;

    ActionPopup photoPopup;

    TripleActionPopup genderPopup;

    /**
     * Holds the crop screen's result Intent. While it is non-null, Save requests an upload token
     * instead of saving the nickname straight away.
     */
    Intent cropResult;

    String nickname;

    String gender;

    @InjectView(R.id.username_text)
    TextView nicknameText;

    @InjectView(R.id.name_text)
    private TextView usernameText;

    @InjectView(R.id.gender_text)
    TextView genderText;

    @InjectView(R.id.popup_anchor)
    LinearLayout popupAnchor;

    @InjectView(R.id.root_layout)
    private LinearLayout rootLayout;

    @InjectView(R.id.head_image_layout)
    private LinearLayout avatarRow;

    @InjectView(R.id.new_username)
    private LinearLayout nicknameRow;

    @InjectView(R.id.gender)
    private LinearLayout genderRow;

    private ImageLoader imageLoader;

    com.google.gson.Gson gson;
    
    // 上传文件token
    private Response.Listener<UptokenInfo> uptokenListener = new UptokenListener(this);

    // 返回错误
    private Response.ErrorListener errorListener = new PersonInfoErrorListener(this);
    
    // 保存监听
    private Response.Listener<ErrorInfo> saveListener = new NickNameUpdateListener(this);

    /**
     * Records nickName before sending the request. headPicUrl is null when only the nickname
     * changes, as SaveClickListener calls it.
     */
    final void saveProfile(String userNo, String nickName, String headPicUrl)
    {
        nickname = nickName;
        showLoading();
        JSONObject data = ApiParams.buildUpdateProfileParams(dataManager.buildCommonParams(this),
                userNo, nickName, headPicUrl);
        dataManager.addRequest(data, ErrorInfo.class, saveListener,
                errorListener);
    }

    // 更新性别监听
    private Response.Listener<ErrorInfo> genderListener = new GenderUpdateListener(this);

    /**
     * Sends "0", "1" or "2" for the user number in loginInfo, so loginInfo must be non-null.
     * Failures of all three request kinds go to the same errorListener.
     */
    private void updateGender(String value)
    {
        gender = value;
        showLoading();
        JSONObject data = ApiParams.buildUpdateGenderParams(dataManager.buildCommonParams(this), loginInfo.getResult()
                .getUserNo(), value);
        dataManager.addRequest(data, ErrorInfo.class, genderListener,
                errorListener);
    }

    // 请求上传文件凭证
    final void requestUploadToken()
    {
        showLoading();
        JSONObject data = ApiParams.uploadTokenParams(dataManager.buildCommonParams(this));
        dataManager.addRequest(data, UptokenInfo.class, uptokenListener, errorListener);
    }

    public void setupView()
    {
        setContentView(R.layout.person_info);
        setupNavigationBar(R.id.navi_layout);
        setTitle("账号信息");
    }

    /**
     * Takes the cropped bitmap from the result's "data" extra and uploads its bytes under key with
     * token. HeadPicUploadHandler receives the outcome along with headImageUrl. Without extras,
     * nothing is uploaded.
     */
    public void uploadAvatar(Intent data, String key, String token, String headImageUrl)
    {
        Bundle extras = data.getExtras();
        if (extras != null)
        {
            Bitmap photo = extras.getParcelable("data");
            // The upload service's address is a setting (the code's default is the service's own).
            ServiceAddress up = new ServiceAddress(System.getProperty("shopping.upload.url", "http://upload.qiniu.com"));
            // The same address fills both slots of the Zone.
            UploadManager uploader = new UploadManager(new Configuration.Builder().zone(new Zone(up, up)).build());
            UploadOptions options = null;
            byte[] bytes = AppUtils.bitmapToBytes(photo);
            uploader.put(bytes, key, token, new HeadPicUploadHandler(this, headImageUrl),
                    options);
        }
    }

    /**
     * Fills the views only when loginInfo is present, but binds the row and save listeners either
     * way, so the rows stay clickable without login info.
     */
    public void refreshView()
    {
        if (loginInfo != null)
        {
            String username = loginInfo.getResult().getUserName();
            String nickName = loginInfo.getResult().getNickName();
            String avatar = loginInfo.getResult().getHeadPic();
            String gender = loginInfo.getResult().getGender();

            usernameText.setText(username);

            if (!TextUtils.isEmpty(avatar))
            {
                AppUtils.loadImage(this, avatar, avatarView);
            }

            // An empty nickname falls back to showing the username.
            if (!TextUtils.isEmpty(nickName))
            {
                nicknameText.setText(nickName);
            } else
            {
                nicknameText.setText(username);
            }

            // Gender "1" shows male and "2" female. Anything else, including null or the "0" that
            // updateGender sends, shows the secret label.
            if ("1".equals(gender))
            {
                genderText.setText(getResources().getText(R.string.male));
            } else if ("2".equals(gender))
            {
                genderText.setText(getResources().getText(R.string.female));
            } else
            {
                genderText.setText(getResources().getText(R.string.secret));
            }
        }
        nicknameRow.setOnClickListener(new NicknameClickListener(this));

        avatarRow.setOnClickListener(new AvatarClickListener(this));

        genderRow.setOnClickListener(new GenderClickListener(this));

        bindSaveButton();
    }

    public void bindSaveButton()
    {
        setRightTextButton(new SaveClickListener(this), "保存");
    }

    @Override
    public void onFirstAction()
    {

    }

    @Override
    public void onSecondAction()
    {
        // Request code 1 returns the picked image to onActivityResult, which sends it on to
        // cropping.
        AppUtils.pickImage(PersonInfoActivity.this, 1);
        photoPopup.dismiss();
    }

    @Override
    public void onThirdAction()
    {
        // Request code 2 makes onActivityResult start cropping with a null source, on RESULT_OK
        // only.
        AppUtils.takePhoto(PersonInfoActivity.this, 2);
        photoPopup.dismiss();
    }

    /**
     * Builds an upload key of the form headimage_<userNo>_<random UUID>.jpg. The random UUID keeps
     * repeat uploads by one user from colliding.
     */
    public String generateAvatarName()
    {
        // 头像
        UUID uuid = UUID.randomUUID();
        return "headimage_" + loginInfo.getResult().getUserNo() + "_" + uuid
                + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Codes 1 (picked image) and 2 (photo taken) both lead to a crop request with code 3. Its
        // result is kept in cropResult and previewed in avatarView.
        switch (requestCode)
        {
            // Unlike case 2, this case checks only that data is present, not the result code.
            case 1:
                if (data != null)
                {
                    AppUtils.cropImage(activity, data.getData(), 3);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK)
                {
                    AppUtils.cropImage(activity, null, 3);
                }
                break;
            case 3:
                // 头像裁剪完成
                if (data != null)
                {
                    cropResult = data;
                    AppUtils.showCroppedImage(data, avatarView);
                }
                break;
        }

        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                default:
                    break;
            }
        }
        // 更新昵称
        if (resultCode == 101)
        {
            Bundle b = data.getExtras();
            if (b != null)
            {
                nicknameText.setText((String) b.get("name"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the gender popup's radio clicks, registered in onCreate. Secret sends "0", male "1"
     * and female "2", and each pick also closes the popup.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.secret_radio:
                updateGender("0");
                genderPopup.dismiss();
                break;
            case R.id.male_radio:
                updateGender("1");
                genderPopup.dismiss();
                break;
            case R.id.female_radio:
                updateGender("2");
                genderPopup.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        setupView();
        setLeftIconButton(null);
        dataManager = ApiClient.getInstance(this);
        gson = new com.google.gson.Gson();
        imageLoader = dataManager.getImageLoader();
        initApplication();
        // loginInfo is read once per creation. refreshView, saveProfile's callers, updateGender
        // and generateAvatarName all depend on it.
        loginInfo = application.getLoginInfo();
        setPageName("personInfo");
        // 照片选择popup
        photoPopup = new ActionPopup(this, this, rootLayout);
        genderPopup = new TripleActionPopup(this, rootLayout);
        genderPopup.setClickListener(this);
        initCache();
        // Runs after loginInfo and both popups are set, since the views it fills and the listeners
        // it binds use them.
        refreshView();
    }
}
