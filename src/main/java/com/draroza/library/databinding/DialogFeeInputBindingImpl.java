/*
 * Implements the fee-input dialog binding by pushing the title and price strings into the title
 * view and the price input. setTitle and setPrice store the value, set their own dirty bit, notify
 * listeners and request a rebind. invalidateAll sets a third bit meaning refresh everything.
 * executeBindings takes and clears the bits under the instance lock, then updates only the views
 * whose own bit or the full-refresh bit is set.
 */
package com.draroza.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import res.BindingIds;
import res.Ids;

public class DialogFeeInputBindingImpl extends DialogFeeInputBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Id-only views fill slots 3 to 8. Slots 0 to 2 are the root, the title view and the price
    // input, found by their layout tags.
    sViewsWithIds.put(Ids.suggestView, 3);
    sViewsWithIds.put(Ids.rightCurrency, 4);
    sViewsWithIds.put(Ids.labelView, 5);
    sViewsWithIds.put(Ids.dividerView, 6);
    sViewsWithIds.put(Ids.suggestLabel, 7);
    sViewsWithIds.put(Ids.optionalLimit, 8);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogFeeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // The nine slots are the three tagged views plus the six found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public DialogFeeInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.hjq.shape.view.ShapeEditText) bindings[2], (android.view.View) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (androidx.appcompat.widget.LinearLayoutCompat) bindings[3], (android.widget.TextView) bindings[1]);
    this.priceInput.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Schedules the first bind, which writes both strings even if neither setter was called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Values are cast to String, so a non-String value for either id throws ClassCastException.
    // Other ids return false without touching state.
    if (BindingIds.title == variableId) {
      setTitle((java.lang.String) variable);
    } else if (BindingIds.price == variableId) {
      setPrice((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrice(@Nullable String price) {
    this.price = price;
    synchronized (this) {
      // Bit 1 marks price; bit 0, set by setTitle, marks title.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.price);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.title);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String price = this.price;
    // Mask 0x6 means price or full refresh, so setTitle alone (0x1 & 0x6 = 0) leaves the price
    // input, and any text typed into it, untouched.
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInput, price);
    }
    // Mask 0x5 means title or full refresh; after only setPrice (0x2 & 0x5 = 0) the title view is
    // skipped.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): price
      flag 2 (0x4L): null
  flag mapping end*/
}
