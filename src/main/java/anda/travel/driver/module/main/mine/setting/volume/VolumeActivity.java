/*
 * Volume settings screen: two tabs switch between system volume and the listening volume, and a
 * seek bar, shown only on the listening tab, edits the listening level. The mode and level are
 * read from and written to the presenter, which keeps them in the user repository; seek bar
 * changes are saved only in listening mode. onCreate binds views and sets the bar range before
 * injection, and reads the presenter only after it.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import anda.travel.driver.module.main.mine.setting.volume.dagger.VolumeModule;
import anda.travel.driver.util.AudioUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * 音量设置页面
 */

public class VolumeActivity extends BaseActivity implements
        VolumeContract.View, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.tv_system_volume)
    TextView mTvSystemVolume;
    @BindView(R.id.tv_immobilization_volume)
    TextView mTvImmobilizationVolume;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;

    @Inject
    VolumePresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, VolumeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Selects the listening-volume tab and shows the seek bar; showSystemVolume is its mirror
     * image.
     */
    private void logActivityInfo() {
        mTvSystemVolume.setSelected(false);
        mTvImmobilizationVolume.setSelected(true);
        mSeekBar.setVisibility(View.VISIBLE);
    }

    private void showSystemVolume() {
        mTvSystemVolume.setSelected(true);
        mTvImmobilizationVolume.setSelected(false);
        mSeekBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_system_volume, R.id.tv_immobilization_volume})
    public void onClick(View view) {
        switch (view.getId()) {
            //系统音量
            case R.id.tv_system_volume:
                showSystemVolume();

                presenter.setVolumeType(false);
                break;
            //听单音量
            case R.id.tv_immobilization_volume:
                logActivityInfo();

                // The mode is stored before setProgress so that any onProgressChanged call that
                // setProgress triggers already sees listening mode.
                presenter.setVolumeType(true);
                mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        ButterKnife.bind(this);

        // The bar spans 0 to whatever AudioUtils.getMaxVolume returns, e.g. 0 to 15 when that is
        // the value.
        mSeekBar.setMax(AudioUtils.getMaxVolume(this));
        mSeekBar.setOnSeekBarChangeListener(this);

        //注入
        DaggerVolumeComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .volumeModule(new VolumeModule(this))
                .build()
                .inject(this);

        // The presenter is usable only after the inject call above, so the starting tab is chosen
        // here.
        if (!presenter.isImmobilizationVolume()) {
            showSystemVolume();
        } else {
            logActivityInfo();
            mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // In system mode the bar is hidden and its changes are not stored.
        if (!presenter.isImmobilizationVolume()) {
            return;
        }

        // Zero is never stored: it is bumped to 1, SeekBar reports that change back through this
        // method, and 1 is saved; dragging to 7 with a maximum of 15 simply saves 7.
        if (progress == 0) {
            seekBar.setProgress(1);
        } else {
            presenter.setImmobilizationVolumeSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
