/*
 * Wires OfflineDownloadFragment's ten view fields to the fragment's layout and clears them again.
 * The constructor finds each required view by id and casts it to its field type. Four of these
 * views, the three bulk-action rows and the switch link, also get debouncing click listeners. All
 * four listeners call the fragment's single onClick, which branches on the view id. unbind nulls
 * every field and detaches those four listeners, and it may run only once.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfflineDownloadFragment_ViewBinding<T extends OfflineDownloadFragment> implements Unbinder {
  protected T target;

  private View layoutUpdateallView;

  private View layoutDownloadallView;

  private View layoutPauseallView;

  private View tvSwitchView;

  /**
   * A missing id or a mismatched view type fails here with an exception that names the field, so
   * layout edits must keep these ids and types.
   */
  @UiThread
  public OfflineDownloadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each label TextView and its surrounding LinearLayout are bound separately. Clicks land on
    // the layout, while the fragment reads and sets the selected state on the label.
    target.mTvUpdateall = Utils.findRequiredViewAsType(source, R.id.tv_updateall, "field 'mTvUpdateall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_updateall, "field 'mLayoutUpdateall' and method 'onClick'");
    target.mLayoutUpdateall = Utils.castView(view, R.id.layout_updateall, "field 'mLayoutUpdateall'", LinearLayout.class);
    layoutUpdateallView = view;
    // Debouncing drops rapid repeat clicks, so a double tap triggers the bulk action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDownloadall = Utils.findRequiredViewAsType(source, R.id.tv_downloadall, "field 'mTvDownloadall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_downloadall, "field 'mLayoutDownloadall' and method 'onClick'");
    target.mLayoutDownloadall = Utils.castView(view, R.id.layout_downloadall, "field 'mLayoutDownloadall'", LinearLayout.class);
    layoutDownloadallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPauseall = Utils.findRequiredViewAsType(source, R.id.tv_pauseall, "field 'mTvPauseall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pauseall, "field 'mLayoutPauseall' and method 'onClick'");
    target.mLayoutPauseall = Utils.castView(view, R.id.layout_pauseall, "field 'mLayoutPauseall'", LinearLayout.class);
    layoutPauseallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bottom bar has no click handler; only its field is set.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onClick'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // onCreateView hands mLayoutEmpty to the adapter as its empty view, so it has to be bound
    // before the adapter is built.
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a second call throws here instead
    // of failing on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUpdateall = null;
    target.mLayoutUpdateall = null;
    target.mTvDownloadall = null;
    target.mLayoutDownloadall = null;
    target.mTvPauseall = null;
    target.mLayoutPauseall = null;
    target.mLayoutBottom = null;
    target.mTvSwitch = null;
    target.mLayoutEmpty = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    layoutUpdateallView.setOnClickListener(null);
    layoutUpdateallView = null;
    layoutDownloadallView.setOnClickListener(null);
    layoutDownloadallView = null;
    layoutPauseallView.setOnClickListener(null);
    layoutPauseallView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;

    this.target = null;
  }
}
