/*
 * Exposes the web page screen's view resource ids from R as static int constants, covering the
 * title bar, reload, loading and error states and the WebView itself.
 */
package com.draroza.driverclient.utils;

import com.draroza.driverclient.R;

/**
 * View ids of the web page screen.
 */
public final class ViewIds {
  public static final int titleBar = R.id.title_bar;
  public static final int backLayout = R.id.back_layout;
  public static final int backText = R.id.back_text;
  public static final int titleText = R.id.title_text;
  public static final int reloadText = R.id.reload_text;
  public static final int refreshIcon = R.id.refresh_icon;
  public static final int closeIcon = R.id.close_icon;
  public static final int progressBar = R.id.progress_bar;
  public static final int loadingLayout = R.id.loading_layout;
  public static final int errorLayout = R.id.error_layout;
  public static final int mWebView = R.id.web_view;

  /**
   * The private constructor stops anyone creating an instance; the class only carries constants.
   */
  private ViewIds() {
  }
}
