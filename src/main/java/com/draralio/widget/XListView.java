/*
 * Turns vertical drags at the top of the list into a growing header, and a release past
 * headerHeight into a refresh; load-more starts from scroll callbacks or a footer tap. The flags
 * pullRefreshing and pullLoading keep each operation from restarting until stopRefresh or
 * stopLoadMore clears it. The list registers itself as its own scroll listener and forwards every
 * callback to the listener set by callers, so the load checks and the pinned-tab switch always run
 * first.
 */
package com.draralio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.activity.callback.Callback;

/**
 * ListView with a pull-down refresh header (always row 0) and a load-more footer. The footer
 * starts a load by itself when load-more is on and the end of the list shows, or when it is
 * tapped. stopRefresh/stopLoadMore end the two states.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** Set by a screen with its own header look; lists created afterwards show no arrow. */
    public static boolean useCustomHeader = false;
    /** In circle mode a pull at the top is handed to the circle listener as well. */
    public boolean circleMode = false;

    /**
     * Finger travel is divided by this before the header grows: a 90px drag adds 50px.
     */
    private static final float PULL_RATIO = 1.8f;

    private XListViewListener listener;
    /**
     * The caller's scroll listener; the list itself stays registered with the base class.
     */
    private OnScrollListener scrollListener;
    private OnLoadMoreListener circleListener;
    /**
     * Its onDone runs whenever scrolling leaves the idle state.
     */
    private Callback listMove;

    private View headerView;
    private View headerContent;
    private View headerTimeLayout;
    private View headerArrow;
    private ProgressBar headerProgress;
    private TextView headerHint;
    private TextView headerTime;
    /**
     * Pull threshold in pixels: a header taller than this arms the refresh, and it is also the
     * height held while refreshing.
     */
    private int headerHeight;

    private View footerView;
    private View footerContent;
    private ProgressBar footerProgress;
    private TextView footerHint;
    /**
     * Makes sure the footer row is added only once, however often setAdapter is called.
     */
    private boolean footerAdded = false;

    private boolean enablePullRefresh = true;
    private boolean enablePullLoad = false;
    /**
     * When true, the footer coming into view during a scroll starts a load; when false, only
     * checkLoad or a tap can start one.
     */
    private boolean movePullRefresh = true;
    /**
     * These two are set by startRefresh and startLoadMore and cleared only by stopRefresh and
     * stopLoadMore.
     */
    private boolean pullRefreshing = false;
    private boolean pullLoading = false;
    /**
     * One-shot request to start a load at the next scroll callback if the footer is visible then.
     */
    private boolean checkLoad = false;
    /**
     * Footer visibility at the previous scroll callback, used to catch the moment the footer
     * appears.
     */
    private boolean footerShown = false;

    /**
     * Custom hint texts; when they are null, the built-in string resources are used.
     */
    private String upText;
    private String nextText;

    /**
     * Copy of the tabs outside the list, made visible when tabHeader, the tabs inside the list,
     * scrolls away.
     */
    private DetailTab pinnedHeader;
    private View tabHeader;

    /**
     * -1 means no gesture is being tracked.
     */
    private float lastY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // super is called directly so that this list's own onScroll and onScrollStateChanged get
        // the callbacks; the override below only stores a caller's listener.
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.xlistview_header, null);
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerTimeLayout = headerView.findViewById(R.id.xlistview_header_time_layout);
        headerArrow = headerView.findViewById(R.id.xlistview_header_arrow);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
        headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        if (useCustomHeader) {
            headerArrow.setVisibility(View.GONE);
        }
        // The header row starts collapsed and stays row 0 from here on.
        setHeaderVisibleHeight(0);
        addHeaderView(headerView);

        footerView = inflater.inflate(R.layout.xlistview_footer, null);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerView.setOnClickListener(new XListFooterClickListener(this));
        // The footer row shows nothing until setPullLoadEnable(true).
        footerContent.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added before super.setAdapter wraps the adapter with the header and footer
        // rows.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    /** Same as setAdapter; the detail screen's recommendation adapter comes through here. */
    public void setMyAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    public void setCircleFragmentScrollListener(OnLoadMoreListener l) {
        circleListener = l;
    }

    public void setListMove(Callback callback) {
        listMove = callback;
    }

    public void setPinnedHeader(DetailTab tab) {
        pinnedHeader = tab;
    }

    public void setHeader(View tabs) {
        tabHeader = tabs;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // A running refresh keeps its header visible until stopRefresh.
        if (!enable && !pullRefreshing) {
            setHeaderVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            footerContent.setVisibility(View.VISIBLE);
            // A load in progress keeps its progress view; otherwise the footer shows its idle
            // hint.
            if (!pullLoading) {
                setFooterState(false);
            }
            // Checked at the next layout: a visible footer then starts the load.
            checkLoad = true;
            requestLayout();
        } else {
            // Only the content is hidden. The footer row stays in the list, and startLoadMore now
            // refuses to run.
            footerContent.setVisibility(View.GONE);
            checkLoad = false;
        }
    }

    public void setMovePullRefresh(boolean enable) {
        movePullRefresh = enable;
    }

    public void setHeaderTimeEnable(boolean enable) {
        headerTimeLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setLastRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void setUpTextView(String text) {
        upText = text;
        // While refreshing, the loading hint stays; upText shows at the next reset of the header.
        if (!pullRefreshing) {
            headerHint.setText(text);
        }
    }

    public void setNextTextView(String text) {
        nextText = text;
        // While loading, the hint is hidden; nextText takes effect at the next footer reset.
        if (!pullLoading) {
            footerHint.setText(text);
        }
    }

    /**
     * Shows the refreshing header and calls the listener's onRefresh, whether or not pulling is
     * enabled.
     */
    public void toRefreshing() {
        startRefresh();
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            // The hint and arrow go back to idle before the header collapses.
            setHeaderState(false, false);
            setHeaderVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterState(false);
        }
    }

    private void startRefresh() {
        // Holds the header open at full height and scrolls to row 0 so the progress shows, then
        // notifies the listener.
        pullRefreshing = true;
        setHeaderState(false, true);
        setHeaderVisibleHeight(headerHeight);
        setSelection(0);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    void startLoadMore() {
        // Taps and scroll triggers can arrive together; this guard lets only the first one start a
        // load until stopLoadMore.
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        setFooterState(true);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Clamped at 0, so an upward drag can shrink the header but never give it a negative
        // height.
        lp.height = Math.max(height, 0);
        headerContent.setLayoutParams(lp);
    }

    private int getHeaderVisibleHeight() {
        // Always a pixel height, because init sets it to 0 before anything reads it.
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderState(boolean ready, boolean refreshing) {
        headerProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        if (!useCustomHeader) {
            headerArrow.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        }
        // Refreshing takes priority over ready, and ready over the idle text.
        if (refreshing) {
            headerHint.setText(R.string.xlistview_header_hint_loading);
        } else if (ready) {
            headerHint.setText(R.string.xlistview_header_hint_ready);
        } else if (upText != null) {
            headerHint.setText(upText);
        } else {
            headerHint.setText(R.string.xlistview_header_hint_normal);
        }
    }

    private void setFooterState(boolean loading) {
        footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        footerHint.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (nextText != null) {
            footerHint.setText(nextText);
        } else {
            footerHint.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when no DOWN was seen, so the first move gives a delta of 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved down since the last event, measured in
                // raw screen pixels.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (getFirstVisiblePosition() == 0) {
                    // Called on every downward move at the top, not once per gesture.
                    if (circleMode && deltaY > 0 && circleListener != null) {
                        circleListener.onLoadMore();
                    }
                    // Applies while the header is partly open, so pushing up shrinks it, or while
                    // the finger moves down. Example: a header of 0 and a delta of 36 give 20; the
                    // hint switches to ready once the height exceeds headerHeight.
                    if (enablePullRefresh && !pullRefreshing
                            && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                        int height = (int) (getHeaderVisibleHeight() + deltaY / PULL_RATIO);
                        setHeaderVisibleHeight(height);
                        setHeaderState(height > headerHeight, false);
                        setSelection(0);
                        // The event is consumed here, so the base list does not scroll as well.
                        return true;
                    }
                }
                break;
            default:
                // Any other action, such as UP or CANCEL, ends the gesture.
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && enablePullRefresh && !pullRefreshing) {
                    // Past the threshold the refresh starts; otherwise the header snaps shut with
                    // no animation.
                    if (getHeaderVisibleHeight() > headerHeight) {
                        startRefresh();
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean footerVisible() {
        // The counts include the header and footer rows: 10 items give 12, so the footer is
        // visible once position 11 is visible.
        return footerAdded && getLastVisiblePosition() >= getCount() - 1 && getCount() > 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both TOUCH_SCROLL and FLING count as non-idle, so onDone can run twice in one gesture.
        if (scrollState != SCROLL_STATE_IDLE && listMove != null) {
            listMove.onDone();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean shown = footerVisible();
        // A load starts when the footer comes into view while scrolling, or at the first layout
        // after load-more was switched on.
        if (enablePullLoad && !pullLoading && shown && ((movePullRefresh && !footerShown) || checkLoad)) {
            checkLoad = false;
            // post runs startLoadMore later on the UI thread, outside this callback; its guards
            // are checked again at that point.
            post(new XListLoadRunnable(this));
        } else if (checkLoad && !pullLoading) {
            // A request that finds the footer hidden is dropped; during a load it is kept for the
            // first callback after stopLoadMore.
            checkLoad = false;
        }
        footerShown = shown;
        if (pinnedHeader != null && tabHeader != null) {
            int[] tabPos = new int[2];
            int[] listPos = new int[2];
            tabHeader.getLocationInWindow(tabPos);
            getLocationInWindow(listPos);
            // The tabs count as away when they are hidden, when the first visible row is past
            // position 1, or when their top is above the list's top in window coordinates.
            boolean away = !tabHeader.isShown() || firstVisibleItem > 1 || tabPos[1] < listPos[1];
            pinnedHeader.setVisibility(away ? View.VISIBLE : View.GONE);
        }
        if (scrollListener != null) {
            // Forwarded last, after the list's own handling.
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
