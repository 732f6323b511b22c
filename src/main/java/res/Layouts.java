/*
 * Aliases four layout resource ids from the app's R class. codeInput holds layout_code_input,
 * while the other three names match their ids.
 */
package res;

import com.draroza.driverclient.R;

/**
 * Layouts of the library views.
 */
public final class Layouts {
  public static final int layout_toast = R.layout.layout_toast;
  public static final int layout_titlebar = R.layout.layout_titlebar;
  public static final int codeInput = R.layout.layout_code_input;
  public static final int dialog_fee_input = R.layout.dialog_fee_input;

  private Layouts() {
  }
}
