/*
 * Binds a Record to the system message row. setRecord stores it in mRecord, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the instance lock, reads title, date and content once, and sets the three texts. A null
 * record writes null to all three text views.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSystemMsgBindingImpl extends ItemSystemMsgBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id alone; all four come from binding tags.
        sViewsWithIds = null;
    }
    // variables
    public long mDirtyFlags = -1L;

    public ItemSystemMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, title at 1, date at 2, content at 3, as unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSystemMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.contentView.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale. executeBindings tests 0x3, so this call and
                // setRecord lead to the same full rewrite.
                mDirtyFlags = 2L;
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
        // Only id 7 is handled; any other id returns false.
        if (7 == variableId) {
            setRecord((com.draroza.library.bean.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable com.draroza.library.bean.Record Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered that could call this.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a concurrent setRecord set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordTitle = null;
        com.draroza.library.bean.Record record = mRecord;
        java.lang.String recordDate = null;
        java.lang.String recordContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (record != null) {
                    // read record.title
                    recordTitle = record.getTitle();
                    // read record.date
                    recordDate = record.getDate();
                    // read record.content
                    recordContent = record.getContent();
                }
        }
        // Example: a record with a title but a null date shows the title and an empty date view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, recordContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, recordDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recordTitle);
        }
    }
}
