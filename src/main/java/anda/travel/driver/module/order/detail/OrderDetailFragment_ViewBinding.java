/*
 * Binds the views of an order detail layout into an OrderDetailFragment's fields and sends taps on
 * nine of them to the fragment's single onClick(View) method. The constructor looks up each id
 * under the source view and assigns the result to the target. For each clickable view it also
 * keeps a private reference, so the listener can be removed later. unbind() undoes this: it nulls
 * the target's fields, detaches every listener, then drops the target. It can therefore succeed
 * only once per binding.
 */
package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder{

    /**
     * The fragment being filled in. It is set first in the constructor and becomes null after
     * unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * This field and the eight View fields after it hold the clickable views apart from the
     * target's fields. unbind nulls the target's fields first, so these private references are
     * what it uses to detach the listeners.
     */
    private View ivPhoneView;

    private View tvPriceView;

    private View tvPriceDetailView;

    private View tvTag1View;

    private View tvTag2View;

    private View tvTag3View;

    private View tvTag4View;

    private View tvContinueView;

    private View tvBeginView;

    @UiThread
    public OrderDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        // A clickable view is fetched untyped and then cast. The same View object fills the typed
        // field on the target and is also stored in ivPhoneView for listener removal.
        View view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
        target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
        ivPhoneView = view;
        // All nine listeners call the same target.onClick(v), so the fragment has to branch on v's
        // id. ButterKnife's debouncing listener drops repeated taps that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        // The price, price-detail, tag, continue and begin views follow the same pattern as the
        // phone icon: find, cast, keep a reference, attach a forwarding listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
        target.mTvPrice = Utils.castView(view2, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        tvPriceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'mTvPriceDetail' and method 'onClick'");
        target.mTvPriceDetail = Utils.castView(view3, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
        tvPriceDetailView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.tvTag1, "field 'mTvTag1' and method 'onClick'");
        target.mTvTag1 = Utils.castView(view4, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
        tvTag1View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The dividers are bound with no cast, so only View methods are available on them. They
        // get no click handling.
        target.mDivider1 = Utils.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
        View view5 = Utils.findRequiredView(source, R.id.tvTag2, "field 'mTvTag2' and method 'onClick'");
        target.mTvTag2 = Utils.castView(view5, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
        tvTag2View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
        View view6 = Utils.findRequiredView(source, R.id.tvTag3, "field 'mTvTag3' and method 'onClick'");
        target.mTvTag3 = Utils.castView(view6, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
        tvTag3View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDivider3 = Utils.findRequiredView(source, R.id.divider3, "field 'mDivider3'");
        View view7 = Utils.findRequiredView(source, R.id.tvTag4, "field 'mTvTag4' and method 'onClick'");
        target.mTvTag4 = Utils.castView(view7, R.id.tvTag4, "field 'mTvTag4'", TextView.class);
        tvTag4View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
        target.mTvContinue = Utils.castView(view8, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
        tvContinueView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_begin, "field 'mTvBegin' and method 'onClick'");
        target.mTvBegin = Utils.castView(view9, R.id.tv_begin, "field 'mTvBegin'", TextView.class);
        tvBeginView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last lookup. If any earlier required view is absent, the constructor throws
        // before reaching here and leaves the target partly filled.
        target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so the null check and the clearing below work on one
        // reference.
        T target = this.target;
        // A second call, or a call after a failed construction that never stored the target, ends
        // here with an exception instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every bound field stops the fragment from keeping references to views of a
        // layout that has been released.
        target.mHeadView = null;
        target.mIvAvatar = null;
        target.mTvInfo = null;
        target.mIvPhone = null;
        target.mTvTime = null;
        target.mTvType = null;
        target.mTvStatus = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mTvMore = null;
        target.mTvPrice = null;
        target.mTvPriceDetail = null;
        target.mLlPrice = null;
        target.mTvTag1 = null;
        target.mDivider1 = null;
        target.mTvTag2 = null;
        target.mDivider2 = null;
        target.mTvTag3 = null;
        target.mDivider3 = null;
        target.mTvTag4 = null;
        target.mTvContinue = null;
        target.mTvBegin = null;
        target.mLayoutDetail = null;

        // Each listener is removed and its reference then dropped. This ensures the views no
        // longer hold anonymous listeners that capture the target.
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        tvPriceDetailView.setOnClickListener(null);
        tvPriceDetailView = null;
        tvTag1View.setOnClickListener(null);
        tvTag1View = null;
        tvTag2View.setOnClickListener(null);
        tvTag2View = null;
        tvTag3View.setOnClickListener(null);
        tvTag3View = null;
        tvTag4View.setOnClickListener(null);
        tvTag4View = null;
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        tvBeginView.setOnClickListener(null);
        tvBeginView = null;

        // Clearing the target last marks this binding as spent for the guard above.
        this.target = null;
    }

}
