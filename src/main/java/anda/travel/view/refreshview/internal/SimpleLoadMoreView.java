package anda.travel.view.refreshview.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A one-line text footer: "加载中…", "没有更多了" or empty.
 */
public class SimpleLoadMoreView implements ILoadMoreView {
    private final TextView view;

    public SimpleLoadMoreView(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void reset() {
        view.setText("");
    }

    @Override
    public void loading() {
        view.setText("加载中…");
    }

    @Override
    public void noMore(boolean hideText) {
        view.setText(hideText ? "" : "没有更多了");
    }
}
