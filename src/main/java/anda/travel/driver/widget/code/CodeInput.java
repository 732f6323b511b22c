/*
 * Limits the field to digits and at most six characters, and watches the text to report a complete
 * code. It intercepts the paste menu item so the listener handles pasting instead of the field.
 */
package anda.travel.driver.widget.code;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Input of a 6-digit SMS code: tells its listener when all digits are in, and when text is pasted
 * (the listener then sets the text).
 */
public class CodeInput extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public interface CodeInputListener {
        void onComplete();

        void onPaste();
    }

    private CodeInputListener listener;

    public CodeInput(Context context) {
        this(context, null);
    }

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typed or set text beyond six characters is cut off by this filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every change, so the listener hears onComplete again each time the
                // text becomes six long, including when the listener itself sets pasted text.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    public void setCodeInputListener(CodeInputListener listener) {
        this.listener = listener;
    }

    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    public void clear() {
        setText("");
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true skips the normal paste; without a listener the paste goes through as
        // usual and the length filter applies.
        if (id == android.R.id.paste && listener != null) {
            listener.onPaste();
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
