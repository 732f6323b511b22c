/*
 * A ScrollView with load-more behavior. On first measure it appends a hidden footer to its single
 * child. While the user drags at the bottom, it shows the footer with a loading hint and calls
 * XScrollViewListener.onLoadMore after a short delay. Callers then update the footer with
 * showNoMoreFooter, hideFooter or setPullLoadEnable, which do nothing until the footer exists.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

public class XScrollView extends ScrollView {

    private View footerView;
    private TextView hintView;
    private XScrollViewListener listener;
    private boolean footerAdded;

    /**
     * This Handler is bound to the constructing thread and holds the pending onLoadMore call so
     * later move events can cancel it.
     */
    private Handler handler = new Handler();
    private final int loadDelay = 800;

    public XScrollView(Context context) {
        this(context,null);
    }


    public XScrollView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        setFocusable(false);
    }

    /**
     * 显示没有更多加载
     */
    public void showNoMoreFooter() {
        // Before the first measure footerView is null and this call has no effect.
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
            hintView.setText(getContext().getResources().getString(R.string.no_more));
        }
    }


    /**
     * 隐藏footerView
     */
    public void hideFooter() {
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * 在首次onMeasure时添加footer
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The flag is set before addFooter so the footer is added once, and the first child
            // must already be a ViewGroup at this point.
            if (!footerAdded) {
                footerAdded = true;
                addFooter();
            }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollY = getScrollY();
                // The bottom is reached when the child's height fits within scrollY plus the view
                // height: a 2000 px child, an 800 px view and scrollY 1200 give 2000 <= 2000.
                // scrollY > 0 stops content that is shorter than the view, and so cannot scroll,
                // from triggering a load.
                if (scrollY > 0 && getChildAt(0).getMeasuredHeight() <= scrollY + getHeight()) {
                    //已滑动到底部，加载更多
                    if (footerView != null) {
                        footerView.setVisibility(VISIBLE);
                        hintView.setText(getContext().getResources().getString(R.string.loading));
                    }
                    // Each MOVE event at the bottom replaces any pending call, so onLoadMore runs
                    // once, 800 ms after the last such event.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onLoadMore();
                            }
                        }
                    }, loadDelay);  //delay response
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置可加载更多
     */
    public void setPullLoadEnable(boolean pullLoadEnable) {
        // Enabling shows the footer with the loading hint, and disabling hides it.
        if (pullLoadEnable && footerView != null) {
            footerView.setVisibility(VISIBLE);
            hintView.setText(getContext().getResources().getString(R.string.loading));
        } else if (footerView != null) {
            footerView.setVisibility(GONE);

        }
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;

    }

    public void addFooter() {
        // The footer is inflated without a parent and stays hidden until a scroll reaches the
        // bottom or a caller shows it.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_xscrollview_footer, null);
        footerView.setVisibility(GONE);
        hintView = (TextView) footerView.findViewById(R.id.hint);
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        // Index getChildCount() places the footer after all existing children, at the bottom of
        // the scrolled content.
        viewGroup.addView(footerView, viewGroup.getChildCount());
    }

    public interface XScrollViewListener {

        void onLoadMore();
    }



}
