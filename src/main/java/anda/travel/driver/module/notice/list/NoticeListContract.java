/*
 * Pairs the notice list view with its presenter: the presenter loads notices and the view receives
 * them through showNotices. NoticeListActivity and NoticeListPresenter implement the two sides.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.NoticeEntity;

import java.util.List;

/**
 * 本地消息列表
 *
 */
public interface NoticeListContract {
    interface View extends IBaseView<Presenter> {

        void showNotices(List<NoticeEntity> result);
    }

    interface Presenter extends IBasePresenter {

        void loadNotices();

    }

}
