package anda.travel.driver.widget.dialog;

/**
 * The two buttons of a default dialog.
 */
public interface OnDefaultListener {
    void onConfirm();

    void onCancel();
}
