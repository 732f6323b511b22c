/*
 * Shows the locally stored notices in a list. onCreate binds the views with ButterKnife, injects
 * the presenter through DaggerNoticeListComponent with this activity passed to the module,
 * attaches the adapter and asks the presenter to load. The presenter answers through showNotices.
 * Tapping an item opens a web page or a detail screen, depending on the notice type. The presenter
 * is subscribed in onResume and unsubscribed in onStop.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.module.notice.NoticeDetailActivity;
import anda.travel.driver.module.notice.list.dagger.DaggerNoticeListComponent;
import anda.travel.driver.module.notice.list.dagger.NoticeListModule;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息列表
 *
 */
public class NoticeListActivity extends BaseActivity implements NoticeListContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;

    private Unbinder unbinder;

    @Inject
    NoticeListPresenter presenter;

    NoticeListAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, NoticeListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showNotices(List<NoticeEntity> result) {
        adapter.replaceAll(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);

        // Binding has to come first, because mRecList is filled in here and is used below when the
        // adapter is set.
        unbinder = ButterKnife.bind(this);

        // Injection has to run before presenter.loadNotices at the end of onCreate.
        // NoticeListModule is constructed with this activity.
        DaggerNoticeListComponent.builder()
                        .setAppComponent(anda.travel.driver.common.Application.getAppComponent())
                        .setModule(new NoticeListModule(this))
                        .build()
                        .inject(this);


        // The adapter must exist before loadNotices runs. The presenter calls showNotices inside
        // loadNotices, and showNotices uses adapter.replaceAll.
        adapter = new NoticeListAdapter(this);
        // The null check keeps a null type from being unboxed. Any other type, null included,
        // opens NoticeDetailActivity with the whole entity.
        adapter.setOnViewClickListener(R.id.lay_item, (pos, v, model) -> {
            // type 2 notices open as a web page
            if (model.getType() != null && model.getType() == 2) {
                WebActivity.start(NoticeListActivity.this, model.getHref(), model.getTitle());
            }else {
                NoticeDetailActivity.start(NoticeListActivity.this, model);
            }
        });
        mRecList.setAdapter(adapter);

        presenter.loadNotices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guard keeps onDestroy from throwing when binding never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }


}
