/*
 * Declares the container, item text and cost text views plus a bindable CostItemBean for one row.
 * The constructor only stores the views; the subclass maps them from the layout and renders the
 * bean.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.CostItemBean;

public abstract class ItemFeeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView costText;

  /**
   * Written by setCostItem in the subclass and read from here by each binding pass.
   */
  @Bindable
  public CostItemBean costItem;

  public ItemFeeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView itemText, TextView costText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemText = itemText;
    this.costText = costText;
  }
}
