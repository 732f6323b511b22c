/*
 * Checks the new password locally, then sends it with the phone number, verification code and key
 * to the user repository. A loading indicator appears on subscribe and is dismissed after success
 * or error. On success, two flags read from the repository are passed to the view. The
 * subscription goes into the base presenter's subscriptions collection.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import javax.inject.Inject;

/**
 * 重设密码的Presenter
 */
public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter {

    UserRepository userRepository;
    NewPwdContract.View view;

    @Inject
    public NewPwdPresenter(UserRepository userRepository, NewPwdContract.View view){
        this.userRepository=userRepository;
        this.view=view;
    }

    @Override
    public void clearTempEntity() {
        userRepository.setTempDriverEntity(null);
    }

    @Override
    public void resetPwd(String phoneNum,String verifyCode, String key,String pwd) {
        // An empty or null password is rejected first, so the length check below never runs on
        // null.
        if(TextUtils.isEmpty(pwd)){
            view.showToast("请输入密码");
            return;
        }
        // For example, "12345" (5 characters) shows a toast and stops here, while "123456" goes on
        // to the request.
        if(pwd.length()<6){
            view.showToast("密码最少6位");
            return;
        }
        subscriptions.add(userRepository.resetPwd(phoneNum,verifyCode,key,pwd)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(resultEntity -> {
                    view.showToast("密码修改成功");
                    DriverEntity targetDriver=userRepository.getUserInfoFromLocal();
                    // A missing driver or a null substitute gives false; substitute 2 gives true
                    // and any other value gives false.
                    boolean isSubstitute=targetDriver==null?false:targetDriver.substitute==null?false:targetDriver.substitute==2;
                    // After clearTempEntity has stored null, this flag is false.
                    view.showResetResult(userRepository.getTempDriverEntity()==null?false:true,isSubstitute);
                },throwable -> {
                    // Errors go to the shared handler along with the network_error string resource
                    // and the view.
                    handleError(throwable, R.string.network_error,
                            view, userRepository);
                })
        );
    }
}
