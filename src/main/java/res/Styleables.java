/*
 * Aliases the TitlebarView styleable from the app's R class. TitlebarView is the attribute array
 * to pass to obtainStyledAttributes. Each TitlebarView_ int is an index into the TypedArray it
 * returns, so pass these indexes to its getters. A reordered or extended array stays correct as
 * long as both come from the same R class.
 */
package res;

import com.draroza.driverclient.R;

/**
 * The title bar's attributes.
 */
public final class Styleables {
  public static final int[] TitlebarView = R.styleable.TitlebarView;
  public static final int TitlebarView_title = R.styleable.TitlebarView_title;
  public static final int TitlebarView_titleSize = R.styleable.TitlebarView_titleSize;
  public static final int TitlebarView_titleColor = R.styleable.TitlebarView_titleColor;
  public static final int TitlebarView_leftImage = R.styleable.TitlebarView_leftImage;
  public static final int TitlebarView_leftVisible = R.styleable.TitlebarView_leftVisible;
  public static final int TitlebarView_rightVisible = R.styleable.TitlebarView_rightVisible;
  public static final int TitlebarView_rightImage = R.styleable.TitlebarView_rightImage;
  public static final int TitlebarView_rightText = R.styleable.TitlebarView_rightText;
  public static final int TitlebarView_rightTextColor = R.styleable.TitlebarView_rightTextColor;

  private Styleables() {
  }
}
