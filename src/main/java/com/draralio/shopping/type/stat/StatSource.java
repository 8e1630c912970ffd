/*
 * Each source carries a fixed index, 1 to 7 in declaration order, so FIND_SEARCH gives 5. The
 * number, not the constant's name, is what getIndex returns.
 */
package com.draralio.shopping.type.stat;

/**
 * Where a stat action happened; the upload carries getIndex() as source.
 */
public enum StatSource {
	SELECTED_HOME_TOP(1),
	SELECTED_RECOMMEND(2),
	SELECTED_ADVERT(3),
	SELECT_PRODUCT(4),
	FIND_SEARCH(5),
	FIND_HOT_KEY_SEARCH(6),
	FIND_CATEGORY(7);

	private final int index;

	StatSource(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
