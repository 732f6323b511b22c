/*
 * Binds CodeActivity's header, title, notice, code input and resend views from the layout, and
 * routes resend clicks to onClick through a debouncing listener. unbind reverses all of this and
 * can run only once.
 */
package anda.travel.driver.module.account.code;

import anda.travel.driver.R;
import anda.travel.driver.widget.code.CodeInput;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
	protected T target;

	private View resendView;

	@UiThread
	public CodeActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
		target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", CodeInput.class);
		View view;
		// The resend view is looked up once, both to fill mTvResend and to attach the click
		// listener. It is kept in resendView so unbind can detach that listener.
		view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onClick'");
		target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
		resendView = view;
		// The debouncing listener drops further clicks until the main thread has handled the
		// previous one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mImgHeadLeft = null;
		target.mTvTitle = null;
		target.mTvNotice = null;
		target.mCodeInput = null;
		target.mTvResend = null;

		// Detaching the listener stops it from calling into the activity after the fields are
		// cleared.
		resendView.setOnClickListener(null);
		resendView = null;

		this.target = null;
	}
}
