/*
 * Declares four text views and a bindable RecordInventoryDetail for one record row. The
 * constructor only stores the views; the subclass maps them from the layout and binds the detail's
 * fields into them.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.RecordInventoryDetail;

public abstract class ItemInventoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView riskText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView carNumText;

  /**
   * Written by the subclass setter and read on each binding pass.
   */
  @Bindable
  public RecordInventoryDetail inventoryDetail;

  public ItemInventoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView riskText, TextView statusText, TextView positionText, TextView carNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.riskText = riskText;
    this.statusText = statusText;
    this.positionText = positionText;
    this.carNumText = carNumText;
  }
}
