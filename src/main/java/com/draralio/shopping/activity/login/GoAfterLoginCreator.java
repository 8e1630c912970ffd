/*
 * Parcelable creator that rebuilds a GoAfterLogin through its Parcel constructor and makes arrays
 * of the requested size.
 */
package com.draralio.shopping.activity.login;

import android.os.Parcel;
import android.os.Parcelable;

class GoAfterLoginCreator implements Parcelable.Creator<GoAfterLogin> {

	@Override
	public GoAfterLogin createFromParcel(Parcel in) {
		return new GoAfterLogin(in);
	}

	@Override
	public GoAfterLogin[] newArray(int size) {
		return new GoAfterLogin[size];
	}
}
