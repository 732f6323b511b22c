/*
 * Shows a screen built only from the fragment_income layout, with no data loading or listeners of
 * its own.
 */
package anda.travel.driver.module.main.mine.income;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IncomeFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, because the container adds the returned view itself. The
        // view is also kept in the inherited rootView field as well as being returned.
        rootView = inflater.inflate(R.layout.fragment_income, container, false);
        return rootView;
    }
}
