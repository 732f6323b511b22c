/*
 * Modal dialog for editing a whole-number fee. It preloads the given value, keeps the caret at the
 * end, and on confirm parses the trimmed text and passes it to the ValueListener before
 * dismissing. While the user types, afterTextChanged strips a leading zero and sets the input's
 * selected state from whether the parsed value is positive. show() opens the window first, then
 * focuses the field and toggles the keyboard after a short delay.
 */
package anda.travel.driver.dialog;

import anda.travel.driver.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 费用修改弹框
 */
public class FareEditDialog extends Dialog implements TextWatcher {

    ValueListener listener;
    EditText editInput;

    public FareEditDialog(Context context, String title, int feeValue , ValueListener listener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_fare_edit);
        this.listener = listener;
        ((TextView)findViewById(R.id.tvTitle)).setText(title);
        editInput = (EditText) findViewById(R.id.edInput);
        editInput.setText(String.valueOf(feeValue));
        updateSelected(feeValue);
        // Moves the caret after the preloaded digits (for 25 it lands at index 2), so typing
        // appends rather than prepends.
        Selection.setSelection(editInput.getEditableText(), editInput.getEditableText().length());
        // The watcher is registered after the initial setText, so preloading does not run
        // afterTextChanged.
        editInput.addTextChangedListener(this);
        findViewById(R.id.tvSure).setOnClickListener(v -> {
            int value = 0;
            String input = editInput.getEditableText().toString().trim();
            // Empty input confirms 0, and text that is not a valid int also becomes 0 through
            // parseValue.
            if (!TextUtils.isEmpty(input)) value = parseValue(input);
            if (this.listener != null) this.listener.onValueConfirmed(value);
            dismiss();
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString().trim();
        updateSelected(parseValue(input));
        // Strips one leading zero per pass. The setText call re-enters this method, so "007"
        // becomes "07" and then "7", while a lone "0" is left as is.
        if (input.length() > 1 && input.indexOf('0') == 0) {
            editInput.setText(input.substring(1, input.length()));
            Selection.setSelection(editInput.getEditableText(), editInput.getEditableText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void show() {
        super.show();
        // Runs 100 ms later on the UI thread, after the window has been shown, then focuses the
        // input and toggles the keyboard.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editInput != null) editInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    private int parseValue(String input){
        int value = 0;
        // Any parse failure, such as "12a" or a number beyond int range like "3000000000", is
        // swallowed and leaves 0.
        try {value = Integer.valueOf(input);} catch (Exception e){}
        return value;
    }

    private void updateSelected(int value){
        // The selected state is true only for positive values, so 0 and unparseable text both
        // clear it.
        editInput.setSelected(value > 0);
    }

    public interface ValueListener{
        void onValueConfirmed(int value);
    }
}
