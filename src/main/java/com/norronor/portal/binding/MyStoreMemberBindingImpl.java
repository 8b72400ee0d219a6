/*
 * Concrete binding that copies the fields of a GetMemberTotal into fourteen views: text for
 * counts, a time and two percentages, visibility for four LinearLayouts, and a click listener on
 * the root. setMemberTotal, or setVariable with BR.data, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings then takes and clears the flags under the
 * object's lock. If bit 1 or 2 was set, it reads the data once and writes every view. With null
 * data, the text and listener values are null and each visibility pair takes its "not up" branch.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norronor.portal.BR;
import com.norronor.portal.bean.GetMemberTotal;

public class MyStoreMemberBindingImpl extends MyStoreMemberBinding {

    /**
     * Both tables are null, so mapBindings records no included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Bit 1 means memberTotal changed and bit 2 means a full rebind was requested. The starting
     * value of -1 sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MyStoreMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 14 views indexed by binding position, which the
        // private constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MyStoreMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Each mapped view has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((LinearLayout) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((TextView) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((LinearLayout) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView13 = ((TextView) bindings[13]);
        this.mboundView13.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((LinearLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((LinearLayout) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any pending bits with 2, which the mask 3 in
            // executeBindings treats the same as a new value.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of the data variable
        if (BR.data == variableId) {
            setMemberTotal((GetMemberTotal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemberTotal(@Nullable GetMemberTotal memberTotal) {
        // The field is stored first, and only the dirty bit is set inside the lock that
        // executeBindings also takes.
        this.memberTotal = memberTotal;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property listeners hear of the change, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataMonthOfMonthChar = null;
        synchronized (this) {
            // Copying and clearing under the lock means a setMemberTotal arriving mid-pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetMemberTotal data = memberTotal;
        String dataMonthOfMonth = null;
        String dataDayOfDayChar = null;
        String dataDayOfDay = null;
        String dataSumCnt = null;
        String dataYearCnt = null;
        int dataDodUpViewVISIBLEViewGONE = 0;
        View.OnClickListener dataOnItemClick = null;
        boolean dataDodUp = false;
        boolean dataMomUp = false;
        String dataCurrentTime = null;
        String dataMonthCnt = null;
        String dataYesterdayCnt = null;
        int dataDodUpViewGONEViewVISIBLE = 0;
        int dataMomUpViewGONEViewVISIBLE = 0;
        int dataMomUpViewVISIBLEViewGONE = 0;

        // Mask 3 covers bits 1 and 2, so either a new value or invalidateAll leads to reading the
        // data.
        if ((dirtyFlags & 3) != 0) {


            if (data != null) {
                // read data.monthOfMonth
                dataMonthOfMonth = data.getMonthOfMonth();
                // read data.dayOfDay
                dataDayOfDay = data.getDayOfDay();
                // read data.sumCnt
                dataSumCnt = data.getSumCnt();
                // read data.yearCnt
                dataYearCnt = data.getYearCnt();
                // read data.isDodUp
                dataDodUp = data.isDodUp();
                // read data.onItemClick()
                dataOnItemClick = data.onItemClick();
                // read data.isMomUp
                dataMomUp = data.isMomUp();
                // read data.currentTime
                dataCurrentTime = data.getCurrentTime();
                // read data.monthCnt
                dataMonthCnt = data.getMonthCnt();
                // read data.yesterdayCnt
                dataYesterdayCnt = data.getYesterdayCnt();
            }
            // Bits 4, 8, 16 and 32 record which dodUp branch applies, and bits 64 to 512 do the
            // same for momUp; they are set only on the local copy.
            if ((dirtyFlags & 3) != 0) {
                if (dataDodUp) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (dataMomUp) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }


            // read (data.dayOfDay) + ("%")
            dataDayOfDayChar = (dataDayOfDay) + ("%");
            // read (data.monthOfMonth) + ("%")
            dataMonthOfMonthChar = (dataMonthOfMonth) + ("%");
            // read data.isDodUp ? View.VISIBLE : View.GONE
            dataDodUpViewVISIBLEViewGONE = ((dataDodUp) ? (View.VISIBLE) : (View.GONE));
            // read data.isDodUp ? View.GONE : View.VISIBLE
            dataDodUpViewGONEViewVISIBLE = ((dataDodUp) ? (View.GONE) : (View.VISIBLE));
            // read data.isMomUp ? View.VISIBLE : View.GONE
            dataMomUpViewVISIBLEViewGONE = ((dataMomUp) ? (View.VISIBLE) : (View.GONE));
            // read data.isMomUp ? View.GONE : View.VISIBLE
            dataMomUpViewGONEViewVISIBLE = ((dataMomUp) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            // A null listener, as produced by null data, replaces any earlier click listener on
            // the root.
            this.mboundView0.setOnClickListener(dataOnItemClick);
            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the update when they are equal.
            TextViewBindingAdapter.setText(this.mboundView1, dataCurrentTime);
            this.mboundView10.setVisibility(dataMomUpViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView11, dataMonthOfMonthChar);
            this.mboundView12.setVisibility(dataMomUpViewGONEViewVISIBLE);
            // mboundView11 and mboundView13 receive the same string, as do mboundView7 and
            // mboundView9, so both views in a pair always agree whichever one is visible.
            TextViewBindingAdapter.setText(this.mboundView13, dataMonthOfMonthChar);
            TextViewBindingAdapter.setText(this.mboundView2, dataSumCnt);
            TextViewBindingAdapter.setText(this.mboundView3, dataYearCnt);
            TextViewBindingAdapter.setText(this.mboundView4, dataMonthCnt);
            TextViewBindingAdapter.setText(this.mboundView5, dataYesterdayCnt);
            this.mboundView6.setVisibility(dataDodUpViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView7, dataDayOfDayChar);
            this.mboundView8.setVisibility(dataDodUpViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView9, dataDayOfDayChar);
        }
    }
}
