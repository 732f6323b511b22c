package com.draroza.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An on/off image: a tap flips its selected state (a state-list drawable shows it) and reports the new state.
 */
public class SwitchView extends AppCompatImageView implements View.OnClickListener {

    private SelectListener selectListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        if (selectListener != null) {
            selectListener.onSelected(selected);
        }
    }

    public void setOnSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public interface SelectListener {
        /**
         * @param selected true = selected; false = unselected
         */
        void onSelected(boolean selected);
    }
}
