/*
 * Screen where a driver writes feedback and sees past feedback with replies. onCreate binds views,
 * sets up the list and watchers, injects the presenter, then asks for page 1. The page and
 * loadMode fields are shared state. onRefresh and onLoadMore set them before calling the
 * presenter, and showFeedbacks and onLoadError read them to choose between replacing the list,
 * appending to it, or rolling back the page. Sending feedback goes through presenter.addFeedback,
 * and on success the list is reloaded from page 1.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import anda.travel.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import anda.travel.driver.module.vo.FeedbackVO;
import anda.travel.driver.widget.XScrollView;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 帮助与反馈
 *
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContract.View, TextWatcher, SwipeRefreshLayout.OnRefreshListener, XScrollView.XScrollViewListener {

    @BindView(R.id.tv_account)
    TextView tv_account;

    @BindView(R.id.btn_push)
    Button btn_push;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;

    @BindView(R.id.tv_tag)
    TextView mTvTag;

    @Inject
    FeedbackPresenter presenter;

    FeedbackAdapter adapter;

    LinearLayoutManager layoutManager;


    /**
     * loadMode takes one of these two values and tells showFeedbacks whether the incoming page
     * replaces the list or is appended to it.
     */
    final int refreshMode = 0;
    final int loadMoreMode = 1;
    int loadMode = 0;
    /**
     * 1-based page number of the last requested page; it is reset to 1 on refresh and after a
     * successful send.
     */
    int page = 1;


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        // Must run before the presenter is used below; the field is null until inject fills it.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build().inject(this);

        presenter.loadFeedbacks(page);
    }

    private void initView() {
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipe_refresh_layout.setOnRefreshListener(this);

        scroll_view.setXScrollViewListener(this);
        // This watcher drives the character counter; the anonymous watcher added below handles the
        // send button, so both run on each edit.
        et_content.addTextChangedListener(this);


        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new FeedbackAdapter(this);
        recycler_view.setAdapter(adapter);


        // Scrolling is left to the surrounding XScrollView, whose listener triggers load-more.
        recycler_view.setNestedScrollingEnabled(false);
        // Starts disabled because the box starts empty; the watcher below enables it once text is
        // present.
        btn_push.setEnabled(false);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                boolean temp = charSequence.length() > 0;
                btn_push.setEnabled(temp);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.btn_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_push:
                // Ignores a tap that isFastClick reports as too close to the previous one, which
                // avoids sending the same feedback twice.
                if (isFastClick())
                    return;
                presenter.addFeedback(et_content.getText().toString());
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadMode = refreshMode;
        page = 1;
        presenter.loadFeedbacks(page);
    }

    @Override
    public void onLoadMore() {
        loadMode = loadMoreMode;
        // Pre-increment requests the next page, for example page 1 becomes 2. If the load fails,
        // onLoadError decrements it back so the next attempt asks for 2 again.
        presenter.loadFeedbacks(++page);
    }

    @Override
    public void showFeedbacks(List<FeedbackVO> feedbackVOS) {
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.hideFooter();
        // The tag is first made visible. In refresh mode it is hidden again when the list is null
        // or empty; after a load-more it stays visible.
        mTvTag.setVisibility(View.VISIBLE);
        if (loadMode == refreshMode) {
            mTvTag.setVisibility((feedbackVOS == null || feedbackVOS.size() == 0) ? View.GONE : View.VISIBLE);
            adapter.replaceAll(feedbackVOS);
        } else {
            adapter.addAll(feedbackVOS);
            // After any successful load-more, the footer switches to the no-more state whatever
            // the page size.
            scroll_view.showNoMoreFooter();
        }
    }

    @Override
    public void onPushSuccess() {
        showToast(getResources().getString(R.string.push_success));
        et_content.setText("");
        // The list is cleared and the state reset to refresh mode with page 1, so the reload
        // replaces the list and includes the new entry.
        adapter.clear();
        loadMode = refreshMode;
        page = 1;
        presenter.loadFeedbacks(page);
    }

    @Override
    public void onError(int code, String message) {
        showToast(message);
    }

    @Override
    public void onLoadError() {
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.hideFooter();
        // Only a failed load-more advanced the page, so only that case undoes the increment; a
        // failed refresh keeps page at 1.
        if (loadMode == loadMoreMode) {
            page--;
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the length against the limit of 100, for example 37 characters gives "37/100"; at
        // 100 or more the counter turns red.
        tv_account.setText(s.length() + "/" + "100");

        if (s.length() >= 100) {
            tv_account.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_account.setTextColor(getResources().getColor(R.color.text_aid_primary));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
