/*
 * Builds one centered TextView row and switches its text between empty, a loading message and an
 * end-of-list message. The hide flag is read only inside loading and noMoreData, so a change to it
 * shows up the next time one of them runs. reset always empties the text, whatever the flag says.
 */
package anda.travel.view.refreshview.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A plain text row: "loading…" while more is loading, "no more" when the list is complete.
 */
public class SimpleLoadMoreView implements ILoadMoreView {
    private final TextView textView;
    private boolean hideText;

    public SimpleLoadMoreView(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Turns 12 density-independent pixels into pixels: a density of 2.0 gives 24 px. The cast
        // truncates, so a density of 1.5 gives 18.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return textView;
    }

    @Override
    public void reset() {
        textView.setText("");
    }

    @Override
    public void loading() {
        textView.setText(hideText ? "" : "正在加载…");
    }

    @Override
    public void noMoreData() {
        textView.setText(hideText ? "" : "没有更多了");
    }

    @Override
    public void setHideText(boolean hide) {
        hideText = hide;
    }
}
