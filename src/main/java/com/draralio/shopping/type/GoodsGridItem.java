/*
 * Holds two Goods, item1 and item2, and each stays null until its setter runs.
 */
package com.draralio.shopping.type;

public class GoodsGridItem {

	Goods item1;
	Goods item2;
	
	public GoodsGridItem() {
		
	}
	
	public Goods getItem1() {
		return item1;
	}

	public Goods getItem2() {
		return item2;
	}

	public void setItem1(Goods item1) {
		this.item1 = item1;
	}

	public void setItem2(Goods item2) {
		this.item2 = item2;
	}
	
}
