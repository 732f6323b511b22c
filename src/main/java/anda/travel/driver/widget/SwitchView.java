/*
 * An ImageView that flips its selected state on every click and reports the new state to a
 * SelectListener. Each constructor makes the view clickable and registers it as its own click
 * listener.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * <p>ImageView切换</p>
 */
public class SwitchView extends ImageView implements View.OnClickListener {

    private SelectListener selectListener;

    public SwitchView(Context context) {
        super(context);
        setupClick();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClick();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClick();
    }

    private void setupClick() {
        setClickable(true);
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The state is inverted before the callback, so onSelected gets the value now shown.
        // setOnSelectListener has to be called before the first click, since onSelected is invoked
        // without a null check.
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        selectListener.onSelected(selected);
    }

    public void setOnSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public interface SelectListener {
        /**
         * @param selected true = selected;false = unselected
         */
        void onSelected(boolean selected);
    }
}
