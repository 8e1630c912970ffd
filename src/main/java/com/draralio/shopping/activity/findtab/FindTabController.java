/*
 * Builds a row of tabs from FindItem entries and keeps one selected index. setItems stores the
 * items, inflates one tab view per item into the container, highlights the current index and can
 * notify the listener. Taps, selectNext and selectPrevious all move selectedIndex, then highlight
 * and notify in that order. tabViews mirrors items by position, so highlightTab and isLastTab rely
 * on both lists keeping the same order.
 */
package com.draralio.shopping.activity.findtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.type.FindItem;
import com.draralio.shopping.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FindTabController {
	
	Context context;
	OnTabSelectedListener listener;
	private LayoutInflater inflater;
	
	private List<FindItem> items;
	private List<View> tabViews;
	/**
	 * Public, and written directly by FindTabClickListener; it starts at 0, so the first tab is
	 * highlighted after the first setItems.
	 */
	public int selectedIndex = 0;
	
	/**
	 * Starts at 50 dp and only ever grows in updateTabWidth; it is used as the height in each
	 * tab's layout params.
	 */
	private int tabWidth;	
	
	public FindTabController(Context ctx){
		this.context = ctx;
		this.inflater = LayoutInflater.from(ctx);
		this.tabViews = new ArrayList<View>();
		tabWidth = AppUtils.dpToPx(ctx, 50);
	}
	
	
	
	/**
	 * The index captured by the click listener is the tab's position in items.
	 */
	private View createTab(FindItem findItem, int index){
		View item = inflater.inflate(R.layout.find_tab_item, null);					
		item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,tabWidth));
		TextView nameview = (TextView)item.findViewById(R.id.nameText);
		TextView iconview =(TextView)item.findViewById(R.id.rankText);
		nameview.setText(findItem.getItemType().getTypeName());
		iconview.setBackgroundResource(getIconResId(findItem.getItemType().getTypeId()));
		
		item.setOnClickListener(new FindTabClickListener(this,index));	
		return item;
	}
	
	
	/**
	 * The width is updated before the loop so every tab gets the same size. A null container still
	 * creates and tracks the views but does not attach them.
	 */
	private void rebuildTabs(LinearLayout tabContainer){
		tabViews.clear();		
		updateTabWidth(tabContainer);
		for(FindItem item : items){
			View tabView = createTab(item,items.indexOf(item));
			tabViews.add(tabView);						
			if(tabContainer != null){
				tabContainer.addView(tabView);
			}			
		}		
	}
	
	/**
	 * Unknown ids fall back to icon_all, the same icon as "101". typeId must be non-null because
	 * equals is called on it.
	 */
	public  int getIconResId(String typeId){
		int imgId = R.drawable.icon_all;
		 if (typeId.equals("101")) {
			 imgId = R.drawable.icon_all;
	        }
	        else if (typeId.equals("102")) {
	        	imgId= R.drawable.icon_women;
	        }
	        else if(typeId.equals("103")){
	        	imgId = R.drawable.icon_men;
	        }
	        else if(typeId.equals("104")){
	        	imgId = R.drawable.icon_bags;
	        }
	        else if(typeId.equals("105")){
	        	imgId = R.drawable.icon_makeup;
	        }
	        else if (typeId.equals("106")) {
	        	imgId = R.drawable.icon_babyitems;
	        }
	        else if (typeId.equals("107")) {
	        	imgId = R.drawable.icon_other;
	        }	 
		 return imgId;
	}
	
	/**
	 * At index 0 the index stays at 0, but the tab is still re-highlighted and the listener still
	 * notified.
	 */
	public void selectPrevious(){
		if(selectedIndex > 0){
			selectedIndex --;
		}
		highlightTab(selectedIndex);
		notifyTabSelected(selectedIndex);
	}
	
	/**
	 * Compares each view's list position with index, so an out-of-range index leaves every tab
	 * unselected.
	 */
	public void highlightTab(int index){		
		for(View view: tabViews){
			int k = tabViews.indexOf(view);
			if(k != index){
				view.setSelected(false);
			}else{
				view.setSelected(true);
			}
		}
	}
	
	/**
	 * Spreads the screen width minus 125 dp over the items. For example, 1080 px at 3x density
	 * with 5 items gives (1080 - 375) / 5 = 141 px, so tabWidth stays at 150 px (50 dp). Items
	 * must be set before this runs.
	 */
	public void updateTabWidth(LinearLayout container){
		int aver = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 125)) /items.size();
		if(tabWidth < aver){
			tabWidth = aver;
		}
	}
	
	
	
	public void setListener(OnTabSelectedListener listener) {
		this.listener = listener;
	}



	/**
	 * The list is stored only when none is held yet, so later calls rebuild from the first list.
	 * shouldSendStat decides whether the listener hears about the initial selection.
	 */
	public void setItems(List<FindItem> items,LinearLayout container,boolean shouldSendStat) {
		if(this.items == null){
			this.items = items;
		}
		rebuildTabs(container);		
		highlightTab(selectedIndex);
		if(shouldSendStat){
			notifyTabSelected(selectedIndex);
		}
		
	}



	/**
	 * Stops at the last item's index. Without items the index stays where it is, and
	 * notifyTabSelected then does nothing.
	 */
	public void selectNext() {
		if(items != null){
			if(selectedIndex < items.size() -1){
				selectedIndex ++;
			}
		}
		highlightTab(selectedIndex);
		notifyTabSelected(selectedIndex);
	}
	
	/**
	 * Passes the index and the item's type id; nothing is sent before both items and a listener
	 * exist.
	 */
	public void notifyTabSelected(int index){
		if(items != null){
			FindItem item = items.get(index);
			if(listener != null){				
				listener.onTabSelected(index, item.getItemType().getTypeId());
			}
		}
		
	}



	/**
	 * Uses the tab view count, which matches the item count after a rebuild.
	 */
	public boolean isLastTab(){
		if(selectedIndex == tabViews.size() -1){
			return true;
		}
		return false;
	}



	public boolean isFirstTab() {
		if(selectedIndex == 0){
			return true;
		}
		return false;
	}
	
	

}
