package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.CheckResultEntity;

import android.content.Context;

import java.util.List;

/**
 * Defines the contract between the listener check screen and its presenter. The View side exposes
 * the UI operations the presenter drives, such as the loading, notice and result panels,
 * per-position tag and result states, and the animation. The Presenter side exposes the steps of
 * the check. The order of these steps is not fixed here and is left to the implementations.
 */
public interface ListenerCheckContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showNotice();

        void showResult();

        void hideResult();

        void setTagStatus(int position, boolean isCheck);

        void setResultStatus(int position, boolean isNormal);

        void setStatusColor(int position, boolean isNormal);

        void hideNotice();

        /**
         * This lets the presenter reach Android resources and services through the view, without
         * holding an activity reference of its own.
         */
        Context getContext();

        void showResults(List<CheckResultEntity> result);

        void showNotices(List<String> notices);

        void startAnimation();

        void stopAnimation();

    }

    interface Presenter extends IBasePresenter {

        void loadData();

        void startCountdown();

        void startListening();

        void loadCheckResult();

        void submitResult();

        void stopListening();

    }


}
