/*
 * Supplies a placeholder page that only inflates fragment_null into rootView; it binds no views
 * and holds no state, and newInstance just calls the constructor.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NullFragment extends BaseFragment {

    public static NullFragment newInstance() {
        return new NullFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_null, container, false);
        return rootView;
    }
}
