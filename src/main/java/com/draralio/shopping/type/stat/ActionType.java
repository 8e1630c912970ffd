/*
 * Gson writes an enum constant by its name, so CLICK goes out as "CLICK".
 */
package com.draralio.shopping.type.stat;

/**
 * What the user did: sent as action_type of an UploadUserAction.
 */
public enum ActionType {
	CLICK,
	SEARCH
}
