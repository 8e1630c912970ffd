/*
 * Shows the shopping cart as one inflated row per stored entry, keeps a running total of the
 * checked rows, and switches between a browse mode and an edit mode. loadItems reads the cart from
 * DetailCartStore, rebuilds the rows through addItemView into itemViews, and then binds the
 * select-all and settle buttons. removeItem and removeChecked save a shortened list and rebuild
 * the rows the same way. Each row's state lives in a CartItemHolder kept in itemViews in the same
 * order as shopResults, and several methods rely on that index match. onAttach must run before any
 * code that uses activity or app.
 */
package com.draralio.shopping.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.detail.DetailCartStore;
import com.draralio.shopping.activity.order.OrderActivity;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.type.ShopInfo.ShopResult;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.PreferenceHelper;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.SquareNetworkRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import roboguice.inject.InjectView;

@SuppressLint({ "SimpleDateFormat" })
public class CartFragment extends BaseNavigationFragment
{
	@InjectView(R.id.ll_cart)
	private LinearLayout listLayout;
	@InjectView(R.id.cb_all_select)
	private CheckBox selectAllBox;

	@InjectView(R.id.tops_button)
	Button settleButton;
	@InjectView(R.id.tv_totalprice)
	private TextView totalPriceView;
	@InjectView(R.id.rl_cart_empty_view)
	private RelativeLayout emptyView;
	@InjectView(R.id.btn_find_goods)
	protected Button findGoodsButton;
	protected ApiClient apiClient;
	protected MiaiApplication app;
	@Inject
	protected ToastManager  mToast ;
	public PreferenceHelper preferences;
	
	private String pendingTag="";
	private Handler handler=new Handler();
	DetailCartStore cartLoader;
	
	ShopInfo shopInfo;
	List<ShopResult> shopResults;
	// One holder per displayed row, in the same order as shopResults. countChecked maps a holder's
	// index in this list straight into shopResults, so the two lists must always be rebuilt
	// together.
	List<CartItemHolder> itemViews=new ArrayList<CartItemHolder>();
	
	// Mirrors the select-all box. updateSelection recomputes it from the rows, and bindSelectAll
	// forces it to true.
	boolean allChecked=false;
	private ImageLoader imageLoader;
	public Activity activity;
	private View rootView;

	public CartFragment(){apiClient = ApiClient.getInstance(getActivity());}
	
    // Row subtotal in whole units: quantity times type price, both parsed as integers. For
    // example, num "3" and type price "25" give 75. Any parse failure, such as a null or decimal
    // string, yields 0.
    int computePrice(ShopResult shopResult)
    {
      int price = 0;
      try
      {
        int quantity = Integer.parseInt(shopResult.getNum());
        price = quantity * Integer.parseInt(shopResult.getTypePirze());
        return price;
      }
      catch (Exception e)
      {
      }
      return price;
    }

    // Same arithmetic as computePrice but from raw strings, so a holder can price its edited
    // quantity before writing it back. For example, "2" and "15" give 30, and unparseable text
    // gives 0.
    int multiplyPrice(String quantityText, String unitPriceText)
    {
      int price = 0;
      try
      {
        int quantity = Integer.parseInt(quantityText);
        price = quantity * Integer.parseInt(unitPriceText);
        return price;
      }
      catch (Exception e)
      {
      }
      return price;
    }

    /**
     * Set the fragment's state to be in edit mode.
     * 
     * @param inEditMode true if entering edit mode
     */
    void setEditMode(boolean inEditMode)
    {
      // Entering edit mode only adds a left button wired to ExitEditListener. Leaving edit mode
      // clears the navigation bar, and loadCart then re-adds the detail button when the
      // application holds a value.
      if (inEditMode)
      {
        addLeftTextButton(new ExitEditListener(this), "");
        return;
      }
      clearNavigationBar();
      loadCart();
    }

    /**
     * Sets all items to the selected state.
     * 
     * @param selected true if all items should be selected
     */
    void setItemsSelected(boolean selected)
    {
      Iterator<CartItemHolder> iter = itemViews.iterator();
      while (iter.hasNext())
      {
        CartItemHolder holder = iter.next();
        holder.setSelected(selected);
      }
    }

