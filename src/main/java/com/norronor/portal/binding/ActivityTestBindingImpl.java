/*
 * Concrete binding for activity_test. ViewDataBinding.mapBindings collects the root FrameLayout,
 * watermark image and recycler view into an array, and the latter two are passed up to the base
 * class. Pending rebind work is kept in one dirty-flag word, guarded by synchronizing on this.
 * invalidateAll marks that word and requests a rebind, and executeBindings later takes it and
 * clears it. setVariable routes only the BR.data id to setData.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.ui.activity.TestRecyclerPresenter;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 holds the root, so mapBindings is
        // asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_watermark, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (XRecyclerView) bindings[2]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root frame's tag, and setRootTag then links root to this binding.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any other pending bits are replaced. Apart from the
            // initial -1, 0x2 is the only value set here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x2 after invalidateAll, reports pending work until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((TestRecyclerPresenter) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TestRecyclerPresenter Data) {
        this.data = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a concurrent invalidateAll either lands
            // first and is consumed here, or lands after and stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
