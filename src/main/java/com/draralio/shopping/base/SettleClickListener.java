/*
 * Settle button handler. In the settle state it requires at least one checked row. It then either
 * sends a signed-out user to LoginActivity with a GoAfterLogin that returns to MainActivity, or
 * starts checkout for a signed-in user. In the other state it broadcasts a delete request.
 */
package com.draralio.shopping.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.login.GoAfterLogin;
import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.utils.AppUtils;

class SettleClickListener
  implements View.OnClickListener
{
  final CartFragment owner;

  SettleClickListener(CartFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    if (this.owner.settleButton.getText().toString().contains(""))
    {
      // countChecked also republishes the checked entries on the application before the login or
      // checkout step.
      if (this.owner.countChecked() > 0)
      {
        if (TextUtils.isEmpty(AppState.userNo))
        {
          Bundle bundle = new Bundle();
          GoAfterLogin goAfterLogin = new GoAfterLogin(MainActivity.class);
          goAfterLogin.extras.putString("tag", "");
          bundle.putParcelable(GoAfterLogin.simpleName, goAfterLogin);
          AppUtils.startActivity(this.owner.activity, LoginActivity.class, bundle);
        }
        else
        {
          this.owner.goToSettle();
        }
      }
      else
      {
        AppUtils.showToast(this.owner.activity, "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u5546\u54c1");
      }
    }
    else
    {
      this.owner.sendDeleteBroadcast();
    }
  }
}