    /**
     * Apply the selected state to all contained items, reloading quantity and
     * price fields.
     * 
     * @param inEditMode true if the fragment is entering edit mode
     */
    void applyEditState(boolean inEditMode)
    {
      Iterator<CartItemHolder> item = itemViews.iterator();
      while (item.hasNext())
      {
        CartItemHolder holder = item.next();
        // In edit mode each holder's edited quantity is written into its ShopResult. Otherwise the
        // row is reset from its ShopResult.
        if (inEditMode)
        {
          holder.applyQuantity();
        }
        else
        {
          holder.refreshFromResult();
        }
      }
      // The cart is saved only on the edit path. The other path recomputes the total and the
      // select-all state from the refreshed subtotals.
      if (inEditMode)
      {
        cartLoader.saveCart(shopInfo);
      }
      else
      {
        updateSelection();
      }
    }

    /**
     * Update the checked state of all items in the fragment.
     * 
     * @param checked checked state to apply to all items
     */
    void setAllChecked(boolean checked)
    {
      int total = 0;
      for (int j = 0; j < itemViews.size(); j++)
      {
        CartItemHolder holder = itemViews.get(j);
        holder.getCheckBox().setChecked(checked);
        // The box is read back rather than trusting the argument, so the sum covers only rows
        // actually left checked. For example, rows of 30 and 45 give 75 when checked and 0 when
        // cleared.
        if (holder.getCheckBox().isChecked())
        {
          total += holder.getSubtotal();
        }
      }
      updateTotalPrice(total);
      selectAllBox.setChecked(checked);
    }

    /**
     * Update the total price and the select all checked state when the
     * selection state changes for an item.
     */
    final void updateSelection()
    {
      // count rises for each checked row and falls for each unchecked one, so it equals the row
      // count only when no row is unchecked. For example, three rows with one unchecked give 1,
      // not 3. With no rows the two counts match, so select-all shows checked.
      int count = 0;
      int itemsSubtotal = 0;
      for (int i = 0; i < itemViews.size(); i++)
      {
        CartItemHolder holder = itemViews.get(i);
        if (holder.getCheckBox().isChecked())
        {
          count++;
          itemsSubtotal += holder.getSubtotal();
        }
        else
        {
          count--;
        }
      }
      if (count ==  itemViews.size())
      {
        allChecked = true;
      }
      else
      {
        allChecked = false;
      }
      selectAllBox.setChecked(allChecked);
      updateTotalPrice(itemsSubtotal);
    }

	public void loadCart() {
		// Reads the application-wide value. When one is present, a left button is added that opens
		// its detail through CartDetailListener, which also overwrites that value.
		final String tag = app.getValue();
		if(!TextUtils.isEmpty(tag))
		{
			addLeftButton(new CartDetailListener(this,tag));
		}
	}
	//发送删除指定位置的商品广播的接口
	public void sendDeleteIndexBroadcast(int index) {
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.delect.index");
		// The row position travels as the "index" extra. This method does not remove the row
		// itself.
		intent.putExtra("index", index);
        activity.sendBroadcast(intent);
	}
	
