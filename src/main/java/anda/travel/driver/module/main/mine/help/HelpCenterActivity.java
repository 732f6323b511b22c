/*
 * Help center screen. It binds its views, injects a HelpCenterPresenter through
 * DaggerHelpCenterComponent with itself as the view, sets up the FAQ list, and then asks the
 * presenter to load problems. The presenter answers through showProblems, which fills the adapter
 * and shows or hides the tag label. Tapping a list row opens that FAQ. Four fixed rows route to
 * the phone support call, log upload, the presenter's contactCustomerService, or the listener
 * check screen.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.ProblemEntity;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import anda.travel.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import anda.travel.driver.module.main.mine.help.dragger.HelpCenterModule;
import anda.travel.driver.module.vo.FaqVO;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SysConfigUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    FaqAdapter adapter;
    LinearLayoutManager layoutManager;

    @Inject
    HelpCenterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // ButterKnife binding comes first, and the adapter exists before presenter.init(), because
        // the presenter's result arrives in showProblems, which uses both mTvTag and adapter.
        ButterKnife.bind(this);
        DaggerHelpCenterComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setHelpCenterModule(new HelpCenterModule(this))
                .build()
                .inject(this);
        //初始化布局
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new FaqAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);
        //问题跳转
        adapter.setOnItemClickListener((viewType, itemView, item) -> {
            // A null item is ignored, so no FAQ screen opens for it.
            if (item == null) {
                return;
            }
            Navigate.openFaq(HelpCenterActivity.this, FaqVO.createFrom(item));
        });
        presenter.init();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick({
            R.id.rl_contact_customer_service,//联系官方客服
            R.id.rl_advice_feedback,//意见反馈
            R.id.rl_listener_check,//听单状态检测
            R.id.rl_upload_error//上传日志
    })
    public void onClick(View view) {
        // Each case matches an id listed in @OnClick; any other id falls through to the empty
        // default and does nothing.
        switch (view.getId()) {
            case R.id.rl_contact_customer_service:
                SysConfigUtils.getInstance().callServer(this);
                break;
            case R.id.rl_upload_error:
                presenter.uploadErrorLog();
                break;
            case R.id.rl_advice_feedback:
                presenter.contactCustomerService();
                break;
            case R.id.rl_listener_check:
                ListenerCheckActivity.start(this);
                break;
            default:
        }
    }


    @Override
    public void showProblems(List<ProblemEntity> problemEntities) {
        // A null or empty list hides the tag label and a non-empty one shows it; in both cases the
        // list is handed to the adapter unchanged.
        if (problemEntities != null
                && problemEntities.size() > 0) {
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            mTvTag.setVisibility(View.GONE);
        }
        adapter.setData(problemEntities);
    }
}
