/*
 * Keeps the cart as one Gson-serialised ShopInfo under the "detail" preference key. Each operation
 * reads the whole cart, changes it in memory and writes all of it back. Callers therefore see
 * changes only through loadCart.
 */
package com.draralio.shopping.activity.detail;

import com.google.gson.Gson;
import com.draralio.shopping.type.DetailInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.PreferenceHelper;

import java.util.List;

public class DetailCartStore {
    PreferenceHelper cache;
    Gson gson;

    public DetailCartStore(PreferenceHelper cache) {
        this.cache = cache;
        gson = new Gson();
    }

    /**
     * When Gson yields null, as it does for a null or empty string, a new empty ShopInfo is
     * returned instead.
     */
    public ShopInfo loadCart() {
        String jsonInfo = cache.getString("detail");
        ShopInfo shopInfo = gson.fromJson(jsonInfo, ShopInfo.class);
        if (shopInfo == null)
            return new ShopInfo();
        else return shopInfo;
    }

    /**
     * Copies the product's order fields, price included, into a ShopResult. If an entry with the
     * same id and class index already exists, its quantity grows instead: stored "2" plus new "3"
     * becomes "5". Otherwise the entry is appended.
     */
    public void addToCart(DetailInfo detailInfo) {
        DetailInfo.Result result = detailInfo.getResult();
        ShopInfo.ShopResult shopResult = new ShopInfo().new ShopResult();
        shopResult.setMailAmount(result.getMailAmount());
        shopResult.setId(result.getId());
        shopResult.setTitle(result.getTitle());
        shopResult.setTypePirze(result.getTypePirze());
        shopResult.setPicUrl(result.getPicUrl());
        shopResult.setNum(result.getNum());
        shopResult.setIndex(result.getIndex());
        shopResult.setTypeName(result.getTypeName());
        shopResult.setIsFreeMail(result.getIsFreeMail());
        shopResult.setPrice(result.getPrice());

        ShopInfo shopInfo = loadCart();
        boolean shouldAdd = true;
        List<ShopInfo.ShopResult> shopResults = shopInfo.getListResult();

        if (shopResults.size() > 0) {
            for (ShopInfo.ShopResult item : shopResults) {
                if (shopResult.getId().equals(item.getId()) && shopResult.getIndex().equals(item.getIndex())) {
                    shouldAdd = false;
                    // Quantities are whole-number strings. A non-numeric one throws
                    // NumberFormatException before anything is saved.
                    int newCount = Integer.parseInt(shopResult.getNum()) + Integer.parseInt(item.getNum());
                    item.setNum("" + newCount);
                }
            }
            if (shouldAdd)
                shopResults.add(shopResult);
        } else {
            shopResults.add(shopResult);
        }

        String json = gson.toJson(shopInfo);
        cache.putString("detail", json);
    }

    /**
     * Overwrites the whole stored cart with the given one.
     */
    public void saveCart(ShopInfo shopInfo) {
        String json = gson.toJson(shopInfo);
        cache.putString("detail", json);
    }

}
