/*
 * Holds a shape linear layout and one text view plus a bindable OrderBtnVO; the subclass sets the
 * text from the button object's content.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.draroza.library.bean.OrderBtnVO;

public abstract class ItemOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final TextView contentText;

  /**
   * Written by setOrderBtn; a null value binds null text.
   */
  @Bindable
  public OrderBtnVO orderBtn;

  public ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout container, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentText = contentText;
  }
}
