package app.res;

import com.draroza.driverclient.R;

/**
 * View ids of the dialog layouts.
 */
public final class Ids {
  public static final int loadingMessage = R.id.loading_message;

  private Ids() {
  }
}
