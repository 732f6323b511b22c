package ids;

import com.draroza.driverclient.R;

/**
 * View ids of the about screen.
 */
public final class ViewIds {
  public static final int versionText = R.id.version_text;
  public static final int copyrightText = R.id.copyright_text;

  private ViewIds() {
  }
}
