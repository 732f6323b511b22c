/*
 * Declares a container, an item text and a cost text plus a bindable CostItemBean. The constructor
 * stores the views, and the subclass binds the bean into them.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.CostItemBean;

public abstract class ItemOrderCostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView costText;

  /**
   * Set by setCostItem in the subclass and read in each binding pass.
   */
  @Bindable
  public CostItemBean costItem;

  public ItemOrderCostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView itemText, TextView costText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemText = itemText;
    this.costText = costText;
  }
}
