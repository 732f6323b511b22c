/*
 * Aliases view ids from the app's R class for six code digit views, the fee confirmation screen
 * and the navigation fragment. Each constant only holds an R.id value, so the layouts must declare
 * these ids.
 */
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
  // fee confirm
  public static final int titleBar = R.id.titlebar;
  public static final int tvContactService = R.id.tv_contact_service;
  /**
   * ivCallPassenger holds iv_phone, the same value as ids.ViewIds.iv_phone, and tvDistance below
   * matches ids.ViewIds.tv_distance.
   */
  public static final int ivCallPassenger = R.id.iv_phone;
  public static final int highSpeedFeeView = R.id.high_speed_fee_view;
  public static final int bridgeFeeView = R.id.bridge_fee_view;
  public static final int parkingFeeView = R.id.parking_fee_view;
  public static final int tvFeeRule = R.id.tv_fee_rule;
  public static final int tvDistance = R.id.tv_distance;
  /**
   * slideConfirm and rvFeeItems hold slide_view and rv_fee_detail, names unlike their own.
   */
  public static final int slideConfirm = R.id.slide_view;
  public static final int rvFeeItems = R.id.rv_fee_detail;
  // navigation fragment
  public static final int naviView = R.id.navi_view;

  private ViewIds() {
  }
}
