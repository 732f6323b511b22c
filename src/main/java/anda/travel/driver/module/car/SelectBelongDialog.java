/*
 * Shows a full-screen dialog with two wheels, each filled from its own string-array resource. When
 * the confirm view is clicked, the selected items are joined into one string and passed to a
 * SelectListener. Tapping the background or cancel only dismisses the dialog, with no callback.
 * The constructor does all the wiring, so the dialog is ready as soon as it is built.
 */
package anda.travel.driver.module.car;

import anda.travel.driver.R;
import anda.travel.utils.DisplayUtil;
import anda.travel.view.dialog.ExSweetAlertDialog;
import anda.travel.view.wheel.adapter.ArrayWheelAdapter;
import anda.travel.view.wheel.hh.WheelView;

import android.content.Context;
import android.widget.TextView;

public class SelectBelongDialog extends ExSweetAlertDialog {

    /**
     * Receives the concatenated text, with the first wheel's item first and the second wheel's
     * item after it.
     */
    interface SelectListener{
        void onSelected(String belong);
    }
    TextView cancelView;
    TextView sureView;

    WheelView provinceWheel;
    WheelView cityWheel;

    String[] provinceItems;
    String[] cityItems;

    SelectListener listener;


    public SelectBelongDialog(Context context, SelectListener listener) {
        super(context, R.layout.dialog_select_belong);
        this.setWidth(DisplayUtil.getScreenWidth(context));
        // The height is the screen height minus the status bar height.
        this.setHeight(DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarHeight(context));
        this.setShowAnimation(R.anim.dialog_selecter_in);
        this.setHideAnimation(R.anim.dialog_selecter_out);

        this.listener = listener;

        provinceWheel = (WheelView)findViewById(R.id.wheel1);
        cityWheel = (WheelView)findViewById(R.id.wheel2);
        cancelView = (TextView)findViewById(R.id.tv_cancel);
        sureView = (TextView)findViewById(R.id.tv_sure);
        findViewById(R.id.view_bg).setOnClickListener(view -> {
            dismiss();
        });
        cancelView.setOnClickListener(view -> {
            dismiss();
        });
        sureView.setOnClickListener(view -> {
            // listener must be non-null. It receives the joined selection before the dialog is
            // dismissed.
            this.listener.onSelected(validateType());
            dismiss();
        });
        //设置可见条目数量
        provinceWheel.setVisibleItems(5);
        provinceItems = context.getResources().getStringArray(R.array.car_belong_array1);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), provinceItems);
        provinceWheel.setViewAdapter(adapter);

        cityWheel.setVisibleItems(5);
        cityItems = context.getResources().getStringArray(R.array.car_belong_array2);
        ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter<>(getContext(), cityItems);
        cityWheel.setViewAdapter(adapter1);

    }

    /**
     * Joins the two selected items with no separator; for example, items "A" and "B" give "AB". If
     * a wheel's index is at or past the end of its array, that wheel contributes an empty string.
     */
    private String validateType() {
        String str = "";
        int position1 = provinceWheel.getCurrentItem();
        int position2 = cityWheel.getCurrentItem();
        String province = provinceItems!=null && position1<provinceItems.length ? provinceItems[position1] : "";
        String city = cityItems!=null && position2<cityItems.length ? cityItems[position2] : "";
        str += province+city;
        return str;
    }
}
