/*
 * Popup with four buttons that share one click listener. The first button's label reflects a like
 * state, and the third can be shown or hidden. Both of these buttons are only looked up during the
 * first show, so setLikeState and setSecondaryVisibility need the popup to have been shown once.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draralio.shopping.R;

public class LikeTogglePopup extends BasePopup {
    private View.OnClickListener clickListener;
    private Button likeButton;
    private Button secondaryButton;

    public LikeTogglePopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_item_click, null);

        // Kept in fields, unlike the other buttons, so later calls can change this label and that
        // visibility.
        likeButton = (Button) content.findViewById(R.id.author_name_action);
        Button action1Btn = (Button) content.findViewById(R.id.reply_content_action);
        secondaryButton = (Button) content.findViewById(R.id.photo_action);
        Button extraButton = (Button) content.findViewById(R.id.sms_action);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.menu_blank);

        blank.setOnClickListener(new LikeCloseListener(this));

        dismissBtn.setOnClickListener(new LikeDismissListener(this));
        // The listener is read now, so it must be set before the first show.
        likeButton.setOnClickListener(clickListener);
        action1Btn.setOnClickListener(clickListener);
        secondaryButton.setOnClickListener(clickListener);
        extraButton.setOnClickListener(clickListener);

        return content;
    }

    public void setSecondaryVisibility(int visibility) {
        secondaryButton.setVisibility(visibility);
    }

    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

    /**
     * Only the exact string "1" selects the first label; null or any other value selects the
     * second.
     */
    public void setLikeState(String praiseState) {
        if ("1".equals(praiseState))
            likeButton.setText("不赞了");
        else
            likeButton.setText("赞");
    }

}
