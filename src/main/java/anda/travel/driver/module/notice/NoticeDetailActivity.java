/*
 * Shows one notice on a full screen. start() packs the notice into the intent under the "data"
 * key, and onCreate binds the views and reads the notice back. showNotice then puts the title in
 * the header and the content in the body.
 */
package anda.travel.driver.module.notice;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Describe:公告详情页面
 */

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private Unbinder unbinder;
    NoticeEntity notice;


    public static void start(Context context, NoticeEntity notice) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("data", notice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);

        // Views must be bound before showNotice runs, because it writes to mHeadView and
        // mTvContent.
        unbinder = ButterKnife.bind(this);
        // Precondition: the intent carries a notice under "data", as start() sets it, because
        // showNotice calls methods on the notice straight away.
        notice = (NoticeEntity) getIntent().getSerializableExtra("data");
        showNotice(notice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showNotice(NoticeEntity notice) {
        mHeadView.setTitle(notice.getTitle());

        String content = notice.getContent();
        // When the content is null or empty, the title fills the body, so such a notice shows its
        // title both in the header and in the text.
        if (TextUtils.isEmpty(content)) content = notice.getTitle();

        mTvContent.setText(content);
    }

}
