package com.draralio.shopping.type;

/**
 * Base of the hot list's display types (HotGoodsType1, HotGoodsType2).
 */
public class HotGoods {
}
