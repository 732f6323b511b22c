/*
 * Exposes one color resource id, used for dialog backgrounds, as a constant.
 */
package app.res;

import com.draroza.driverclient.R;

/**
 * Dialog backgrounds.
 */
public final class Drawables {
  public static final int dialogBackground = R.color.dialog_background;

  private Drawables() {
  }
}
