/*
 * Holds the image view of one home advert while HomeAdvertController builds and binds it.
 */
package com.draralio.shopping.activity.home;

import com.android.volley.toolbox.NetworkImageView;

class AdvertHolder{
	final HomeAdvertController controller; 
	
	public NetworkImageView image;
	
	AdvertHolder(HomeAdvertController controller){
		this.controller = controller;
	}
}
