/*
 * Binds FeedbackActivity's annotated fields to views in the layout and routes the send button's
 * clicks to the activity's onClick. The constructor looks up each required view by id, failing if
 * a view is missing or has the wrong type. unbind() clears those fields and the listener so the
 * activity no longer holds view references. unbind() works only once.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.R;
import anda.travel.driver.widget.XScrollView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    private View clickView;

    @UiThread
    public FeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);

        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        // The button is fetched once and then used both for the field and for the click listener,
        // which is why clickView keeps it for unbind().
        View view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onClick'");
        target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);


        this.clickView = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has
        // finished dispatching, adding to the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipe_refresh_layout = null;
        target.scroll_view = null;

        target.et_content = null;
        target.tv_account = null;
        target.btn_push = null;

        target.recycler_view = null;
        target.mTvTag = null;

        // Removes the listener so the button no longer holds the activity through the anonymous
        // class.
        clickView.setOnClickListener(null);
        clickView = null;


        this.target = null;
    }
}
