/*
 * Bottom popup for buying from DetailActivity, built from the goods detail already loaded in
 * detailLoader.info. show shows the picture, title and price, one tappable view per class, a
 * quantity counter and a confirm button. Each class view's ClassChoiceListener calls select, which
 * marks that view and switches the price. quantity, selectedIndex and selectedPrice are the state
 * that the quantity and confirm listeners work on.
 */
package com.draralio.shopping.activity.detail;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.type.DetailInfo;
import com.draralio.shopping.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The buy popup: the goods' classes to choose one from, the quantity with "+", and the confirm
 * button. Each show starts afresh: quantity 1 and no class chosen.
 */
class ClassesPopup {
    final DetailActivity activity;
    PopupWindow popup;
    List<DetailInfo.Classes> classList;
    List<TextView> classViews = new ArrayList<TextView>();
    TextView priceView;
    int quantity;
    /**
     * Reset to 0 on each show; a null selectedPrice is what tells that no class has been tapped
     * yet.
     */
    int selectedIndex;
    /**
     * The chosen class's price string, null until select runs.
     */
    String selectedPrice;

    ClassesPopup(DetailActivity activity) {
        this.activity = activity;
    }

    void show(LinearLayout anchor) {
        // show runs only after the detail has loaded; it reads the result without a null check.
        DetailInfo.Result result = activity.detailLoader.info.getResult();
        classList = result.getClasses();
        quantity = 1;
        selectedIndex = 0;
        selectedPrice = null;
        // A fresh content view on each show means class rows from an earlier popup are never
        // reused.
        View content = activity.getLayoutInflater().inflate(R.layout.popup_classes, null);
        ((NetworkImageView) content.findViewById(R.id.classesImage)).setImageUrl(result.getPicUrl(), activity.imageLoader);
        ((TextView) content.findViewById(R.id.classesTitle)).setText(result.getTitle());
        priceView = (TextView) content.findViewById(R.id.classesPrice);
        // The coupon price wins when present. For example, coupon "89" and price "99" show 89.
        priceView.setText("￥" + AppUtils.formatPrice(result.getCouponPrice() != null ? result.getCouponPrice() : result.getPrice()));
        LinearLayout classLayout = (LinearLayout) content.findViewById(R.id.classesList);
        // classViews is rebuilt with the new rows, so select's indexes match the views now shown.
        classViews.clear();
        for (int i = 0; i < classList.size(); i++) {
            // Inflating with the parent but without attaching gives the row its layout params;
            // addView then attaches it.
            TextView item = (TextView) activity.getLayoutInflater().inflate(R.layout.popup_class_item, classLayout, false);
            item.setText(classList.get(i).getName());
            item.setOnClickListener(new ClassChoiceListener(this, i));
            classLayout.addView(item);
            classViews.add(item);
        }
        TextView countView = (TextView) content.findViewById(R.id.classesQuantity);
        countView.setText("" + quantity);
        // The quantity text view goes to the increment listener so it can show each new count.
        content.findViewById(R.id.classesPlus).setOnClickListener(new QuantityIncrementListener(this, countView));
        content.findViewById(R.id.classesConfirm).setOnClickListener(new ConfirmBuyListener(this));
        // A focusable popup takes touches and the back key. The background drawable is set with
        // outside touch because older PopupWindow versions need one to dismiss on outside taps.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.setOutsideTouchable(true);
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Chooses a class: its price becomes the price bought at.
     */
    void select(int index) {
        selectedIndex = index;
        // The class price replaces the coupon or list price shown.
        selectedPrice = classList.get(index).getPrice();
        for (int i = 0; i < classViews.size(); i++) {
            // Only the tapped view is marked. For example, index 2 of 4 selects view 2 and clears
            // views 0, 1 and 3.
            classViews.get(i).setSelected(i == index);
        }
        priceView.setText("￥" + AppUtils.formatPrice(selectedPrice));
    }
}
