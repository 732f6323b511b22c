/*
 * Connects DebugMessageFragment to its views: the constructor looks up the two RecyclerViews and
 * six buttons by ID, stores each button, and gives every button a debounced listener that calls
 * the fragment's shared onClick with the clicked view. unbind clears the fragment's RecyclerView
 * fields, detaches and drops each button, then the target, so it can run only once.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugMessageFragment_ViewBinding<T extends DebugMessageFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each button is kept so unbind can remove its listener later.
   */
  private View btnAddView;

  private View btnReadView;

  private View btnDeleteView;

  private View btnRefreshView;

  private View btnInitPageView;

  private View btnNextPageView;

  @UiThread
  public DebugMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source, so the view tree must contain
    // every one of these IDs.
    target.mRecUnread = Utils.findRequiredViewAsType(source, R.id.recUnread, "field 'mRecUnread'", RecyclerView.class);
    target.mRecAll = Utils.findRequiredViewAsType(source, R.id.recAll, "field 'mRecAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners forward the clicked view, so onClick's switch on getId picks the
        // action.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRead, "method 'onClick'");
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onClick'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInitPage, "method 'onClick'");
    btnInitPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextPage, "method 'onClick'");
    btnNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of dereferencing the already nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecUnread = null;
    target.mRecAll = null;

    // Removing each listener drops its reference to target, and nulling the field releases the
    // button from this binding.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnInitPageView.setOnClickListener(null);
    btnInitPageView = null;
    btnNextPageView.setOnClickListener(null);
    btnNextPageView = null;

    this.target = null;
  }
}
