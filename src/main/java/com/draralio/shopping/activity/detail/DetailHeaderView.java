/*
 * Builds and fills the header view that sits above DetailActivity's recommendation list. The
 * constructor inflates the layout and wires the tab strip to TabSwitchListener. loadDetail sends
 * the item detail request, whose answer returns through DetailResponseListener into showDetail,
 * and LoadErrorListener handles a failed request. TabSwitchListener later reads tabs and
 * picturesLayout directly to show or hide the pictures.
 */
package com.draralio.shopping.activity.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.DetailInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.DetailTab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail list's header: the goods' picture, title, prices and mail, its tab strip (the copy
 * that scrolls with the list) and its pictures. It loads the goods and the first recommendations.
 */
public class DetailHeaderView {
    final DetailActivity activity;
    /**
     * Last detail shown; it stays null until the first successful response.
     */
    DetailInfo info;
    DetailTab tabs;
    View view;
    LinearLayout picturesLayout;

    DetailHeaderView(DetailActivity activity) {
        this.activity = activity;
        // Inflated with no parent; the view is handed out through getView.
        view = activity.getLayoutInflater().inflate(R.layout.detail_header, null);
        picturesLayout = (LinearLayout) view.findViewById(R.id.detailPictures);
        tabs = (DetailTab) view.findViewById(R.id.detailTabs);
        tabs.setTabOnclick(new TabSwitchListener(activity));
    }

    public void loadDetail(String id) {
        ApiClient client = ApiClient.getInstance(activity);
        JSONObject params = client.buildCommonParams(activity);
        try {
            params.put("command", "item");
            params.put("requestType", "itemDetail");
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request. DetailResponseListener and LoadErrorListener both dismiss it,
        // so each outcome closes it.
        activity.showLoading();
        client.addRequest(params, DetailInfo.class, new DetailResponseListener(this), new LoadErrorListener(activity));
    }

    /**
     * Recommendations start at page 1 and go to the activity's first-page listener.
     */
    public void loadRecommend(String id) {
        activity.requestShopPage(1, ShopInfo.class, activity.shopListener, id);
    }

    void showDetail(DetailInfo detail) {
        info = detail;
        DetailInfo.Result result = detail.getResult();
        NetworkImageView image = (NetworkImageView) view.findViewById(R.id.detailImage);
        image.setImageUrl(result.getPicUrl(), activity.imageLoader);
        ((TextView) view.findViewById(R.id.detailTitle)).setText(result.getTitle());
        // The coupon price wins when present, so the sale price and the market price below show
        // the same number when there is no coupon.
        String salePrice = result.getCouponPrice() != null ? result.getCouponPrice() : result.getPrice();
        ((TextView) view.findViewById(R.id.detailPrice)).setText("￥" + AppUtils.formatPrice(salePrice));
        ((TextView) view.findViewById(R.id.detailMarketPrice)).setText("￥" + AppUtils.formatPrice(result.getPrice()));
        TextView mailView = (TextView) view.findViewById(R.id.detailMail);
        // Only the string "1" means free mail; the server's description, or a fixed default, then
        // replaces the freight line.
        if ("1".equals(result.getIsFreeMail())) {
            mailView.setText(result.getFreeMailDesc() != null ? result.getFreeMailDesc() : "包邮");
        } else {
            mailView.setText("运费：￥" + AppUtils.formatPrice(result.getMailAmount()));
        }
        // Cleared first so that a second showDetail does not append a second set of pictures.
        picturesLayout.removeAllViews();
        int width = AppUtils.getScreenWidth(activity);
        for (String picture : result.getPictures()) {
            NetworkImageView pictureView = new NetworkImageView(activity);
            // Each picture is as tall as the screen is wide, e.g. a 1080 px wide screen gives 1080
            // px tall pictures.
            pictureView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width));
            pictureView.setDefaultImageResId(R.drawable.default_image);
            pictureView.setImageUrl(picture, activity.imageLoader);
            picturesLayout.addView(pictureView);
        }
    }

    public View getView() {
        return view;
    }
}
