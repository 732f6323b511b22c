/*
 * Collects view resource ids from R as static int constants, so callers can refer to the tab views
 * by these names; the private constructor keeps the class from being instantiated.
 */
package app.res;

import com.draroza.driverclient.R;

/**
 * View ids of the main screen's mine and order list tabs.
 */
public final class ViewIds {
  /**
   * The constant is plural but holds the id tv_protocol_rule.
   */
  public static final int tvProtocolRules = R.id.tv_protocol_rule;
  public static final int tvSetting = R.id.tv_setting;
  public static final int tvHelpCenter = R.id.tv_help_center;
  /**
   * The constant's name differs from the id it holds, tv_customer_service.
   */
  public static final int tvContactService = R.id.tv_customer_service;
  public static final int tvSystemMsg = R.id.tv_system_msg;
  public static final int tvAssessmentStatistics = R.id.tv_assessment_statistics;
  public static final int tvPassengerEvaluation = R.id.tv_passenger_evaluation;
  public static final int tvVehicleInventory = R.id.tv_vehicle_inventory;
  public static final int refreshLayout = R.id.refreshLayout;
  public static final int rvOrderList = R.id.rv_order_list;
  public static final int nodata = R.id.nodata;

  private ViewIds() {
  }
}
