/*
 * Holds one cart row's views together with its editable quantity, its price subtotal and its
 * backing ShopResult. The quantity buttons change quantity, and refreshPrice redraws the row from
 * it. applyQuantity copies the quantity into the ShopResult for saving, while refreshFromResult
 * works the other way, reloading quantity and labels from the ShopResult. CartFragment reads the
 * subtotal and the check box when summing totals.
 */
package com.draralio.shopping.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;

class CartItemHolder
  {
    CheckBox checkBox;
 
	public int quantity;
    /**
     * The last computed row price, which CartFragment sums for checked rows.
     */
    int subtotal;
    public TextView priceView;
    public LinearLayout headerLayout;
    public boolean selected = false;
    ShopInfo.ShopResult shopResult;
	public LinearLayout footerLayout;
	public TextView quantityView;
	TextView quantityInput;
	final CartFragment outer;

    CartItemHolder(CartFragment outer)
    {
    	this.outer=outer;
    }

    final void refreshPrice()
    {
      // Prices from the holder's quantity rather than the entry's stored count. For example,
      // quantity 4 at type price "20" shows 80. The entry itself is untouched until applyQuantity
      // runs.
      int price = outer.multiplyPrice(""+this.quantity, this.shopResult.getTypePirze());
      String priceText = AppUtils.formatPrice(""+price);
      setSubtotal(price);
      this.priceView.setText(""+priceText);
      this.quantityView.setText(""+this.quantity);
    }

    public ShopInfo.ShopResult getShopResult()
    {
      return this.shopResult;
    }

    public void setSubtotal(int subtotal)
    {
      this.subtotal = subtotal;
    }

    public void bindButtons(View item, int index)
    {
      quantityInput =(TextView)item.findViewById(R.id.tv_shopping_num);
      ImageButton decrement=(ImageButton)item.findViewById(R.id.ib_subtraction);
      ImageButton increment = (ImageButton)item.findViewById(R.id.ib_plus);
      quantityInput.setText(""+this.quantity);
      decrement.setOnClickListener(new DecreaseClickListener(this,index));
      increment.setOnClickListener(new IncreaseClickListener(this));
    }

    public void setCheckBox(CheckBox checkbox)
    {
      this.checkBox = checkbox;
    }

    public void setShopResult(ShopInfo.ShopResult shopResult)
    {
      this.shopResult = shopResult;
    }

    public void setSelected(boolean selected)
    {
      this.selected = selected;
    }

    public CheckBox getCheckBox()
    {
      return this.checkBox;
    }

    public int getSubtotal()
    {
      return this.subtotal;
    }

    public void applyQuantity()
    {
      // Writes the edited quantity and its recomputed subtotal back into the entry. An unparseable
      // type price stores a subtotal of 0.
      int price = outer.multiplyPrice(this.quantity+"", this.shopResult.getTypePirze());
      this.shopResult.setNum(this.quantity+"");
      this.shopResult.setAllPrice(price+"");
    }

    public void refreshFromResult()
    {
      try
      {
        this.quantity = Integer.parseInt(this.shopResult.getNum());
      }
      catch (Exception e)
      {
        // keep the current quantity when the stored one is not a number
      }
      // The subtotal is recomputed from the entry's stored count, so an unparseable count gives 0
      // even though quantity kept its old value.
      int price = outer.computePrice(this.shopResult);
      String priceText = AppUtils.formatPrice(price+"");
      this.priceView.setText(""+priceText);
      this.quantityView.setText(""+this.shopResult.getNum());
      setSubtotal(price);
      // quantityInput is assigned in bindButtons, which addItemView calls before the holder is
      // stored.
      this.quantityInput.setText(""+this.quantity);
    }
  }
