/*
 * Displays one guide page. newInstance packs an image resource and a skip flag into the arguments.
 * onCreateView reads them back, loads the image with Glide, and shows or hides the start button.
 * Tapping that button hands control to the hosting GuideActivity.
 */
package anda.travel.driver.module.guide;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class GuideItemFragment extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_start)
    TextView mTvStart;

    /**
     * Values go into arguments rather than fields so they survive fragment recreation. For
     * example, newInstance(img, true) yields a page with a visible start button.
     */
    public static GuideItemFragment newInstance(int imageRes, boolean showSkip) {
        GuideItemFragment guideItemFragment = new GuideItemFragment();
        Bundle data = new Bundle();
        data.putInt("imageRes", imageRes);
        data.putBoolean("showSkip", showSkip);
        guideItemFragment.setArguments(data);
        return guideItemFragment;
    }

    @OnClick({R.id.tv_start})
    public void onClick() {
        // In any other host the tap does nothing.
        if (getContext() instanceof GuideActivity) {
            ((GuideActivity)getContext()).logActivityInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_guide_item, container, false);
        ButterKnife.bind(this, rootView);
        Bundle data = getArguments();
        //Setting image content
        int imageRes = data.getInt("imageRes", 0);
        Glide.with(getContext())
                .load(imageRes).into(mIvBg);
        //Setting skip button
        boolean showSkip = data.getBoolean("showSkip", false);
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mTvStart.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        return rootView;
    }
}
