/*
 * Holds six Goods slots for a second display layout, adding them to HotGoods; it mirrors
 * HotGoodsType1 with three more slots.
 */
package com.draralio.shopping.type;

public class HotGoodsType2 extends HotGoods{
	//for display type 2
	private Goods goods1;
	private Goods goods2;
	private Goods goods3;
	private Goods goods4;
	private Goods goods5;
	private Goods goods6;
	public Goods getGoods1() {
		return goods1;
	}
	public Goods getGoods2() {
		return goods2;
	}
	public Goods getGoods3() {
		return goods3;
	}
	public Goods getGoods4() {
		return goods4;
	}
	public Goods getGoods5() {
		return goods5;
	}
	public Goods getGoods6() {
		return goods6;
	}
	public void setGoods1(Goods goods1) {
		this.goods1 = goods1;
	}
	public void setGoods2(Goods goods2) {
		this.goods2 = goods2;
	}
	public void setGoods3(Goods goods3) {
		this.goods3 = goods3;
	}
	public void setGoods4(Goods goods4) {
		this.goods4 = goods4;
	}
	public void setGoods5(Goods goods5) {
		this.goods5 = goods5;
	}
	public void setGoods6(Goods goods6) {
		this.goods6 = goods6;
	}

}
