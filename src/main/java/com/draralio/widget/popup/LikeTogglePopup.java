package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class LikeTogglePopup extends BasePopup {
    private View.OnClickListener clickListener;
    private Button likeButton;
    private Button secondaryButton;

    public LikeTogglePopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    /**
     * Runs once, on the first show; likeButton and secondaryButton stay null until then.
     */
    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(2130903131, null);

        likeButton = (Button) content.findViewById(2131493119);
        Button action1Btn = (Button) content.findViewById(2131493121);
        secondaryButton = (Button) content.findViewById(2131492944);
        Button extraButton = (Button) content.findViewById(2131493148);
        Button dismissBtn = (Button) content.findViewById(2131493235);
        LinearLayout blank = (LinearLayout) content.findViewById(2131493245);

        blank.setOnClickListener(new LikeCloseListener(this));

        dismissBtn.setOnClickListener(new LikeDismissListener(this));
        likeButton.setOnClickListener(clickListener);
        action1Btn.setOnClickListener(clickListener);
        secondaryButton.setOnClickListener(clickListener);
        extraButton.setOnClickListener(clickListener);

        return content;
    }

    /**
     * Takes a View visibility constant. Calling this before the first show throws
     * NullPointerException.
     */
    public void setSecondaryVisibility(int visibility) {
        secondaryButton.setVisibility(visibility);
    }

    /**
     * Takes effect only when called before the first show.
     */
    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

    /**
     * Only the exact string "1" selects the first label; null or any other value selects the
     * second.
     */
    public void setLikeState(String eapraiseval) {
        if ("1".equals(eapraiseval))
            likeButton.setText("不赞了");
        else
            likeButton.setText("赞");
    }

}
