/*
 * Reads notices from the user repository's local store and hands the list straight to the view,
 * without filtering or copying. The view and the repository arrive through the injected
 * constructor.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.data.user.UserRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息列表presenter
 *
 */
public class NoticeListPresenter extends BasePresenter implements NoticeListContract.Presenter {

    NoticeListContract.View view;
    UserRepository userRepository;



    @Inject
    public NoticeListPresenter(NoticeListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadNotices() {
        // Runs on the caller's thread; whatever the repository returns, null included, reaches the
        // view unchanged.
        List<NoticeEntity> localNoticeList = userRepository.getLocalNoticeList();
        view.showNotices(localNoticeList);
    }
}
