/*
 * Binds ReportActivity's views from a root view and removes those bindings later. The constructor
 * looks up four required views into the activity's fields and sends clicks on both report items to
 * onViewClicked. unbind nulls those fields and detaches the listeners, and it may run only once
 * per binding.
 */
package anda.travel.driver.module.report;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
    protected T target;

    private View reportAllView;
    private View reportSpecialView;

    @UiThread
    public ReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type, and the quoted
        // description appears in the error message.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_report_all, "field 'mTvReportAll' and method 'onViewClicked'");
        target.mTvReportAll = Utils.castView(view, R.id.tv_report_all, "field 'mTvReportAll'", TextView.class);
        // The clickable views are kept so that unbind can clear their listeners.
        reportAllView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first one has
        // been handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_special, "field 'mTvReportSpecial' and method 'onViewClicked'");
        target.mTvReportSpecial = Utils.castView(view, R.id.tv_report_special, "field 'mTvReportSpecial'", TextView.class);
        reportSpecialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mTvReportAll = null;
        target.mTvReportSpecial = null;
        target.mTvNotice = null;

        // Clearing the listeners drops their references to target, so these views no longer keep
        // the activity reachable.
        reportAllView.setOnClickListener(null);
        reportAllView = null;
        reportSpecialView.setOnClickListener(null);
        reportSpecialView = null;

        this.target = null;
    }
}