	/**
	 * Add a cart item view
	 * 
	 * @param parentView layout the item view is added to
	 * @param result the cart entry to show
	 * @param position position of the entry in the cart
	 */
	public void addItemView(LinearLayout parentView,final ShopResult result,final int position)
	{
		// Each row gets its own holder, which is appended to itemViews below. Rows must therefore
		// be added in shopResults order to keep the indexes aligned.
		final CartItemHolder itemHolder = new CartItemHolder(this);
		final View view = inflater.inflate(R.layout.item_cart,null);
		final TextView titleView=(TextView)view.findViewById(R.id.tv_good_name);
		final TextView typePriceView = (TextView) view.findViewById(R.id.tv_type_pirze);
		final TextView originalPriceView=(TextView)view.findViewById(R.id.tv_good_price);
		final TextView salePriceView = (TextView)view.findViewById(R.id.sale_good_price);
		final TextView typeNameView=(TextView)view.findViewById(R.id.tv_type_name);

		itemHolder.quantityView = (TextView) view.findViewById(R.id.tv_num);
		itemHolder.priceView = (TextView)view.findViewById(R.id.tv_all_price);
		final CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
		itemHolder.headerLayout = (LinearLayout) view.findViewById(R.id.ll_cart_headder);
		itemHolder.footerLayout = (LinearLayout) view.findViewById(R.id.ll_cart_footer);
		final LinearLayout headerDivider = (LinearLayout)view.findViewById(R.id.ll_cart_margin);//各个购物车视图的头部的1dp的分隔线
		final LinearLayout footerDivider = (LinearLayout)view.findViewById(R.id.cart_footer_line);//各个购物车视图尾视图的1dp的分隔线
		
		
		//计算每行总价
		 int price = computePrice(result);
		 // The computed subtotal is written back into the entry, so the saved cart carries it.
		 result.setAllPrice(""+price);
		 //格式化价格
		 String subtotalText = AppUtils.formatPrice(""+price);
		 //设置checkBox
		 itemHolder.setCheckBox(checkBox);
		 //设置小计
		 itemHolder.setSubtotal(price);
		 // quantity stays 0 when the stored count is not a number, while the quantity label below
		 // still shows the raw text.
		 try 
		 {
			 itemHolder.quantity = Integer.parseInt(result.getNum());
		 } catch (Exception e) {
		 }
		// 设置更改商品个数的按钮
		 itemHolder.bindButtons(view,position);
		 itemHolder.setShopResult(result);
		 itemHolder.priceView.setText(""+subtotalText);
		 itemHolder.quantityView.setText(""+result.getNum());
		 itemViews.add(itemHolder);
		 typeNameView.setText(result.getTypeName());
	     titleView.setText(result.getTitle());
	     SquareNetworkRoundedImageView image = (SquareNetworkRoundedImageView)view.findViewById(R.id.netImage);
	     image.setImageUrl(result.getPicUrl(),imageLoader);
	    
	     String typePirze = AppUtils.formatPrice(result.getTypePirze());
	     String priceText = AppUtils.formatPrice(result.getPrice());
		 typePriceView.setText(""+typePirze);
		 originalPriceView.setText(""+priceText);
		 salePriceView.setText(""+priceText);
		 
		 // A tap on the box only recomputes totals; the box has already toggled itself by the time
		 // the listener runs.
		 checkBox.setOnClickListener(new UpdateSelectionListener(this));
		 
		//跳转到相应的商品详情
		 view.setOnClickListener(new CartItemClickListener(this, result, checkBox));
	        
		 //设置各展示视图的头都的分隔线
		 if(position==0){
			 // Only the first row shows the header divider.
			 headerDivider.setVisibility(View.VISIBLE);
		 }else{
			 headerDivider.setVisibility(View.GONE);
		 }
		 
		 //设置各展示视图的尾部的分隔线
		 if(position!=shopResults.size()-1){
				// Every row except the last gets a footer divider 1dp high, indented 35dp from the
				// left. The last row keeps the layout's own params. This requires shopResults to
				// be assigned before rows are added.
				int startX = AppUtils.dpToPx(activity, 35.0F);
				int itemHeight = AppUtils.dpToPx(activity, 1.0F);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
				params.setMargins(startX, 0, 0, 0);
				footerDivider.setLayoutParams(params);
				
		  }
		 parentView.addView(view);
    }
	
	/**
     * Update the text of the "Buy Now" button to reflect the count of checked 
     * items.
     */
	public void updateSettleButton(String button)
	{
		// The label is the given text followed by the checked count in parentheses. countChecked
		// also republishes the checked entries on the application as a side effect.
		int count = countChecked();
		settleButton.setText(button+"("+count+")");
		if(settleButton.getText().toString().contains(""))
		{
			settleButton.setBackgroundResource(R.drawable.tops_button_bg1);
		}
		else
		{
			settleButton.setBackgroundResource(R.drawable.tops_button_bg);
		}
	}
		
    //发送删除广播接口
    public void sendDeleteBroadcast() {
		// Sent with no extras, unlike sendDeleteIndexBroadcast.
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.delect");
        activity.sendBroadcast(intent);
	}
    
