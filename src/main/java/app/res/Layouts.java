/*
 * Exposes the loading dialog's layout resource id as a constant.
 */
package app.res;

import com.draroza.driverclient.R;

/**
 * Dialog layouts.
 */
public final class Layouts {
  public static final int loadingDialog = R.layout.dialog_loading;

  private Layouts() {
  }
}
