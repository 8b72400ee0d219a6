/*
 * Fills one verification row from a CoffeeVerifyDetail: its texts, a status-driven switch between
 * verifyLayout and statusContainer, and a loading state taken from an observable boolean inside
 * the detail. setVerifyDetail and the isLoading field's listener only raise dirty bits and ask for
 * a rebind. executeBindings later takes and clears those bits under the object's lock and rewrites
 * only the views each bit affects. The isLoading field is registered again in slot 0 on every
 * loading pass, so the listener follows the field of whichever detail is current. The constructor
 * maps the views and then invalidates everything, so the first pass writes every view.
 */
package com.norronor.portal.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.bean.CoffeeVerifyDetail;

/**
 * Binds a CoffeeVerifyDetail to one row. Dirty bits: 0x1 means the isLoading field changed, 0x2
 * means new data was set, and 0x4 means a full invalidate.
 */
public class CoffeeVerifyBindingImpl extends CoffeeVerifyBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_btn_gray has an id but no binding expression. It gets slot 8, the last of the nine
        // slots given to mapBindings.
        sViewsWithIds.put(R.id.tv_btn_gray, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * These views have binding expressions but no id of their own. They are kept privately and
     * written only in executeBindings.
     */
    @NonNull
    private final TextView tvName;
    @NonNull
    private final FrameLayout statusContainer;
    @NonNull
    private final TextView tvInvalidTime;
    @NonNull
    private final TextView tvLongDesc;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CoffeeVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a nine-element array by slot number.
        // Tagged views and the id-only tv_btn_gray land at their slots, and the private
        // constructor casts each entry to its expected view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2, 3, 8 and 4 are handed to the parent class, while slots 0, 1, 5, 6 and 7 are kept in
     * this class's own fields.
     */
    private CoffeeVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot. Slot 0 holds the isLoading field registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        // Tags are cleared once mapBindings has resolved the views.
        this.verifyLayout.setTag(null);
        this.loadingImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.statusContainer = (FrameLayout) bindings[5];
        this.statusContainer.setTag(null);
        this.tvInvalidTime = (TextView) bindings[6];
        this.tvInvalidTime.setTag(null);
        this.tvLongDesc = (TextView) bindings[7];
        this.tvLongDesc.setTag(null);
        this.verifyButton.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be looked up again
        // from that view.
        setRootTag(root);
        // Forces the first pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters, field listeners and the rebind pass all touch mDirtyFlags, so every read or
        // write of it holds this object's monitor.
        synchronized(this) {
            // 0x4 falls inside both the 0x7 and 0x6 masks, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a pass rather than binding at once, so several changes before
        // the next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the loading toggle 0x1 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false, so the caller knows this
        // layout does not declare it.
        if (BR.data == variableId) {
            // A variable of any other type fails this cast with a ClassCastException.
            setVerifyDetail((CoffeeVerifyDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyDetail(@Nullable CoffeeVerifyDetail Data) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new detail.
        this.verifyDetail = Data;
        synchronized(this) {
            // OR keeps a pending 0x1 bit, so a loading change and new data that arrive before the
            // next pass are both applied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id returns false and no rebind
                // is requested.
                return onChangeDataIsLoading((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only bit 0x1 is raised, so the next pass redoes background, clickability and the loading and
     * button visibility, but leaves name, times and status alone.
     */
    private boolean onChangeDataIsLoading(ObservableField<Boolean> DataIsLoadingGet, int fieldId) {
        // ObservableField.set reports its change as BR._all. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two halves. It first computes values for every group whose mask hits the captured
     * flags, then writes views with the same masks, so values from a skipped group are never
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change arriving during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every result starts at a default of null, false or 0. A group whose mask misses the
        // flags keeps these defaults, but its write block is skipped as well.
        java.lang.Boolean verifyDetailIsLoadingValue = null;
        boolean verifyDetailNotLoading = false;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<java.lang.Boolean> verifyDetailIsLoading = null;
        java.lang.String verifyDetailLongDesc = null;
        int verifyDetailIsLoadingVisible = 0;
        java.lang.String verifyDetailInvalidTime = null;
        int verifyDetailIsLoadingGone = 0;
        int verifyDetailStatusEq2Visible = 0;
        // The detail is read once into a local, so the whole pass works on one object even if
        // setVerifyDetail runs meanwhile.
        com.norronor.portal.bean.CoffeeVerifyDetail verifyDetail = this.verifyDetail;
        ObservableField<java.lang.Boolean> verifyDetailIsLoadingField = null;
        int verifyDetailStatus = 0;
        int verifyDetailStatusNe2Visible = 0;
        java.lang.String verifyDetailName = null;
        Drawable flVerifyBackground = null;

        // Any of the bits 0x1, 0x2 or 0x4 recomputes loading state, because it depends on both the
        // field's value and which detail holds the field.
        if ((dirtyFlags & 0x7L) != 0) {

                if (verifyDetail != null) {
                    // read verifyDetail.isLoading
                    verifyDetailIsLoading = verifyDetail.getIsLoading();
                }
                // Each link of the chain is checked for null, so a missing step leaves every later
                // value null.
                if (verifyDetailIsLoading != null) {
                    // read the observable field of verifyDetail.isLoading
                    verifyDetailIsLoadingField = verifyDetailIsLoading.getBindable();
                }

                // Moves the slot 0 listener to the current field, so its later sets reach
                // onFieldChange with id 0. A null field leaves the slot unregistered.
                updateRegistration(0, verifyDetailIsLoadingField);

                if (verifyDetailIsLoadingField != null) {
                    // read the loading value
                    verifyDetailIsLoadingValue = verifyDetailIsLoadingField.get();
                }

                // A null detail, getIsLoading() result, field or value unboxes to false, meaning
                // not loading: loadingImage is gone, verifyButton is shown, and verifyLayout is clickable
                // with the normal background.
                boolean verifyDetailLoading = ViewDataBinding.safeUnbox(verifyDetailIsLoadingValue);
                // The bits above 0x4 record which branch was taken. The view writes below test
                // only the 0x7 and 0x6 masks.
                if((dirtyFlags & 0x7L) != 0) {
                    if(verifyDetailLoading) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }

                    // loading ? View.VISIBLE : View.GONE
                    verifyDetailIsLoadingVisible = ((verifyDetailLoading) ? (View.VISIBLE) : (View.GONE));
                    // loading ? View.GONE : View.VISIBLE
                    verifyDetailIsLoadingGone = ((verifyDetailLoading) ? (View.GONE) : (View.VISIBLE));
                boolean verifyDetailLoadingInverted = !verifyDetailLoading;
                // Example: loading true picks coffer_verify_gray_shape4. False, or a null anywhere
                // along the chain, picks coffer_verify_shape4. The drawable is fetched from
                // verifyLayout's context on every loading pass.
                flVerifyBackground = AppCompatResources.getDrawable(this.verifyLayout.getContext(), verifyDetailLoading ? R.drawable.coffer_verify_gray_shape4 : R.drawable.coffer_verify_shape4);
                // verifyDetailNotLoading is the inverse of the loading value and drives
                // setClickable below.
                verifyDetailNotLoading = ViewDataBinding.safeUnbox(verifyDetailLoadingInverted);

            // Only new data (0x2) or a full invalidate (0x4) rereads text and status. A loading
            // toggle (0x1) alone skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null detail the strings stay null and status stays 0. That counts as
                    // status != 2, so statusContainer shows and verifyLayout is hidden.
                    if (verifyDetail != null) {
                        // read verifyDetail.longDesc
                        verifyDetailLongDesc = verifyDetail.getLongDesc();
                        // read verifyDetail.invalidTime
                        verifyDetailInvalidTime = verifyDetail.getInvalidTime();
                        // read verifyDetail.status
                        verifyDetailStatus = verifyDetail.getStatus();
                        // read verifyDetail.name
                        verifyDetailName = verifyDetail.getName();
                    }

                    // read verifyDetail.status != 2
                    boolean verifyDetailStatusNe2 = verifyDetailStatus != 2;
                    // read verifyDetail.status == 2
                    boolean verifyDetailStatusEq2 = verifyDetailStatus == 2;

                    // Example: status 2 gives verifyLayout VISIBLE and statusContainer GONE.
                    // Status 0, 1 or 5 gives the reverse.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(verifyDetailStatusNe2) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(verifyDetailStatusEq2) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read verifyDetail.status != 2 ? View.VISIBLE : View.GONE
                        verifyDetailStatusNe2Visible = ((verifyDetailStatusNe2) ? (View.VISIBLE) : (View.GONE));
                        // read verifyDetail.status == 2 ? View.VISIBLE : View.GONE
                        verifyDetailStatusEq2Visible = ((verifyDetailStatusEq2) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The loading-dependent views are also rewritten when only the detail changed.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.verifyLayout, flVerifyBackground);
            // Taps on verifyLayout do nothing while loading.
            this.verifyLayout.setClickable(verifyDetailNotLoading);
            // Example: loading true makes loadingImage VISIBLE and verifyButton GONE. The two
            // views always get opposite values.
            this.loadingImage.setVisibility(verifyDetailIsLoadingVisible);
            this.verifyButton.setVisibility(verifyDetailIsLoadingGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // verifyLayout and statusContainer are never visible together. Status 2 shows only
            // verifyLayout, and any other status shows only statusContainer.
            this.verifyLayout.setVisibility(verifyDetailStatusEq2Visible);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a
            // null name leaves the view empty.
            TextViewBindingAdapter.setText(this.tvName, verifyDetailName);
            this.statusContainer.setVisibility(verifyDetailStatusNe2Visible);
            TextViewBindingAdapter.setText(this.tvInvalidTime, verifyDetailInvalidTime);
            // The long description is written only on passes with 0x2 or 0x4, never on a loading
            // toggle alone.
            TextViewBindingAdapter.setText(this.tvLongDesc, verifyDetailLongDesc);
        }
    }
}
