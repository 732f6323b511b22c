package res;

import com.draroza.driverclient.R;

/**
 * View ids of the code input.
 */
public final class ViewIds {
  public static final int codeDigit1 = R.id.code_digit1;
  public static final int codeDigit2 = R.id.code_digit2;
  public static final int codeDigit3 = R.id.code_digit3;
  public static final int codeDigit4 = R.id.code_digit4;
  public static final int codeDigit5 = R.id.code_digit5;
  public static final int codeDigit6 = R.id.code_digit6;

  private ViewIds() {
  }
}
