/*
 * Declares the view fields and the two bindable strings, title and price, for the fee-input dialog
 * layout, and leaves their setters to the concrete binding. The inflate methods run the layout
 * through the data binding framework, which picks the concrete class through the module's mapper.
 */
package com.draroza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;

import res.Layouts;

public abstract class DialogFeeInputBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText priceInput;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView optionalLimit;

  @NonNull
  public final TextView titleView;

  @Bindable
  public String title;

  @Bindable
  public String price;

  /**
   * Receives views already resolved by the subclass and keeps five of them as public fields.
   */
  public DialogFeeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeEditText priceInput, View dividerView, TextView labelView, TextView rightCurrency,
      TextView suggestLabel, TextView optionalLimit, LinearLayoutCompat suggestView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceInput = priceInput;
    this.dividerView = dividerView;
    this.labelView = labelView;
    this.optionalLimit = optionalLimit;
    this.titleView = titleView;
  }

  /**
   * Implementations store the value and schedule a rebind of the price input.
   */
  public abstract void setPrice(@Nullable String price);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static DialogFeeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToParent false returns a detached root, which the caller
    // must add to a container itself.
    return ViewDataBinding.inflateInternal(inflater, Layouts.dialog_fee_input, null, false, component);
  }
}
