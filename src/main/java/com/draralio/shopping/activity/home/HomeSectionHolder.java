/*
 * Caches the views of one home section: five image slots with their labels, two blocks, a
 * container and the title. HomeSectionController fills it and stores it on the section view's tag,
 * and slots first to fifth match item positions 0 to 4.
 */
package com.draralio.shopping.activity.home;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class HomeSectionHolder{
	final HomeSectionController controller;
	
	public LinearLayout container;
	public NetworkImageView firstImage;
	public NetworkImageView secondImage;
	public NetworkImageView thirdImage;
	public NetworkImageView fourthImage;
	public NetworkImageView fifthImage;
	
	public RelativeLayout firstBlock;
	public RelativeLayout secondBlock;
	
	public TextView firstLabel;
	public TextView secondLabel;
	public TextView thirdLabel;
	public TextView fourthLabel;
	public TextView fifthLabel;
	
	public TextView titleText;

	HomeSectionHolder(HomeSectionController controller){
		this.controller = controller;
	}
}
