/*
 * A single constant, so every OSType value is ANDROID; Gson writes it by name.
 */
package com.draralio.shopping.type.stat;

public enum OSType {
	ANDROID
}
