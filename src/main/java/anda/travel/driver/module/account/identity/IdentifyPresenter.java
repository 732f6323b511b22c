/*
 * Validates a phone number and ID card locally, then asks UserRepository to validate them
 * remotely; on success it tells the view to continue to the code step.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RegUtil;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

/**
 * presenter:身份验证
 */

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {
    UserRepository userRepository;
    IdentifyContract.View view;

    @Inject
    public IdentifyPresenter(UserRepository userRepository, IdentifyContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void verifyIdentity(String phoneNum, final String idCard) {
        // Checks run in order and stop at the first failure, each with its own toast: empty phone,
        // malformed phone, empty ID card, then a length other than 7 or 18. For example, a
        // 15-character card is rejected here.
        if (TextUtils.isEmpty(phoneNum)) {
            view.showToastRes(R.string.login_empty_phone);
        } else if (!RegUtil.isPhoneNumber(phoneNum)) {
            view.showToastRes(R.string.login_error_phone);
        } else if (TextUtils.isEmpty(idCard)) {
            view.showToastRes(R.string.empty_id_card);
        } else if (idCard.length() != 7 && idCard.length() != 18) {
            view.showToastRes(R.string.error_id_card);
        } else {
            // The request is tracked in the inherited subscriptions. Loading shows on subscribe,
            // and doAfterTerminate dismisses it after success or error alike; errors go to
            // handleError with a network-error fallback message.
            subscriptions.add(userRepository.validate(phoneNum, idCard)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> {
                        view.showLoadingDelayed(true);
                    })
                    .doAfterTerminate(() -> {
                        view.dismissLoading();
                    })
                    .subscribe(s -> view.goToCode(phoneNum, idCard)
                            , e -> handleError(e, R.string.network_error, view, userRepository)));
        }
    }
}
