/*
 * Hosts two pages in a ViewPager. A pair of tab labels above the pager marks which page is
 * showing, and a back button closes the screen. The starting page comes from the launching intent.
 * Later page changes arrive by swipe, by a tab tap, or by a type-1 OfflineEvent posted on the
 * event bus, and every path ends in updateTabs, so the label highlight always matches the pager.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.utils.KeyboardUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 离线地图管理
 */

public class OfflineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    int currentPage;
    OfflineAdapter offlineAdapter;

    /**
     * Launches the screen on the given page. The index travels under the "PARAMS" extra that
     * onCreate reads back, so the two keys must stay identical.
     */
    public static void start(Context context, int page) {
        Intent intent = new Intent(context, OfflineActivity.class);
        intent.putExtra("PARAMS", page);
        context.startActivity(intent);
    }

    /**
     * Moves the pager and sets the tabs together. The direct updateTabs call matters when the
     * requested page is already current, such as page 0 on a fresh pager: the pager only reports a
     * selection when the index changes, so onPageSelected would not run then.
     */
    private void selectPage(int position) {
        currentPage = position;
        mViewPager.setCurrentItem(position);
        updateTabs(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs after a swipe or a tab tap moves the pager, and keeps currentPage and the tab highlight
     * in step with it.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tab taps only move the pager; the highlight then follows through onPageSelected.
     */
    @OnClick({R.id.img_back, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_left:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);

        offlineAdapter = new OfflineAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(offlineAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Falls back to page 0 when the intent carries no index. Registering on the bus last means
        // a page-switch event is only handled once the pager and adapter are set up.
        selectPage(getIntent().getIntExtra("PARAMS", 0));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so the bus stops delivering to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Page 1 highlights the right label. Any other index, including 0, highlights the left label
     * and also asks KeyboardUtils to hide the soft input for the pager.
     */
    private void updateTabs(int page) {
        if (page == 1) {
            mTvLeft.setSelected(false);
            mTvRight.setSelected(true);
        } else {
            mTvLeft.setSelected(true);
            mTvRight.setSelected(false);
            KeyboardUtils.hideSoftInput(mViewPager);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        // Only type 1 is handled here. Its obj is cast to int, so it must hold an Integer page
        // index; a null or non-Integer obj would throw. OfflineDownloadFragment posts type 1 with
        // obj 1 to jump to page 1.
        if (event.type == 1) {
            selectPage((int) event.obj);
        }
    }
}
