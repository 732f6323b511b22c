/*
 * Screen listing every city that has an open offline map, with a letter-only search box. onAttach
 * injects the presenter; onCreateView wires the adapter, the input filters and the event-bus
 * registration; onResume calls presenter.subscribe to load the list; and onDestroyView calls
 * unsubscribe, which also unregisters the presenter and cancels any search. Every text change runs
 * presenter.search, and tapping a row's status label asks the presenter to download that city. The
 * presenter answers through showOpenCities or showSearchResult, which switch the adapter between
 * normal and search modes.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.OpenCityEntity;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.driver.module.offline.dagger.DaggerOfflineListComponent;
import anda.travel.driver.module.offline.dagger.OfflineListModule;
import anda.travel.driver.util.AllCapTransformationMethod;
import anda.travel.driver.util.OnlyLetterFilter;
import anda.travel.utils.Logger;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有开通地图城市列表
 */
public class OfflineListFragment extends BaseFragment implements OfflineListContract.View, TextWatcher {

    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.layout_input)
    LinearLayout mLayoutInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    @Inject
    OfflineListPresenter presenter;

    OfflineListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offline_list, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new OfflineListAdapter(getContext());
        // When isFastClick returns true the tap is ignored. downloadCity also returns early for
        // cities already counted as downloaded.
        adapter.setOnChildClickListener(R.id.tv_status, (position, type, itemData) -> {
            if (isFastClick()) {
                return;
            }
            presenter.downloadCity(itemData);
        });
        mRecyclerView.setAdapter(adapter);

        // A transformation method only changes how the text is shown, so search receives the
        // letters as typed. OnlyLetterFilter limits what can be entered.
        mEdInput.setTransformationMethod(new AllCapTransformationMethod());
        mEdInput.setFilters(new InputFilter[]{new OnlyLetterFilter()});

        mEdInput.addTextChangedListener(this);

        // Registered here once per view and unregistered through presenter.unsubscribe in
        // onDestroyView.
        presenter.registerEventBus();

        return rootView;
    }

    /**
     * 通知刷新离线地图列表
     */
    @Override
    public void postRefresh() {
        // Posts an OfflineEvent of type 1 on the default bus for whichever subscribers handle that
        // type.
        EventBus.getDefault().post(new OfflineEvent(1, 0));
    }

    @Override
    public void showSearchResult(List<OpenCityEntity> data) {
        // The empty view shows for null or empty results. The adapter switches to search mode in
        // either case.
        mLayoutEmpty.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.updateList(data, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This also cancels a pending search and unregisters the presenter from the event bus.
        presenter.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens in onAttach so the presenter is set before onCreateView and onResume
        // use it. The module receives this fragment as the view.
        super.onAttach(context);
        // DI 注入
        DaggerOfflineListComponent.builder()
                .setComponent(Application.getAppComponent())
                .setModule(new OfflineListModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the open-city list through subscribe.
        presenter.subscribe();
    }

    @Override
    public void showOpenCities(List<OpenCityEntity> cities) {
        // Normal mode always hides the empty view, even when the list is empty.
        mLayoutEmpty.setVisibility(View.GONE);
        adapter.updateList(cities, false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.d("-----> s = " + s);
        // The clear icon is visible only while there is text. The search runs on the trimmed text,
        // and an empty keyword restores the full list.
        mImgClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        presenter.search(s.toString().trim());
    }

    @OnClick(R.id.img_clear)
    public void onClick() {
        // Clearing the text fires afterTextChanged, which hides the icon and restores the full
        // list through an empty search.
        mEdInput.getEditableText().clear();
    }
}
