/*
 * Holds exactly three Goods slots for one display layout, adding them to what HotGoods already
 * carries. Any slot that is not set stays null.
 */
package com.draralio.shopping.type;

public class HotGoodsType1 extends HotGoods{
	//for display type 1
	private Goods goods1;
	private Goods goods2;
	private Goods goods3;
	
	public Goods getGoods1() {
		return goods1;
	}
	public Goods getGoods2() {
		return goods2;
	}
	public Goods getGoods3() {
		return goods3;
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
	
	

}
