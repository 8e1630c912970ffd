/*
 * Lets the user write a topic with a title, content and an optional picture. It either publishes a
 * new topic in a group ("publish", using the "groupId" extra) or edits an existing one ("update",
 * using the "topicId" extra, whose details are requested first). The picture comes from the camera
 * or the gallery through onActivityResult and is shown as pictureView's background. Comparing that
 * background's constant state with defaultPicture is how the code tells whether a picture is set.
 * buildTopicJson reads pictureKey, so when a picture is chosen, the token request and
 * uploadPicture have to finish before the topic request is built. Pressing back with unsaved input
 * shows exitDialog instead of finishing.
 */
package com.draralio.shopping.activity.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.UptokenInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapUtils;
import com.draralio.shopping.utils.KeyboardUtils;
import com.draralio.widget.popup.BasicActionPopup;
import com.draralio.widget.popup.ToggleActionPopup;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * 编辑话题
 */
public class EditTopicActivity extends BaseActvityWithLoadDailog
                               implements View.OnClickListener {

    /** 类型， 发表 or 修改 */
    private String    requestType;
    /**
     * Holds the topic id in update mode and the group id in publish mode, and is sent as "id" in
     * both.
     */
    private String    targetId;

    /** 话题内容 */
    @InjectView(R.id.inputTitle)
    EditText                     titleInput;
    @InjectView(R.id.inputContent)
    EditText                     contentInput;
    @InjectView(R.id.picture)
    ImageView                    pictureView;
    @InjectView(R.id.picture2)
    LinearLayout                 pictureLayout;
    /**
     * Must be set whenever pictureFileName is set and a picture is shown, because its width and height
     * go into the request.
     */
    Bitmap                       pictureBitmap;
    /**
     * The reference drawable for "no picture". It is set in onCreate before any click or result
     * can compare against it.
     */
    private Drawable             defaultPicture;
    @InjectView(R.id.editLayout)
    private LinearLayout         parentLayout;
    /**
     * Non-null means a picture has been chosen. The camera gives it a time-based name, the gallery
     * gives the file's own name, and the reset action clears it.
     */
    String                       pictureFileName;
    /** Key of the uploaded picture, set once the upload is done; sent as the picture's name. */
    String                       pictureKey;

    protected MiaiApplication    app;
    private com.google.gson.Gson gson;

    ApiClient           requester;
    private Response.Listener<TopicDetailResponse> topicDetailListener  = new EditTopicLoadResponseListener(this);
    Response.Listener<ErrorInfo> publishListener      = new EditTopicSubmitResponseListener(this);
    private Response.Listener<UptokenInfo>       uptokenListener      = new EditTopicUptokenResponseListener(this);
    /**
     * Error listener for the detail load and the upload-token request.
     */
    Response.ErrorListener       errorListener        = new EditTopicSubmitErrorListener(this);

    /**
     * This activity is set as the click listener of both popups, so their actions arrive in
     * onClick.
     */
    ToggleActionPopup            pictureMenu;
    BasicActionPopup             exitDialog;
    LinearLayout                 rightButtonLayout;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requester = ApiClient.getInstance(this);
        app = (MiaiApplication) getApplication();

        setContentView(R.layout.activity_edit_topic);
        setupNavigationBar(R.id.edit_topic_header);
        setTitle("发表话题");

        // In update mode this queues the detail request and shows loading. With no extras at all,
        // requestType and targetId stay null.
        loadIntentExtras();

        pictureMenu = new ToggleActionPopup(this, parentLayout);
        exitDialog = new BasicActionPopup(this, parentLayout);


        // The override below assigns rightButtonLayout, so this call has to come before the layout
        // is disabled a few lines down.
        setRightTextButton(new EditTopicPublishClickListener(this), "发布");
        // Publishing starts disabled and greyed out; the only thing attached here that reacts to
        // typing is the watcher on the title.
        rightTextView.setEnabled(false);
        rightTextView.setTextColor(getResources().getColor(R.color.black_light));
        rightButtonLayout.setEnabled(false);
        titleInput.addTextChangedListener(new EditTopicTextWatcher(this));
        setLeftIconButton(new EditTopicBackClickListener(this));


        gson = new com.google.gson.Gson();
        // A new instance has no defaultPicture yet, so this runs on every onCreate and shows the
        // default picture.
        if (defaultPicture == null) {
            defaultPicture = getResources().getDrawable(R.drawable.default_pic);
            pictureView.setBackground(defaultPicture);
        }

        pictureMenu.setClickListener(this);
        exitDialog.setClickListener(this);
        pictureView.setOnClickListener(this);
    }

    private void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String topicId = (String) extras.get("topicId");
            if (topicId != null) {
                targetId = topicId;
                requestType = "update";

                // Falls back to an empty user number when the login info or its result is missing;
                // the other requests in this class read the user number without that check.
                String userNo = "";
                if (app.getLoginInfo() != null &&
                    app.getLoginInfo().getResult() != null)
                {
                    userNo = app.getLoginInfo().getResult().getUserNo();
                }

                JSONObject params = requester.buildCommonParams(this);
                params = ApiParams.topicDetailParams(params, userNo, targetId);
                requester.addRequest(params, TopicDetailResponse.class, topicDetailListener, errorListener);

                // Loading is shown after the detail request has been queued.
                showLoading();
            }
            else {
                // Any extras without "topicId" mean publish mode, and targetId is null if
                // "groupId" is also missing.
                requestType = "publish";
                targetId = (String) extras.get("groupId");
            }
        }
    }

    /**
     * The picture goes out as "key,width,height" with the uploaded key, e.g. "a.jpg,480,640", and
     * only when a picture is chosen and the view does not show the default.
     */
    final JSONObject buildTopicJson() {
        // create request
        JSONObject params = requester.buildCommonParams(this);
        // A JSONException is only logged, and the partly filled params are still returned.
        try {
            params.put("command", "topic");
            params.put("requestType", requestType);
            params.put("id", targetId);
            params.put("userNo", app.getLoginInfo().getResult().getUserNo());
            params.put("title", titleInput.getText().toString());
            params.put("content", contentInput.getText().toString());
            // A picture counts only while the view's background is a drawable other than the
            // default. When it counts, pictureBitmap must be non-null, because its size is read.
            if (pictureFileName != null) {
                Drawable background = pictureView.getBackground();
                if (background.getConstantState().equals(defaultPicture.getConstantState()) == false) {
                    params.put("picture", pictureKey + "," + pictureBitmap.getWidth() + "," + pictureBitmap.getHeight());
                    // The log line lists height before width, the reverse of the order used in the
                    // request value.
                    Log.d("jdoe", "picture:" + pictureFileName + "," + pictureBitmap.getHeight() + "," + pictureBitmap.getWidth());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Loading is shown first; the token reply goes to uptokenListener and failures go to
     * errorListener.
     */
    final void requestUploadToken() {
        showLoading();

        // create request
        JSONObject params = requester.buildCommonParams(this);
        params = ApiParams.uploadTokenParams(params);

        // send request
        requester.addRequest(params, UptokenInfo.class, uptokenListener, errorListener);
    }

    public void uploadPicture(Bitmap bitmap, String key, String uptoken) {
        // create request; the upload service's address is a setting (the default is the service's own)
        ServiceAddress address = new ServiceAddress(System.getProperty("shopping.upload.url", "http://upload.qiniu.com"));
        // The same address fills both slots of the zone.
        UploadManager uploadManager = new UploadManager(new Configuration.Builder().zone(new Zone(address, address)).build());
        // Uploads the bitmap's bytes under the given key with the token. The result goes to
        // EditTopicUploadCompletionHandler, and the trailing null means no extra upload options.
        uploadManager.put(AppUtils.bitmapToBytes(bitmap), key, uptoken,
                new EditTopicUploadCompletionHandler(this), null);
    }

    /**
     * Keeps the built layout in rightButtonLayout so onCreate can disable it; the listener is
     * wrapped in EditTopicHideKeyboardClickListener, and the view is attached only when a navigation bar
     * exists.
     */
    @Override
    protected void setRightTextButton(View.OnClickListener listener, String text) {
        // Inflated without a parent, then attached to the navigation bar below when one exists.
        rightButtonLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.button_action, null);
        rightTextView = (TextView)rightButtonLayout.findViewById(R.id.btnText);
        rightTextView.setText(text);
        rightButtonLayout.setOnClickListener(new EditTopicHideKeyboardClickListener(this, listener));
        if (navigationBar != null) {
            navigationBar.setRightView(rightButtonLayout);
        }
    }

    /**
     * Returns true when the content or title has any characters, whitespace included, or when the
     * background is not the default. For example, a title of "a" with no picture gives true, while
     * empty fields with the default picture give false.
     */
    public boolean hasUnsavedContent() {
        boolean modified = false;

        String content = contentInput.getText().toString();
        String title = titleInput.getText().toString();

        if (content.length() > 0 ||
            title.length() > 0 ||
            pictureView.getBackground().getConstantState().equals(defaultPicture.getConstantState()) == false)
        {
            modified = true;
        }

        return modified;
    }

    /**
     * Returns "topic_<userNo>_<random UUID>.jpg" once a picture is chosen, for example
     * "topic_42_<uuid>.jpg" for user 42, and an empty string otherwise.
     */
    public String generatePictureName() {
        String generatedFileName = "";
        if (pictureFileName != null) {
            String suffix = UUID.randomUUID().toString();
            generatedFileName = "topic_" + app.getLoginInfo().getResult().getUserNo() + "_" + suffix + ".jpg";
        }

        return generatedFileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the camera, matching the take-photo action in onClick.
        if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
            String filePath = "/sdcard/pintu/";

            String storageState = Environment.getExternalStorageState();
            // If external storage is not mounted, the camera result is dropped and the picture
            // stays as it was.
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {

                // 用于保存调用相机拍照后所生成的文件
                DateFormat df = new DateFormat();
                // The name has one-second resolution and is set as pictureFileName before the
                // bitmap is read.
                String name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

                pictureFileName = name;

                // 获取拍照返回的图片, 直接显示
                Bundle bundle = data.getExtras();
                // Without an output URI, the camera intent returns its bitmap in the "data" extra.
                pictureBitmap = (Bitmap) bundle.get("data");// get bitmap

                File dir = new File(filePath);
                // The result of mkdirs is not checked; if the folder is missing, the write below
                // fails and the error is only logged.
                dir.mkdirs();// create folders along the path

                filePath = dir.getPath() + File.separator + pictureFileName;

                // 将处理过的图片写到文件之中
                {
                    // 保存图片
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Written as PNG, which ignores the quality value, even though the name ends
                    // in ".jpg".
                    pictureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                    // The stream is closed in finally, and errors from writing or closing are only
                    // logged.
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(filePath);
                        fos.write(baos.toByteArray());
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                    finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Decoded again from the saved file, so the file must be written first; if it could
                // not be, the camera's bitmap stays.
                Bitmap saved = BitmapUtils.decodeSampledBitmap(filePath);
                if (saved != null) {
                    pictureBitmap = saved;
                }
                pictureView.setBackgroundDrawable(new BitmapDrawable(pictureBitmap));
            }
        }
        else if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            // Request code 1 is the gallery pick started by the choose-picture action.
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.MediaColumns.DATA };

            Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);//根据Uri从数据库中找
            // No cursor, no row or no path leaves the picture as it was.
            if (cursor == null) {
                return;
            }
            boolean found = cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = found ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (filePath == null) {
                return;
            }

            File file = new File(filePath);//获取图片对应的File对象

            pictureBitmap = BitmapUtils.decodeSampledBitmap(filePath);

            // Keeps the part after the last slash, for example "/a/b/IMG_1.jpg" gives "IMG_1.jpg".
            pictureFileName = filePath.substring(filePath.lastIndexOf("/")+1, filePath.length());
            pictureView.setBackgroundDrawable(new BitmapDrawable(pictureBitmap));//将图片显示到ImageView中
        }

    }

    // BEGIN OnClickListener callback
    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.picture:
            // 1. hide the soft keyboard
            KeyboardUtils.hideKeyboard(titleInput);
            KeyboardUtils.hideKeyboard(contentInput);

            // 2. show camera popup menu
            pictureMenu.show(pictureLayout);
            Drawable background = pictureView.getBackground();
            // The extra menu action is shown only while a non-default picture is displayed.
            pictureMenu.setExtraVisible(!background.getConstantState().equals(defaultPicture.getConstantState()));
            break;
        case R.id.take_photo_action:
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);

            pictureMenu.dismiss();
            break;
        case R.id.choose_picture_action:
            Intent intent = new Intent(Intent.ACTION_PICK,null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1);

            pictureMenu.dismiss();
            break;
        // Restores the default picture and clears pictureFileName. pictureBitmap and pictureKey
        // keep their values, but buildTopicJson then leaves the picture out.
        case R.id.btnZero:
            pictureView.setBackground(defaultPicture);

            pictureMenu.dismiss();
            pictureFileName = null;
            break;
        // Confirms leaving from the exit dialog and discards the input.
        case R.id.btnLeave:
            exitDialog.dismiss();
            finish();
            break;
        }
    }
    // END OnClickListener callbacks

    // BEGIN Key callbacks
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is handled, and it is consumed in both branches, so super
        // never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (hasUnsavedContent()) {
                exitDialog.show(pictureLayout);
            }
            else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    // END Key callbacks

}
