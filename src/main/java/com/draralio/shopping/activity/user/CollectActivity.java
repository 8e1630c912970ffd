/*
 * Favorites grid. loadList requests the user's favorite list, and layoutItems lays the results out
 * three per row, recording each shown tile as a CollectSelection in items. Edit mode is toggled
 * through showCheckboxes and hideCheckboxes. Taps on checkboxes, tiles, select-all and delete go
 * to listener classes built with this activity, and the package-visible methods here count
 * selections, relabel buttons, join checked ids, send the cancel request and hide tiles. A tile is
 * hidden by flagging its result with setVisable(true), so later layouts of results leave it out.
 */
package com.draralio.shopping.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.CollectInfo;
import com.draralio.shopping.type.MyCollectInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.SquareNetworkRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

public class CollectActivity extends BaseActvityWithLoadDailog {
    /**
     * Total horizontal margin in dp taken off the screen width before it is split into three
     * columns.
     */
    private static final int GRID_MARGIN_DP = 20;

    @InjectView(R.id.bottomBar)
    private LinearLayout bottomBar;

    @InjectView(R.id.gridContainer)
    private LinearLayout gridContainer;

    @InjectView(R.id.deleteButton)
    private Button deleteButton;

    @InjectView(R.id.selectAllButton)
    Button selectAllButton;

    @InjectView(R.id.hintView)
    TextView hintView;

    /** The nav bar's right button "编辑"/"取消" made in onCreate. */
    TextView editButton;

    ImageLoader imageLoader;

    private ApiClient apiClient;
    /**
     * One entry per visible tile, in layout order. It is cleared and rebuilt on every layoutItems
     * call and read by every checkbox helper.
     */
    List<CollectSelection> items = new ArrayList<CollectSelection>();

    /**
     * The result list that was last laid out. hideCheckedItems lays it out again, so it must be
     * set before that call.
     */
    List<MyCollectInfo.Result> results;

    private Response.Listener<MyCollectInfo> collectSuccessListener = new CollectListListener(this);
    private Response.ErrorListener errorListener = new CollectErrorListener(this);
    private Response.Listener<CollectInfo> cancelSuccessListener = new CollectDeleteListener(this);

    final void deleteCollections(String itemIds, String userNo)
    {
        showLoading();
        JSONObject json = apiClient.buildCommonParams(this);
        json = ApiParams.favoriteActionParams(json, itemIds, userNo, "cancel");
        apiClient.addRequest(json, CollectInfo.class, cancelSuccessListener, errorListener);
    }
    final void toggleCheckBoxState(boolean checked)
    {
        for(CollectSelection item: items)
        {
            CheckBox cb = item.getCheckBox();
            cb.setChecked(checked);
        }
    }


