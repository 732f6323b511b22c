// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: a dialog that asks
// where a photo comes from: item 0 takes a photo, item 1 picks one from the gallery; cancel closes it.
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a titleless dialog of three text rows: the first two report position 0 or 1 to the
 * listener without closing it, and the third cancels it, so that and any other cancel, such as a
 * back press, report onCancel.
 */
public class PhotoItemSelectedDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCancel();
    }

    private OnItemClickListener onItemClickListener;

    public PhotoItemSelectedDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(item(context, "拍照", () -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(0);
        }));
        layout.addView(item(context, "从相册选择", () -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(1);
        }));
        layout.addView(item(context, "取消", this::cancel));
        setContentView(layout);
        setOnCancelListener(dialog -> {
            if (onItemClickListener != null) onItemClickListener.onCancel();
        });
    }

    private static TextView item(Context context, String text, Runnable onClick) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
