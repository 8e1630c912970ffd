/*
 * Parcelable description of where to go after a successful login or registration: a target
 * activity class plus a Bundle of extras to pass along. Login and register screens read it from
 * their intent under the key simpleName. When it is absent, they fall back to forMainActivity.
 */
package com.draralio.shopping.activity.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.draralio.shopping.activity.MainActivity;

public class GoAfterLogin implements Parcelable {

    /**
     * Used as the intent extra key, so senders and receivers must use this same name.
     */
    public static String simpleName = GoAfterLogin.class.getSimpleName();

    public Class<?> targetClass;

    public Bundle extras = new Bundle();

    public GoAfterLogin() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (class first, then extras), and
     * the two must stay in step.
     */
    GoAfterLogin(Parcel in) {
        targetClass = (Class<?>) in.readSerializable();
        extras = in.readParcelable(Bundle.class.getClassLoader());
    }

    public GoAfterLogin(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * The default destination: MainActivity, with a "tag" extra that selects the "我的" section.
     */
    public static GoAfterLogin forMainActivity() {
        GoAfterLogin g = new GoAfterLogin();
        g.targetClass = MainActivity.class;
        g.extras.putString("tag", "我的");
        return g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(targetClass);
        dest.writeParcelable(extras, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public static final Parcelable.Creator<GoAfterLogin> CREATOR = new GoAfterLoginCreator();

}
