/*
 * Aliases layout view ids from the app's R class for the about, order detail, navigation, cancel
 * and complaint, and list-with-search screens. Each constant only holds an R.id value, so a layout
 * must declare that id for a lookup to find the view. Some constant names differ from the id they
 * hold.
 */
package ids;

import com.draroza.driverclient.R;

/**
 * View ids of the about screen.
 */
public final class ViewIds {
  public static final int versionText = R.id.version_text;
  public static final int copyrightText = R.id.copyright_text;
  // order detail
  public static final int rv_buttons = R.id.rv_item;
  public static final int tv_flight_number = R.id.tv_flight_number;
  /**
   * iv_phone is the same id as res.ViewIds.ivCallPassenger, and tv_distance below matches
   * res.ViewIds.tvDistance, so both classes find the same views.
   */
  public static final int iv_phone = R.id.iv_phone;
  public static final int tv_fee_detail = R.id.tv_fee_detail;
  public static final int tv_fee_more = R.id.tv_fee_more;
  public static final int tv_distance = R.id.tv_distance;
  // navigation detail
  public static final int amapNaviView = R.id.amap_navi_detail_view;
  // order cancel and complaint
  public static final int rv_cancel_reason = R.id.rv_cancel_reason;
  public static final int tv_commit = R.id.tv_commit;
  public static final int rv_complaint_reason = R.id.rv_complaint_reason;
  public static final int tv_commit_complaint = R.id.tv_commit_complaint;
  public static final int tv_complaint_status_title = R.id.tv_complaint_status_title;
  public static final int tv_complaint_status_content = R.id.tv_complaint_status_content;
  public static final int contactServiceLayout = R.id.contact_service_layout;
  public static final int listeningCheckLayout = R.id.listening_check_layout;
  public static final int backButton = R.id.back_button;
  /**
   * recyclerView and searchButton hold rv_detail and tv_search, names unlike their own.
   */
  public static final int recyclerView = R.id.rv_detail;
  public static final int searchButton = R.id.tv_search;
  /**
   * keywordInput and nameInput are et_keywords1 and et_keywords2 in that order; swapping them
   * swaps which text a screen reads as keyword and as name.
   */
  public static final int keywordInput = R.id.et_keywords1;
  public static final int nameInput = R.id.et_keywords2;
  public static final int nodata = R.id.nodata;
  public static final int refreshLayout = R.id.refreshLayout;

  private ViewIds() {
  }
}
