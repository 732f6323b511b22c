package app.views;

import com.draroza.driverclient.R;

/**
 * View ids of the notice list rows.
 */
public final class ViewIds {
  public static final int noticeItem = R.id.notice_item;
  public static final int noticeTitle = R.id.notice_title;
  public static final int noticeTime = R.id.notice_time;

  private ViewIds() {
  }
}
