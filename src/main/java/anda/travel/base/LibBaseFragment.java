/*
 * Base fragment that forwards loading and fast-click requests to its host activity when that host
 * is a LibBaseActivity, and does nothing otherwise. It also repeats the activity's toast and
 * visibility helpers locally. Because isFastClick uses the activity's timer, all fragments in one
 * activity share a single fast-click window.
 */
package anda.travel.base;

import anda.travel.utils.ToastUtil;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class LibBaseFragment extends Fragment {
    protected View rootView;

    // region [loading]

    public void showLoadingNow(boolean cancelable) {
        showLoading(cancelable, 0);
    }

    public void showLoading(boolean cancelable, long delay) {
        // Fragment 已被detach，不做操作
        if (!isAdded()) {
            return;
        }
        // A host that is not a LibBaseActivity, or a null activity, fails the instanceof test, so
        // the call is dropped.
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showLoading(cancelable, delay);
        }
    }

    public void showLoadingDelayed(boolean cancelable) {
        showLoading(cancelable, 400);
    }

    public void dismissLoading() {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).dismissLoading();
        }
    }

    // endregion

    // region [Lifcycle]

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns rootView, which this class never assigns, so a subclass must set it for any view
        // to appear.
        return rootView;
    }

    @Override
    @VisibleForTesting
    public View getView() {
        // Returns the field instead of the framework's stored view, so getView and onCreateView
        // always give the same answer.
        return rootView;
    }

    // endregion

    public boolean isFastClick() {
        if (getActivity() instanceof LibBaseActivity) {
            return ((LibBaseActivity) getActivity()).isFastClick();
        }
        // Without a LibBaseActivity host, no click counts as fast.
        return false;
    }

    public void showToast(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    public SweetAlertDialog getDialog() {
        return ((LibBaseActivity) getActivity()).getDialog();
    }

    public void showToastRes(@StringRes int resId) {
        ToastUtil.getInstance().showToastRes(resId);
    }

    public void setInvisible(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void showViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setGone(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.GONE);
        }
    }
}
