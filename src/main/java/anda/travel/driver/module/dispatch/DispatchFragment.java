/*
 * Shows a dispatch task: the target address, the distance and time left, and buttons to navigate
 * there or call the service line. The DispatchVO from newInstance goes to the presenter when the
 * view is created. The presenter subscribes on each resume and is released with the view. It
 * pushes the order back through showOrder, which keeps it for the navigate button, and updates the
 * distance and time through showDistanceAndTime.
 */
package anda.travel.driver.module.dispatch;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import anda.travel.driver.module.dispatch.dagger.DaggerDispatchComponent;
import anda.travel.driver.module.dispatch.dagger.DispatchModule;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

import java.util.Locale;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * The dispatch panel: where the driver is sent, the distance and time left, and the buttons to
 * navigate there and to call the service line.
 */
public class DispatchFragment extends BaseFragment implements DispatchContract.View {
    /**
     * Argument key for the serialized DispatchVO.
     */
    private static final String PARAMS = "PARAMS";

    @Inject
    DispatchPresenter presenter;

    HeadView mHeadView;
    TextView mTvTopStart;
    TextView mTvTopMore;
    TextView mTvLeft;
    TextView mTvRight;
    LinearLayout mLayoutSub;
    Button mTvEmulator;
    TextView mTvBottom;

    private DispatchVO dispatchVO;

    public static DispatchFragment newInstance(DispatchVO vo) {
        DispatchFragment fragment = new DispatchFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS, vo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dispatch, container, false);
        ButterKnife.bind(this, rootView);
        DaggerDispatchComponent.builder()
                .dispatchModule(new DispatchModule(this))
                .appComponent(Application.getAppComponent())
                .build()
                .inject(this);
        // The presenter receives null when there are no arguments, and must cope with a dispatch
        // that is absent.
        presenter.setDispatch(getArguments() == null ? null : (DispatchVO) getArguments().getSerializable(PARAMS));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on every resume while releasing only in onDestroyView means the presenter
        // can be subscribed several times in one view's life.
        presenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_navigate:
                LatLng start = presenter.getLatLng();
                // Navigation needs a known driver position, an order already received through
                // showOrder, and both end coordinates; if any is missing, the tap does nothing.
                if (start != null && dispatchVO != null && dispatchVO.endLat != null && dispatchVO.endLng != null) {
                    // The final true marks the route screen as opened for a dispatch.
                    SingleRouteCalculateActivity.start(getContext(), start,
                            new LatLng(dispatchVO.endLat, dispatchVO.endLng), true);
                }
                break;
            case R.id.iv_service:
                SysConfigUtils.getInstance().callServer(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrder(DispatchVO vo) {
        // The order is stored here because the navigate button reads its end coordinates later.
        dispatchVO = vo;
        // The top line shows the dispatch's end address.
        mTvTopStart.setText(TypeUtil.getValue(vo.endAddress));
    }

    @Override
    public void showDistanceAndTime(Integer distance, Integer time) {
        // Distance arrives in meters and is shown in kilometers with one decimal, so 12500 is
        // shown as 12.5.
        mTvLeft.setText(String.format(Locale.CHINA, "剩余%.1f公里", TypeUtil.getInt(distance) / 1000f));
        // Time arrives in seconds and is rounded up to whole minutes: 61 gives (61+59)/60 = 2, 60
        // gives 1, and 0 stays 0.
        mTvRight.setText(String.format(Locale.CHINA, "约%d分钟", (TypeUtil.getInt(time) + 59) / 60));
    }

    @Override
    public void hideDialog() {
        dismissLoading();
    }

    @Override
    public void hideNavigation() {
        // Hiding navigation is the same as setNavigationVisible(false), which removes the sub
        // layout from the layout rather than just making it invisible.
        setNavigationVisible(false);
    }

    @Override
    public void setNavigationVisible(boolean flag) {
        mLayoutSub.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        showLoadingNow(false);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
