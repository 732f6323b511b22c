/*
 * Binds PwdModifyActivity's views by id and routes confirm-button clicks to its onClick; unbind
 * undoes all of it.
 */
package anda.travel.driver.module.account.modify;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PwdModifyActivity_ViewBinding<T extends PwdModifyActivity> implements Unbinder {
    protected T target;

    private View view;

    @UiThread
    public PwdModifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the layout lacks the id or the
        // view has another type, so a renamed id fails at bind time.
        target.et_old_pw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'et_old_pw'", EditText.class);
        target.et_new_pw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'et_new_pw'", EditText.class);
        target.et_comfig_pw = Utils.findRequiredViewAsType(source, R.id.et_comfig_pw, "field 'et_comfig_pw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btn_confirm_change' and method 'onClick'");
        target.btn_confirm_change = Utils.castView(view, R.id.btn_confirm_change, "field 'btn_confirm_change'", Button.class);
        // The button is kept so that unbind can remove the listener it receives below.
        this.view = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts its reset,
        // so a quick double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.et_old_pw = null;
        target.et_new_pw = null;
        target.et_comfig_pw = null;
        target.btn_confirm_change = null;


        this.view.setOnClickListener(null);
        this.view = null;

        this.target = null;
    }
}
