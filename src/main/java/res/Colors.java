/*
 * Aliases three colour resource ids from the app's R class: the title text, the right-hand text
 * and the title bar background.
 */
package res;

import com.draroza.driverclient.R;

/**
 * Colours of the title bar.
 */
public final class Colors {
  public static final int titleText = R.color.titleText;
  public static final int rightText = R.color.rightText;
  public static final int titleBackground = R.color.titleBackground;

  private Colors() {
  }
}
