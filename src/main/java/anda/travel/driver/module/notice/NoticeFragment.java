/*
 * Shows a bar of notice titles. onCreateView inflates the layout, binds the views, injects the
 * presenter through the notice component, hides the bar and asks the presenter to load notices.
 * The presenter answers through showNotices, which makes the bar visible only for a non-empty
 * list. A tap on the text or the bar opens the notice list, and the close icon hides the bar.
 * onDestroyView unsubscribes the presenter and releases the bound views.
 */
package anda.travel.driver.module.notice;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.notice.dagger.DaggerNoticeComponent;
import anda.travel.driver.module.notice.dagger.NoticeModule;
import anda.travel.driver.module.notice.list.NoticeListActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.util.List;

import javax.inject.Inject;

/**
 * The notice bar of the main screen: the titles of the server's notices; a tap opens the notice
 * list, the cross hides the bar.
 */
public class NoticeFragment extends BaseFragment implements NoticeContract.View {
    @Inject
    NoticePresenter presenter;

    VerticalTextview mTvNotice;
    ImageView mImgClose;
    LinearLayout mLayoutNotice;

    private Unbinder unbinder;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        DaggerNoticeComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new NoticeModule(this))
                .build()
                .inject(this);
        // The bar starts hidden, so nothing shows until showNotices receives a non-empty list.
        mLayoutNotice.setVisibility(View.GONE);
        presenter.loadNotices();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is unsubscribed before the views are unbound, so pending work is stopped
        // before the bound fields are released.
        super.onDestroyView();
        presenter.unsubscribe();
        unbinder.unbind();
    }

    /**
     * Dispatches taps by view id; ids other than the three listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
            case R.id.layout_notice:
                NoticeListActivity.start(getContext());
                break;
            case R.id.img_close:
                mLayoutNotice.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showNotices(List<String> notyList) {
        // A null or empty list hides the bar, which also hides any text shown earlier.
        if (notyList == null || notyList.isEmpty()) {
            mLayoutNotice.setVisibility(View.GONE);
            return;
        }
        // Titles are joined with four spaces into one line. For example, ["A", "B"] becomes "A
        // B".
        mTvNotice.setText(android.text.TextUtils.join("    ", notyList));
        mLayoutNotice.setVisibility(View.VISIBLE);
    }
}
