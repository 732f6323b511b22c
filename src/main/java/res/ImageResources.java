package res;

import com.draroza.driverclient.R;

/**
 * Images the bindings fall back to.
 */
public final class ImageResources {
  public static final int placeholder = R.drawable.ic_image_placeholder;

  private ImageResources() {
  }
}