    private JSONObject buildCollectListRequest(String token)
    {
        JSONObject json = apiClient.buildCommonParams(this);
        try
        {
            json.put("command", "favorite");
            json.put("requestType", "list");
            json.put("userNo", token);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }

    final void showCheckboxes()
    {
        for(CollectSelection item: items)
        {
            CheckBox cb = item.getCheckBox();
            cb.setVisibility(View.VISIBLE);
        }
        bottomBar.setVisibility(View.VISIBLE);
    }

    final void hideCheckboxes()
    {
        for(CollectSelection item: items)
        {
            CheckBox cb = item.getCheckBox();
            cb.setVisibility(View.GONE);
        }
        bottomBar.setVisibility(View.GONE);
    }

    final int countChecked()
    {
        int count = 0;
        for(CollectSelection item: items)
        {
            CheckBox cb = item.getCheckBox();
            if (cb.isChecked())
                count++;
        }
        return count;
    }

    final void updateButtons()
    {
        // With 2 of 3 tiles checked, the select button reads 全选 and delete reads 删除(2); with all 3
        // checked it reads 取消全选. An empty grid shows 取消全选, since 0 equals 0.
        int count = countChecked();
        if (count == items.size())
            selectAllButton.setText("取消全选");
        else
            selectAllButton.setText("全选");

        deleteButton.setText("删除("+count+")");
        // The off color shows that nothing is selected.
        if(count==0){
            deleteButton.setBackgroundColor(getResources().getColor(R.color.cart_check_color_off));
        }else{
            deleteButton.setBackgroundColor(getResources().getColor(R.color.cart_check_color_on));
        }
    }

    private void setupClickListeners()
    {
        selectAllButton.setOnClickListener(new CollectSelectAllClickListener(this));
        deleteButton.setOnClickListener(new CollectDeleteClickListener(this));
    }

    final String getCheckedIds()
    {
        String ids = "";
        for(CollectSelection item: items)
        {
            CheckBox cb = item.getCheckBox();
            if (cb.isChecked())
                ids += item.getResult().getId()+",";
        }
        return ids.substring(0, ids.length()-1);
    }

    final void hideCheckedItems()
    {
        for (CollectSelection item: items)
        {
            CheckBox cb = item.getCheckBox();
            if (cb.isChecked())
            {
                // The checked tile's index is stored on it and its result is flagged with
                // setVisable(true), which addItemView treats as hidden. The relayout below then
                // drops these tiles from the grid and from items.
                int position = items.indexOf(item);
                item.setPosition(position);
                item.getResult().setVisable(true);
            }
        }
        layoutItems( results );
    }

    public void loadList()
    {
        showLoading();
        // The hint is hidden while the list loads. The user number comes from AppState.userNo.
        hintView.setVisibility(View.GONE);
        apiClient.addRequest(buildCollectListRequest(AppState.userNo),
                MyCollectInfo.class, collectSuccessListener, errorListener);
    }

    public void addItemView(LinearLayout root, MyCollectInfo.Result result, int width)
    {
        View view = getLayoutInflater().inflate(R.layout.collect_item, null);
        SquareNetworkRoundedImageView preview = (SquareNetworkRoundedImageView) view.findViewById(R.id.preview);
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.container);
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
        cb.setOnClickListener(new CollectCheckBoxClickListener(this));
        preview.setImageUrl(result.getPicUrl(), imageLoader);
        int margin = AppUtils.dpToPx(this, 5F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.setMargins(margin, margin, 0, 0);
        container.setLayoutParams(layoutParams);

        // A tap on the tile hands its checkbox and result to CollectItemClickListener.
        view.setOnClickListener(new CollectItemClickListener(this, cb, result));

        Log.e("result.isVisable()", "===" + result.isVisable());
        if (result.isVisable())
            view.setVisibility(View.GONE);
        else
        {
            view.setVisibility(View.VISIBLE);
            CollectSelection item = new CollectSelection(this);
            item.setCheckBox(cb);
            item.setResult(result);
            items.add(item);
        }
        root.addView(view);
    }

    public void layoutItems(List<MyCollectInfo.Result> items)
    {
        LinearLayout layout = null;
        gridContainer.removeAllViews();
        this.items.clear();

        // With a 1080px screen and 20dp = 60px, each tile is (1080-60)/3 = 340px wide.
        int width = (AppUtils.getScreenWidth(this) - AppUtils.dpToPx(this, GRID_MARGIN_DP)) / 3;
        for (MyCollectInfo.Result result : items)
        {
            int index = items.indexOf(result);
            // A new row starts at index 0, 3, 6 and so on. Hidden results still take their slot,
            // so a row can show fewer than three tiles.
            if (index % 3 == 0)
            {
                layout = new LinearLayout(this);
                gridContainer.addView(layout);
            }
            addItemView(layout, result, width);
        }
    }

    public void backClick(View view)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_activity);
        setupNavigationBar(R.id.navigationBar);
        setLeftIconButton(null);
        setTitle("收藏列表");
        setRightTextButton(new CollectEditClickListener(this), "编辑");
        // rightTextView is read right after setRightTextButton, so it refers to the button just
        // created.
        editButton = rightTextView;
        // apiClient and imageLoader are set before loadList because the request and the tiles
        // built from its reply use them.
        apiClient = ApiClient.getInstance(this);
        imageLoader = apiClient.getImageLoader();
        loadList();
        setupClickListeners();
        setPageName("收藏");
    }
}
