/*
 * Binds one ComplainTagEntity to a shape text view inside a shape linear layout. The entity's
 * select flag goes through BindingAdapters.bindSelectStatus, and its tag name becomes the view's
 * text. Setters and invalidateAll only record bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock, then pushes the values to
 * the view. The constructor ends with invalidateAll, so the first pass runs with flag 0x2 even if
 * no entity is ever set.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;

public class ItemComplaintOrderBindingImpl extends ItemComplaintOrderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // pending rebind flags: bit 0 = bound tag changed, bit 1 = full invalidation
    public long mDirtyFlags = -1L;

    public ItemComplaintOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is how many views mapBindings collects: index 0 is the root layout and index
        // 1 the tag view, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    public ItemComplaintOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, once the references are stored.
        this.rootLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (7 == variableId) {
            setComplainTag((com.draroza.library.bean.ComplainTagEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComplainTag(@Nullable com.draroza.library.bean.ComplainTagEntity ComplainTag) {
        this.mComplainTag = ComplainTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setter that runs after this point sets
            // its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean complainTagIsSelect = false;
        java.lang.String complainTagTagName = null;
        com.draroza.library.bean.ComplainTagEntity complainTag = this.mComplainTag;

        // Mask 0x3 covers both the entity bit and the full-invalidation bit. With a null entity
        // the view is bound as unselected with null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (complainTag != null) {
                    // read complainTag.isSelect
                    complainTagIsSelect = complainTag.isSelect();
                    // read complainTag.tagName
                    complainTagTagName = complainTag.getTagName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindSelectStatus(this.tagView, complainTagIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, complainTagTagName);
        }
    }
}
