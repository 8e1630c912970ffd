/*
 * Nickname editor. initData reads the current name from the "name" extra and gets the login info
 * and ApiClient. initViews then fills the edit field and wires the save, clear and text-change
 * listeners. modifyName sends an update-profile request with the new nickname and records it in
 * originalName.
 */
package com.draralio.shopping.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.LoginInfo;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class ModifyNameActivity extends BaseActvityWithLoadDailog {

	@InjectView(R.id.nameEdit)
	EditText nameEdit;

	@InjectView(R.id.clearButton)
	ImageView clearButton;

	String originalName;
	protected ApiClient apiClient;
	protected LoginInfo loginInfo;
	com.google.gson.Gson gson;
	private Response.ErrorListener errorListener = new ModifyNameErrorListener(this);
	private Response.Listener<ErrorInfo> successListener = new ModifyNameListener(this);

	//保存个人信息
    final void modifyName(String userNo, String nickName, String headPicUrl){
    	// originalName takes the submitted name as soon as the request is queued, before any reply
    	// arrives.
    	originalName = nickName;
    	showLoading();
    	JSONObject json = apiClient.buildCommonParams(this);
    	json = ApiParams.buildUpdateProfileParams(json, userNo, nickName, headPicUrl);
    	apiClient.addRequest(json, ErrorInfo.class, successListener, errorListener);
    }

	private void initViews()
	{
		setLeftIconButton(null);
		setTitle("修改昵称");
		setRightTextButton(new ModifyNameSaveClickListener(this), "保存");
		// The clear button starts hidden and is shown only when there is a name to prefill. The
		// cursor is placed after the name's last character.
		clearButton.setVisibility(View.GONE);
		if (originalName != null)
		{
			nameEdit.setText(originalName);
			nameEdit.setSelection(originalName.length());
			clearButton.setVisibility(View.VISIBLE);
		}
		nameEdit.addTextChangedListener(new ModifyNameTextWatcher(this));
		clearButton.setOnClickListener(new ModifyNameClearClickListener(this));
	}

	private void initData()
	{
		// Without extras, originalName stays null and the field starts empty.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			originalName = (String) bundle.get("name");
		}

		initApplication();
		initCache();

		loginInfo = application.getLoginInfo();
		gson = new com.google.gson.Gson();
		apiClient = ApiClient.getInstance(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_name);
		setupNavigationBar(R.id.navigationBar);
		// initData must run first because initViews reads originalName and modifyName needs
		// apiClient.
		initData();

		initViews();
	}

}
