/*
 * Sends feedback text and loads pages of past feedback through UserRepository, reporting results
 * to the view. addFeedback shows a loading indicator while the request runs and separates
 * server-side errors from other failures. loadFeedbacks turns each returned item into a FeedbackVO
 * and delivers the whole page as one list.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.FeedbackVO;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {
    UserRepository userRepository;
    FeedbackContract.View view;

    @Inject
    public FeedbackPresenter(UserRepository userRepository, FeedbackContract.View view){
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void addFeedback(String content) {
        // Empty input is stopped here with a prompt, so no request is sent.
        if(TextUtils.isEmpty(content)){
            view.showToast("请输入您宝贵的建议或意见");
            return;
        }
        userRepository.addFeedback(content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->view.showLoadingDelayed(true))
                .doAfterTerminate(()->view.dismissLoading())
                .subscribe((BaseRespose)->{
                            view.onPushSuccess();
                        },
                        (e)->{
                            // A RequestError carries a return code and message, which are passed
                            // straight to the view. Other errors go to the shared handler with a
                            // generic network message.
                            if (e instanceof RequestError) {
                                RequestError error = (RequestError) e;
                                view.onError(error.getReturnCode(),error.getMessage());
                            } else {
                                handleError(e, R.string.network_error, view, userRepository);
                            }

                        });

    }

    @Override
    public void loadFeedbacks(int page) {
        // Flattens the page into single items, maps each one, and gathers them back into one list,
        // so the view receives a single callback for each page.
        userRepository.getFeedbacks(page)
                .flatMapIterable(list -> list)
                .map(feedbackVO -> FeedbackVO.createFrom(feedbackVO))
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe((feedbackVO)->{
                    view.showFeedbacks(feedbackVO);
                },(e)->{
                    handleError(e, R.string.network_error, view, userRepository);
                    // Called after the shared handler so the view can stop its refresh indicator
                    // and roll back a load-more page number.
                    view.onLoadError();
                });
    }
}