    /**
     * Remove given item index
     * @param itemToRemove index of the item to remove
     */
	public void removeItem(int itemToRemove)
	{
		// Entries are kept by holder index, so itemToRemove is a row position. An out-of-range
		// value keeps every entry.
		List<ShopResult> results = new ArrayList<ShopResult>();
    	Iterator<CartItemHolder> itemIter = itemViews.iterator();
        while (itemIter.hasNext())
        {
        	CartItemHolder holder = itemIter.next();
        	int index = itemViews.indexOf(holder);
  	  	    if(index != itemToRemove)
            {
  	  		  results.add(holder.getShopResult());
            }
        }
        // The shortened list is saved before the rows are rebuilt, so the store and the screen
        // hold the same entries.
        shopInfo.setListResult(results);
	    cartLoader.saveCart(shopInfo);
	    shopResults = shopInfo.getListResult();
	    listLayout.removeAllViews();
		this.itemViews.clear();
		Iterator<ShopResult> iter = shopResults.iterator();
        while (iter.hasNext())
        {
            ShopResult result = iter.next();
            int shopPosition = shopResults.indexOf(result);
            addItemView(listLayout, result, shopPosition);
        }
		 // The order matters. bindSelectAll checks every row, applyEditState(false) resets the
		 // rows from their entries and recomputes totals, and then edit mode is left and the
		 // settle label and empty view are refreshed.
		 bindSelectAll();
		 applyEditState(false);
		 rightText.setText("");
		 setEditMode(false);
		 setItemsSelected(false);
		 updateSettleButton("");
		 updateEmptyView();
	}
	
	/**
     * "Buy Now" button handling, switches to the purchase activity.
     */
    public void goToSettle()
    {
    	//友盟预埋购买事件点
		MobclickAgent.onEvent(getActivity(), "settle");
   	 	AppUtils.startActivity(activity, OrderActivity.class);
    }

	public void updateTotalPrice(int price)
	{
		// Stores the raw total on the application before formatting it for display. The settle
		// label is then refreshed with the current checked count.
		app.setTotalPrice(price);
		String priceText = AppUtils.formatPrice(""+price);
		totalPriceView.setText(""+priceText);
		updateSettleText(countChecked());
	}
	//设置按钮监听事件
	public void bindFindGoodsButton()
	{
		findGoodsButton.setOnClickListener(new FindGoodsListener(this));
	}
	
	/**
	 * Update the text of the "Buy Now" button to reflect the checked count
	 * @param count number of checked items
	 */
	public void updateSettleText(int count){
		if(settleButton.getText().toString().contains("")){
   	    settleButton.setText(""+count+")");
   	     settleButton.setBackgroundResource(R.drawable.tops_button_bg1);
   		}else{
   	     settleButton.setText(""+count+")");
   		 settleButton.setBackgroundResource(R.drawable.tops_button_bg);
   		}
	}
	
	public void bindSettleButton()
	{//结算按钮的点击事件
		settleButton.setOnClickListener(new SettleClickListener(this));
	}
    
	/**
     * Remove all checked items, keeping the unchecked ones
     */
	public void removeChecked()
	{
		// Keeps only the entries of unchecked rows. If every row is checked, the cart is saved
		// empty and the empty view appears.
		List<ShopResult> list = new ArrayList<ShopResult>();
        Iterator<CartItemHolder> itemIter = itemViews.iterator();
        while (itemIter.hasNext())
        {
        	CartItemHolder holder = itemIter.next();
  	  	    if(!holder.checkBox.isChecked())
            {
  	  		  list.add(holder.getShopResult());
            }
        }
        shopInfo.setListResult(list);
        
	    cartLoader.saveCart(shopInfo);
	    shopResults = shopInfo.getListResult();
	    listLayout.removeAllViews();
		this.itemViews.clear();
		Iterator<ShopResult> iter = shopResults.iterator();
        while (iter.hasNext())
        {
            ShopResult result = iter.next();
            int shopPosition = shopResults.indexOf(result);
            addItemView(listLayout, result,shopPosition);
        }
		
		// Unlike removeItem, bindSelectAll is not called here. applyEditState(false) therefore
		// recomputes totals from whatever check state the new rows start with.
		applyEditState(false);
		rightText.setText("");
		setEditMode(false);
		setItemsSelected(false);
		
		updateSettleButton("");
		updateEmptyView();
	}
	
