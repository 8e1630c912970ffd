/*
 * Selects the tab at a fixed index on tap. It writes the controller's selectedIndex, highlights
 * that tab and notifies the listener, which are the same steps selectNext and selectPrevious take.
 */
package com.draralio.shopping.activity.findtab;

import android.view.View;

class FindTabClickListener implements View.OnClickListener{
	final FindTabController controller;
	final int index;
	
	FindTabClickListener(FindTabController controller,int index){
		this.controller = controller;
		this.index = index;
	}
	@Override
	public void onClick(View v) {
		controller.selectedIndex = index;
		controller.highlightTab(controller.selectedIndex);
		controller.notifyTabSelected(controller.selectedIndex);		
	}
}
