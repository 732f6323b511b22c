/*
 * Exposes the dialog animation style's resource id as a constant.
 */
package app.res;

import com.draroza.driverclient.R;

/**
 * Dialog styles.
 */
public final class Styles {
  public static final int dialogAnimation = R.style.DialogAnimation;

  private Styles() {
  }
}
