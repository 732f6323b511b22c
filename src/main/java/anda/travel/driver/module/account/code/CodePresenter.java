/*
 * Sends, checks and submits verification codes through the user repository, and runs the resend
 * countdown on a Handler. Each request shows loading while it runs, hides it when it ends and
 * passes errors to handleError. A successful sendCode restarts the countdown from
 * COUNTDOWN_SECONDS, and an accepted code is reported back to the view.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.CodeType;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.DeviceUtil;
import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.utils.RxUtil;

import android.os.Handler;

import javax.inject.Inject;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter {

	CodeContract.View view;
	UserRepository userRepository;

	private final static int COUNTDOWN_SECONDS = 60;
	private Handler handler;
	private int countdown;
	// 计时任务
	private Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			// Removing itself first keeps at most one tick pending, since sendCode also removes
			// before posting.
			handler.removeCallbacks(countdownTask);
			// 秒数 - 1
			countdown--;
			view.showCountdown(countdown);

			// Trace: after a send, the ticks show 59, 58 … 1, 0; at 0 the view enables resend and
			// no further tick is posted.
			if (countdown > 0) {
				// 1秒后再次运行
				handler.postDelayed(countdownTask, 1000);
			}
		}
	};


	@Inject
	public CodePresenter(CodeContract.View view, UserRepository userRepository) {
		this.view = view;
		this.userRepository = userRepository;
		// The Handler binds to the looper of the constructing thread; the activity injects in
		// onCreate on the main thread, so ticks run there.
		handler = new Handler();
	}

	public void stopCountdown() {
		if (handler != null) {
			handler.removeCallbacks(countdownTask);
		}
	}

	@Override
	public void sendCode(String phone) {
		subscriptions.add(userRepository.sendCode(phone)
				.compose(RxUtil.applySchedulers())
				.doOnSubscribe(() -> view.showLoadingDelayed(true))
				.doAfterTerminate(() -> {
					view.dismissLoading();
				})
				.subscribe(empty -> {
					view.showNotice();
					// Cancelling the pending tick before resetting to 60 means a resend restarts
					// the countdown instead of running two at once.
					handler.removeCallbacks(countdownTask);
					countdown = COUNTDOWN_SECONDS;
					view.showCountdown(COUNTDOWN_SECONDS);
					handler.postDelayed(countdownTask, 1000);
				}, t -> {
					handleError(t, R.string.network_error, view, userRepository);
				}));
	}

	@Override
	public void verifyCode(String phone, String verifyCode) {
		subscriptions.add(userRepository.verifyCode(phone, verifyCode)
				.compose(RxUtil.applySchedulers())
				.doOnSubscribe(() -> view.showLoadingDelayed(true))
				.doAfterTerminate(() -> {
					view.dismissLoading();
				})
				.subscribe(empty -> view.onCodeVerified(verifyCode), t -> {
					handleError(t, R.string.network_error, view, userRepository);
					if (t instanceof RequestError) {
						RequestError error = (RequestError) t;
						// Only errors whose message contains "验证码" clear the input; other errors,
						// or a null message, leave the entered code in place.
						if (error.getMessage() == null || !error.getMessage().contains("验证码")) {
							return;
						}
						view.clearCodeInput();
					}
				}));
	}

	@Override
	public void verifyAndLogin(String phone, String verifyCode, String idCard) {
		// Device parameters come first, then mobile, smsCode and the FORGET code type.
		RequestParams.Builder builder = DeviceUtil.buildDeviceParams(view.getContext());
		builder.putParam("mobile", phone); // 手机号
		builder.putParam("smsCode", verifyCode);// 验证码
		builder.putParam("type", CodeType.FORGET.getType());
		subscriptions.add(userRepository.checkAndLogin(builder.build())
				.compose(RxUtil.applySchedulers())
				.doOnSubscribe(() -> view.showLoadingDelayed(true))
				.doAfterTerminate(() -> {
					view.dismissLoading();
				})
				.subscribe(entity -> view.onCodeVerified(verifyCode), t -> {
					// Any failure clears the entered code before the error is handled.
					view.clearCodeInput();
					handleError(t, R.string.network_error, view, userRepository);
				}));
    }

}