	 /**
     * Update empty view as needed for the current item state
     */
	public void updateEmptyView()
	{
		// Depends on shopResults, which is assigned only by loadItems and the two remove methods.
		if(shopResults.size()==0)
		{
    	  //显示空的视图
    	  emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
		  //显示有数据的视图
	      emptyView.setVisibility(View.GONE);    	 
		}
	}
    
	public void bindSelectAll()
	{
		// Every rebuild through loadItems or removeItem starts with all rows checked, so the total
		// covers the whole cart until boxes are cleared.
		allChecked = true;
		setAllChecked(allChecked);
		selectAllBox.setOnClickListener(new SelectAllToggleListener(this));//设置全选按钮的监听事件--全选和取消全选的切换
	}
	
	 /**
     * Count items that are checked
     * @return number of checked items
     */
	public int countChecked()
	{
		int num = 0;
		// Collects checked entries by using each holder's index to look up shopResults. Every call
		// replaces the application's selected list, with an empty list when nothing is checked.
		List<ShopResult> results = new ArrayList<ShopResult>();
		if(itemViews!=null)
		{
			Iterator<CartItemHolder> itemIter = itemViews.iterator();
	        while (itemIter.hasNext())
	        {
	        	CartItemHolder holder = itemIter.next();
	        	if(holder.checkBox.isChecked())
	        	{
	        	  int index = itemViews.indexOf(holder);
	  	  		  results.add(shopResults.get(index));
	  	  		  num ++;//统计个数
	        	}
	        }
		}
        app.setShopResults(results);
		return num;
	}
	
	public void initPreferences()
	{
		// loadItems builds DetailCartStore on this helper, so this must run before loadItems.
		preferences = new PreferenceHelper(activity, "shopping");
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// The order matters. The image loader and preferences must exist before loadItems builds
		// rows and the store, and updateEmptyView reads the shopResults that loadItems assigns.
		imageLoader = apiClient.getImageLoader();
		itemViews.clear();
		initPreferences();
		loadItems();
		updateEmptyView();
		bindFindGoodsButton();
	}
	@Override
    public void onAttach(Activity activity)
    {
		super.onAttach(activity);
		// activity and app are captured here and used later by the listeners and by the broadcast,
		// price and selection methods.
		this.activity=activity;
		this.app = (MiaiApplication)activity.getApplication();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflater is kept for addItemView, which inflates rows after this method returns.
		this.inflater=inflater;
		rootView = inflater.inflate(R.layout.activity_cart, null);
		setupNavigationBar(rootView, R.id.navigation_bar_ex);
	    setTitle("");
		// The right text button toggles edit mode through EditToggleListener.
		addRightTextButton(new EditToggleListener(this), "");
		return rootView;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Each resume leaves edit mode, which clears the navigation bar and re-adds the detail
		// button when a value is stored. Rows are not reloaded here.
		setEditMode(false);	
	}
	
    public void loadItems()
	{
		// Nothing is loaded unless the list layout has been injected.
		if (listLayout != null) {
			// The store is created once and then reused by every later save.
			if(cartLoader==null)
			{
			  cartLoader = new DetailCartStore(preferences);
			}
			shopInfo = cartLoader.loadCart();
			shopResults = shopInfo.getListResult();
			//将购物车里的数据添加到对应的集合里
			listLayout.removeAllViews();
			itemViews.clear();
			Iterator<ShopResult> iter = shopResults.iterator();
			while (iter.hasNext()) {
				ShopResult result = iter.next();
				// The entry's list index becomes the row position that decides its dividers and
				// its delete index.
				int shopPosition = shopResults.indexOf(result);
				addItemView(listLayout, result,shopPosition);
			}
			//设置全选按钮的监听事件--全选和取消全选的切换
			bindSelectAll();
			//设置结算按钮的监听事件
			bindSettleButton();
		    updateSettleButton("");
		}
	}

}
