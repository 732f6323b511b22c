/*
 * Loads the notice list from the user repository and gives the view only the titles, in the order
 * the repository returns them. The subscription is added to mSubscriptions, which comes from
 * BasePresenter.
 */
package anda.travel.driver.module.notice;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class NoticePresenter extends BasePresenter implements NoticeContract.Presenter {

    NoticeContract.View view;
    UserRepository userRepository;

    @Inject
    public NoticePresenter(NoticeContract.View view, UserRepository resource) {
        this.view = view;
        this.userRepository = resource;
    }

    @Override
    public void loadNotices() {
        // collect the titles of the notices into one list
        mSubscriptions.add(userRepository.getNoticeList()
                .compose(RxUtil.applySchedulers())
                .flatMapIterable(l -> l)
                .map(item -> item.getTitle())
                .toList()
                .subscribe(notices -> view.showNotices(notices), e -> {
                }));
    }
}
