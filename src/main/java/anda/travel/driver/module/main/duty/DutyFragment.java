package anda.travel.driver.module.main.duty;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the duty bar of the main screen (on duty, off duty, order settings). Its presenter is not joined yet.
 */
public class DutyFragment extends BaseFragment {

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_duty, container, false);
        return rootView;
    }
}
