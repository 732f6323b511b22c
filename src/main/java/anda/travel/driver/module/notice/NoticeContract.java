/*
 * Pairs a notice view, which shows a list of strings, with a presenter that loads them.
 */
package anda.travel.driver.module.notice;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

import java.util.List;

public interface NoticeContract {

    interface View extends IBaseView<Presenter> {
        void showNotices(List<String> notyList);
    }

    interface Presenter extends IBasePresenter {
        void loadNotices();
    }
}
