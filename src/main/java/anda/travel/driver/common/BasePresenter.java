package anda.travel.driver.common;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.network.RequestError;

import android.text.TextUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the requests under way (subscriptions; mSubscriptions is the same
 * holder) and drops them on unsubscribe, and has the one error handler (handleError; the other
 * names lead to it).
 */
public abstract class BasePresenter implements IBasePresenter {

    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected CompositeSubscription mSubscriptions = subscriptions;
    protected boolean hasSubscribed;
    /** True during the first subscribe() (the screen's first start), false on later ones. */
    protected boolean firstSubscribe = true;
    private int subscribeCount;

    @Override
    public void subscribe() {
        hasSubscribed = true;
        firstSubscribe = subscribeCount++ == 0;
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void onResume() {
    }

    /**
     * Shows what went wrong: a server error's own message when it has one, else the given text.
     */
    protected void handleError(Throwable e, int resId, IBaseView view, UserRepository userRepository) {
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            view.showToast(((RequestError) e).getMsg());
        } else {
            view.showToastRes(resId);
        }
    }

    protected void loadExceptionProcess(Throwable e, int resId, IBaseView view, UserRepository userRepository) {
        handleError(e, resId, view, userRepository);
    }

    protected void handleRequestError(Throwable e, int resId, IBaseView view, UserRepository userRepository) {
        handleError(e, resId, view, userRepository);
    }

    protected void showNetworkError(Throwable e, int resId, IBaseView view, UserRepository userRepository) {
        handleError(e, resId, view, userRepository);
    }
}
