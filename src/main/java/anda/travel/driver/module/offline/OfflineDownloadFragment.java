/*
 * Shows the offline map download list and forwards user actions to an injected presenter. Dagger
 * fills in the presenter in onAttach, onCreateView builds the list and registers the presenter on
 * the event bus, and onResume asks the presenter to subscribe; CityList snapshots then come back
 * through showCityList. Each row tap is routed by the city's state. The three bulk buttons act
 * only while their labels are selected, a state that showCityList derives from the latest list.
 * The switch link posts an event that OfflineActivity handles by selecting page 1.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.CityList;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.driver.module.offline.dagger.DaggerOfflineDownloadComponent;
import anda.travel.driver.module.offline.dagger.OfflineDownloadModule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线离线列表
 */

public class OfflineDownloadFragment extends BaseFragment implements OfflineDownloadContract.View {

    @Inject
    OfflineDownloadPresenter presenter;
    @BindView(R.id.tv_updateall)
    TextView mTvUpdateall;
    @BindView(R.id.layout_updateall)
    LinearLayout mLayoutUpdateall;
    @BindView(R.id.tv_downloadall)
    TextView mTvDownloadall;
    @BindView(R.id.layout_downloadall)
    LinearLayout mLayoutDownloadall;
    @BindView(R.id.tv_pauseall)
    TextView mTvPauseall;
    @BindView(R.id.layout_pauseall)
    LinearLayout mLayoutPauseall;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    OfflineDownloadAdapter adapter;
    /**
     * Holds the city of the most recent row tap. The delete dialog reads this field when the user
     * confirms, rather than keeping its own copy of the city.
     */
    OfflineMapCity selectedCity;

    /**
     * Each bulk label's selected flag also acts as the gate for its button; see onClick.
     */
    @Override
    public void setPauseAllSelected(boolean selected) {
        mTvPauseall.setSelected(selected);
    }

    @Override
    public void setUpdateAllSelected(boolean selected) {
        mTvUpdateall.setSelected(selected);
    }

    @Override
    public void setDownloadAllSelected(boolean selected) {
        mTvDownloadall.setSelected(selected);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, because onCreateView already calls
        // presenter.registerEventBus().
        DaggerOfflineDownloadComponent.builder()
                .setComponent(Application.getAppComponent())
                .setModule(new OfflineDownloadModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.layout_updateall, R.id.layout_downloadall, R.id.layout_pauseall, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_updateall:
                if (mTvUpdateall.isSelected()) {
                    presenter.updateAll();
                }
                break;
            case R.id.layout_downloadall:
                if (mTvDownloadall.isSelected()) {
                    presenter.downloadAll();
                }
                break;
            case R.id.layout_pauseall:
                if (mTvPauseall.isSelected()) {
                    presenter.pauseAll();
                }
                break;
            case R.id.tv_switch:
                // Type 1 with obj 1 makes OfflineActivity select page 1.
                EventBus.getDefault().post(new OfflineEvent(1, 1));
                break;
            default:
                break;

        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offline_download, container, false);
        ButterKnife.bind(this, rootView);
        adapter = new OfflineDownloadAdapter(rootView.getContext());
        adapter.setOnViewClickListener(R.id.layout_item, (position, view, city) -> {
            // Taps that isFastClick reports are dropped before any city state is read.
            if (isFastClick()) {
                return;
            }
            selectedCity = city;
            // States 0 and 2 start a download, state 1 does nothing, state 4 asks before deleting,
            // and state 7 updates. Any other state pauses the download, but only for rows in the
            // in-progress section; for example, with downloadingCount 2, a row at position 3 does
            // nothing.
            switch (selectedCity.getState()) {
                case 0:
                case 2:
                    presenter.startDownload(selectedCity.getCity());
                    break;
                case 1:
                    break;
                case 4:
                    new OfflineDeleteDialog(getContext(), view1 -> {
                        // The dialog calls back for cancel too, so this id check keeps a cancel
                        // tap from deleting the city.
                        if (view1.getId() == R.id.tv_delete) {
                            if (selectedCity != null) {
                                presenter.deleteCity(selectedCity.getCity());
                            }
                        }
                    }).show();
                    break;
                case 7:
                    presenter.updateCity(selectedCity.getCity());
                    break;
                default:
                    if (position < adapter.getDownloadingCount())
                        presenter.pauseDownload(selectedCity.getCity());
                    break;
            }
        });
        adapter.setEmptyView(mLayoutEmpty);
        mRecyclerView.setAdapter(adapter);
        // Paired with presenter.unsubscribe in onDestroyView and presenter.subscribe in each
        // onResume.
        presenter.registerEventBus();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so subscribe is called again each time the fragment returns to the
        // foreground.
        presenter.subscribe();
    }

    @Override
    public void showCityList(CityList cityList) {
        // Update-all is selected only when updataList is non-empty, and a null list counts as
        // empty. Download-all follows hasPausing, and pause-all follows hasLoading.
        adapter.updateData(cityList.list, cityList.downloadingCount);
        setUpdateAllSelected(cityList.updataList != null && cityList.updataList.size() > 0);
        setDownloadAllSelected(cityList.hasPausing);
        setPauseAllSelected(cityList.hasLoading);
    }

}
