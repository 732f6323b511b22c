/*
 * Declares the views of an order list row: a container, four plain text views, three shape text
 * views and one RTextView, plus a bindable OrderListEntity. The constructor only stores
 * references; this class holds no binding logic of its own.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.draroza.library.bean.OrderListEntity;
import com.ruffian.library.widget.RTextView;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ShapeTextView shapeFirst;

  @NonNull
  public final RTextView badgeText;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final ShapeTextView shapeSecond;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final ShapeTextView shapeThird;

  /**
   * The entity this row displays; here it is only a field, with no change handling attached.
   */
  @Bindable
  public OrderListEntity orderItem;

  /**
   * Callers must pass the views in exactly this order. Several parameters share a type, so a swap
   * would still compile but store the wrong view in a field.
   */
  public ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ShapeLinearLayout layout, TextView textFirst, TextView textSecond,
      ShapeTextView shapeFirst, RTextView badgeText, TextView textThird, ShapeTextView shapeSecond,
      TextView textFourth, ShapeTextView shapeThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.shapeFirst = shapeFirst;
    this.badgeText = badgeText;
    this.textThird = textThird;
    this.shapeSecond = shapeSecond;
    this.textFourth = textFourth;
    this.shapeThird = shapeThird;
  }
}
