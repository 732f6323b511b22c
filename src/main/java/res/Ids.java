/*
 * Aliases view ids from the app's R class under camel-case names for the toast, the title bar and
 * other library views. Each constant equals its R.id value, so a layout read through these names
 * must declare the matching id, or findViewById returns null.
 */
package res;

import com.draroza.driverclient.R;

/**
 * View ids of the library layouts.
 */
public final class Ids {
  public static final int tvToastMessage = R.id.tv_toast_message;
  public static final int tvTitle = R.id.tv_title;
  public static final int ivLeft = R.id.iv_left;
  public static final int ivRight = R.id.iv_right;
  public static final int tvRight = R.id.tv_right;
  public static final int viewLine = R.id.view_line;
  public static final int suggestView = R.id.suggest_view;
  public static final int rightCurrency = R.id.right_currency;
  public static final int labelView = R.id.label_view;
  public static final int dividerView = R.id.divider_view;
  public static final int suggestLabel = R.id.suggest_label;
  public static final int optionalLimit = R.id.optional_limit;

  private Ids() {
  }
}
