/*
 * Screen for the listening self-check, driven by ListenerCheckPresenter. onCreate binds the views,
 * injects the presenter and calls loadData to show the notices. The check button starts the timed
 * run and the stop button cancels it. The presenter then calls back into this view to flip status
 * labels, color results and fill up to five result rows. onDestroy unsubscribes the presenter,
 * which also clears its pending timed steps.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.CheckResultEntity;
import anda.travel.driver.module.main.mine.help.check.dagger.DaggerListenerCheckComponent;
import anda.travel.driver.module.main.mine.help.check.dagger.ListenerCheckModule;
import anda.travel.driver.widget.wave.WaveView;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * Listening self-check (from the help center): checks network, location and duty state and says
 * what to do when one is not normal.
 */
public class ListenerCheckActivity extends BaseActivity implements ListenerCheckContract.View {
    @Inject
    ListenerCheckPresenter presenter;

    /**
     * Rows 1 to 3 (tag, status, layout) are the three live checks. Result rows 1 to 5 hold the
     * final report, of which the presenter fills four.
     */
    HeadView mHeadView;
    TextView mTvCheck;
    TextView mTvNotice;
    TextView mTvTag1;
    TextView mTvStatus1;
    LinearLayout mLayoutTag1;
    TextView mTvTag2;
    TextView mTvStatus2;
    LinearLayout mLayoutTag2;
    TextView mTvTag3;
    TextView mTvStatus3;
    LinearLayout mLayoutTag3;
    TextView mTvStop;
    TextView mTvResultNotice;
    TextView mTvResult1;
    TextView mTvContent1;
    TextView mTvResult2;
    TextView mTvContent2;
    TextView mTvResult3;
    TextView mTvContent3;
    TextView mTvResult4;
    TextView mTvContent4;
    TextView mTvResult5;
    TextView mTvContent5;
    LinearLayout mLayoutResult;
    LinearLayout mLayoutResultNotice;
    WaveView mWaveView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ListenerCheckActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listener_check);
        ButterKnife.bind(this);
        DaggerListenerCheckComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setListenerCheckModule(new ListenerCheckModule(this))
                .build()
                .inject(this);
        // loadData needs the injected presenter, so it must come after inject.
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here removes the presenter's posted callbacks, so no step runs against a
        // destroyed activity.
        presenter.unsubscribe();
    }

    /**
     * tv_check begins a fresh check and tv_stop cancels one in progress; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                presenter.startCountdown();
                break;
            case R.id.tv_stop:
                presenter.stopListening();
                break;
            default:
                break;
        }
    }

    /**
     * Maps positions 1 to 3 onto the status views. Callers subtract one, so position 0 or 4 would
     * fall outside the array.
     */
    private TextView[] statusViews() {
        return new TextView[]{mTvStatus1, mTvStatus2, mTvStatus3};
    }

    @Override
    public void showLoading() {
        showLoadingNow(true);
    }

    @Override
    public void showNotice() {
        // Idle state: the notice and check button are visible and the stop button is gone.
        // hideNotice sets the opposite, so exactly one of check and stop is visible.
        mTvNotice.setVisibility(View.VISIBLE);
        mTvCheck.setVisibility(View.VISIBLE);
        mTvStop.setVisibility(View.GONE);
    }

    @Override
    public void hideNotice() {
        mTvNotice.setVisibility(View.GONE);
        mTvCheck.setVisibility(View.GONE);
        mTvStop.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult() {
        mLayoutResult.setVisibility(View.VISIBLE);
        mLayoutResultNotice.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResult() {
        mLayoutResult.setVisibility(View.GONE);
        mLayoutResultNotice.setVisibility(View.GONE);
    }

    /** isCheck: the item has been checked (its state shows); else it waits. */
    @Override
    public void setTagStatus(int position, boolean isCheck) {
        // false writes the waiting label; true clears it, so setStatusColor, which the presenter
        // calls next, can write the outcome.
        statusViews()[position - 1].setText(isCheck ? "" : "检测中");
    }

    @Override
    public void setResultStatus(int position, boolean isNormal) {
        TextView[] results = {mTvResult1, mTvResult2, mTvResult3, mTvResult4, mTvResult5};
        // Normal results keep dark grey text and abnormal ones turn red; positions run from 1 to
        // 5.
        results[position - 1].setTextColor(isNormal ? Color.parseColor("#333333") : Color.RED);
    }

    @Override
    public void setStatusColor(int position, boolean isNormal) {
        TextView status = statusViews()[position - 1];
        // Writes the outcome word and colors it green for normal, red otherwise.
        status.setText(isNormal ? "正常" : "异常");
        status.setTextColor(isNormal ? Color.parseColor("#1aad19") : Color.RED);
    }

    @Override
    public Context getContext() {
        // The presenter uses this context for the network, location and audio checks.
        return this;
    }

    @Override
    public void showResults(List<CheckResultEntity> result) {
        TextView[] titles = {mTvResult1, mTvResult2, mTvResult3, mTvResult4, mTvResult5};
        TextView[] contents = {mTvContent1, mTvContent2, mTvContent3, mTvContent4, mTvContent5};
        boolean allNormal = true;
        for (int i = 0; i < titles.length; i++) {
            // A row shows only if the list has an entry at its index; a null list hides all five
            // rows.
            boolean shown = result != null && i < result.size();
            ((View) titles[i].getParent()).setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                titles[i].setText(result.get(i).title);
                contents[i].setText(result.get(i).content);
                // allNormal is the AND over the shown rows, so a null or empty list still reports
                // the all-normal message. Four rows with only the volume row abnormal select the
                // message that asks to handle the abnormal items.
                allNormal &= result.get(i).normal;
            }
        }
        mTvResultNotice.setText(allNormal ? "检测完成，听单状态正常" : "检测完成，请按提示处理异常项");
    }

    @Override
    public void showNotices(List<String> notices) {
        // The notices are joined one per line into the single notice view.
        mTvNotice.setText(TextUtils.join("\n", notices));
    }

    @Override
    public void startAnimation() {
        mWaveView.start();
    }

    @Override
    public void stopAnimation() {
        mWaveView.stop();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
