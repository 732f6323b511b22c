package res;

import com.draroza.driverclient.R;

/**
 * Flags of the title bar.
 */
public final class Bools {
  public static final int rightVisibleDefault = R.bool.rightVisibleDefault;

  private Bools() {
  }
}
