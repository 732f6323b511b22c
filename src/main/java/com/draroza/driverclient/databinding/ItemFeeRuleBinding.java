/*
 * Holds the container and two text views for a row that shows one FeeRulesEntity, plus the
 * bindable rule field that the subclass fills and reads when it binds.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.FeeRulesEntity;

public abstract class ItemFeeRuleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView itemText;

  /**
   * Set through the subclass setter; a null rule binds null to both texts.
   */
  @Bindable
  public FeeRulesEntity feeRule;

  public ItemFeeRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView costText, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.costText = costText;
    this.itemText = itemText;
  }
}
