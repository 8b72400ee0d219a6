/*
 * Binds a TitledItemPresenter's title to a single text view and passes the layout's other mapped
 * views to the superclass unchanged. The title holder's ObservableField is registered at local id
 * 0, so a set() on it marks bit 0x1. setData marks 0x2 and invalidateAll marks 0x4.
 * executeBindings treats any of these bits the same way: it rereads the title chain, moves the
 * registration to the current field and rewrites the text. The constructor maps the views, sets
 * the root tag and then calls invalidateAll, which schedules the first binding.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;
import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.base.TitledItemPresenter;
import com.norronor.portal.ui.myView.RoundedLayout;

public class ItemTestBindingImpl extends ItemTestBinding  {

    /**
     * Null means this item layout contains no included bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no id entry: the root and the title view are found by their layout
        // tags, then read from bindings[0] and bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_createtime, 2);
        sViewsWithIds.put(R.id.rly_card, 3);
        sViewsWithIds.put(R.id.tv_hotel, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_serial_num, 7);
        sViewsWithIds.put(R.id.space, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // direct BindingImpl - with dirty flag support
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills each slot from a view's tag or from its id through sViewsWithIds, and the
     * private constructor then reads those slots.
     */
    public ItemTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 9 slots because the highest slot mapped above is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the superclass constructor, and each cast must match the view
     * type in the layout, or construction fails with a ClassCastException.
     */
    private ItemTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the title ObservableField, at local
        // id 0.
        super(bindingComponent, root, 1
            , (RoundedLayout) bindings[3]
            , (Space) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Set views
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags were only used to find these views while mapping, so they are cleared once they are
        // found.
        this.rootLayout.setTag(null);
        // titleText is the superclass field filled from bindings[1], the only view written by
        // executeBindings.
        this.titleText.setTag(null);
        // Set root
        setRootTag(root);
        // Bindings
        invalidateAll();
    }

    /**
     * Assigning rather than ORing drops pending bits, which is harmless because every bit leads to
     * the same full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 2 is set here, but executeBindings treats any bit within 0x7 as a full
            // rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1, so this reports pending work even before the constructor's
     * invalidateAll replaces it with 0x4.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than data returns false. A matching id casts the value to TitledItemPresenter,
     * so another type fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((TitledItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable TitledItemPresenter data) {
        this.data = data;
        synchronized(this) {
            // OR keeps any bits already pending, so a title change waiting to be bound is not
            // lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Only local id 0, the title field, is ever registered. Any other id returns false, and
     * nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole observable changed. Any other id is ignored and returns false.
     */
    private boolean onChangeDataTitle(ObservableField<java.lang.String> DataTitleGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass mark a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BehaviorValue<java.lang.String> dataTitle = null;
        // Read once, so the whole pass uses one presenter even if setData runs during it.
        TitledItemPresenter data = this.data;
        java.lang.String dataTitleGetGet = null;
        ObservableField<java.lang.String> dataTitleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null presenter the holder, the field and the text all stay null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }


                // read data.title.get()
                dataTitleGet = dataTitle != null ? dataTitle.getBindable() : null;
                // This re-points the observer at the current field, or drops it when null, so a
                // replaced presenter's title stops causing rebinds.
                updateRegistration(0, dataTitleGet);


                // The text value is read only after registration, so the observer and the value
                // come from the same field.
                if (dataTitleGet != null) {
                    // read data.title.get().get()
                    dataTitleGetGet = dataTitleGet.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // If data, title or field is null, the text is set to null.
            TextViewBindingAdapter.setText(this.titleText, dataTitleGetGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.title.get()
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
