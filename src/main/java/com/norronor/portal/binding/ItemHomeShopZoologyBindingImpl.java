/*
 * Concrete binding that fills the item_home_shop_zoology views from a HomeShopViewModel. Twelve
 * text views each show the current string of one model value, and one click listener taken from
 * the model goes to eleven row layouts. Each model value is a BehaviorValue whose getBindable()
 * yields an ObservableField<String>. The binding watches each such field under a local id from 0
 * to 11, and a change on id n sets dirty bit 1 << n. setData and invalidateAll set their own bits
 * and request a rebind. executeBindings then takes and clears the mask under the object's lock,
 * re-reads only the values whose bits are set, re-registers their fields and pushes the strings to
 * the views.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;
import com.norronor.portal.BR;
import com.norronor.portal.home2.HomeShopViewModel;

public class ItemHomeShopZoologyBindingImpl extends ItemHomeShopZoologyBinding {

    /**
     * Both tables are passed as null to mapBindings, so the 24 views are found by binding index
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout currentTimeLayout;
    @NonNull
    private final android.widget.TextView currentTimeText;
    @NonNull
    private final android.widget.LinearLayout appointPercLayout;
    @NonNull
    private final android.widget.TextView appointPercText;
    @NonNull
    private final android.widget.LinearLayout normAppointLayout;
    @NonNull
    private final android.widget.TextView normAppointText;
    @NonNull
    private final android.widget.LinearLayout abnormAppointLayout;
    @NonNull
    private final android.widget.TextView abnormAppointText;
    @NonNull
    private final android.widget.LinearLayout specPremitLayout;
    @NonNull
    private final android.widget.TextView specPremitText;
    @NonNull
    private final android.widget.LinearLayout lawsuitLayout;
    @NonNull
    private final android.widget.TextView lawsuitText;
    @NonNull
    private final android.widget.LinearLayout manageLayout;
    @NonNull
    private final android.widget.LinearLayout expropriateLayout;
    @NonNull
    private final android.widget.TextView expropriateText;
    @NonNull
    private final android.widget.LinearLayout rpAbnormLayout;
    @NonNull
    private final android.widget.TextView rpAbnormText;
    @NonNull
    private final android.widget.TextView manageText;
    @NonNull
    private final android.widget.LinearLayout prepareLayout;
    @NonNull
    private final android.widget.TextView prepareText;
    @NonNull
    private final android.widget.LinearLayout openLayout;
    @NonNull
    private final android.widget.TextView openText;
    @NonNull
    private final android.widget.LinearLayout closeLayout;
    @NonNull
    private final android.widget.TextView closeText;
    // dirty bits: 0x1-0x800 the observed fields, 0x1000 data, 0x2000 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Collects the root's 24 bound views into an array ordered by binding index and delegates. The
     * layout must supply exactly these positions for the casts in the private constructor to hold.
     */
    public ItemHomeShopZoologyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemHomeShopZoologyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 matches the local ids 0 to 11 used by updateRegistration and onFieldChange; an id at
        // or above this count has no slot.
        super(bindingComponent, root, 12
            );
        // Array indices are not in field order: index 2 is manageLayout and 3 is manageText, while
        // 10 and 11 are the appointPerc pair. A wrong index would cast the wrong view, and a
        // LinearLayout/TextView mix-up throws ClassCastException here.
        this.currentTimeLayout = (android.widget.LinearLayout) bindings[0];
        this.currentTimeLayout.setTag(null);
        this.currentTimeText = (android.widget.TextView) bindings[1];
        this.currentTimeText.setTag(null);
        this.appointPercLayout = (android.widget.LinearLayout) bindings[10];
        this.appointPercLayout.setTag(null);
        this.appointPercText = (android.widget.TextView) bindings[11];
        this.appointPercText.setTag(null);
        this.normAppointLayout = (android.widget.LinearLayout) bindings[12];
        this.normAppointLayout.setTag(null);
        this.normAppointText = (android.widget.TextView) bindings[13];
        this.normAppointText.setTag(null);
        this.abnormAppointLayout = (android.widget.LinearLayout) bindings[14];
        this.abnormAppointLayout.setTag(null);
        this.abnormAppointText = (android.widget.TextView) bindings[15];
        this.abnormAppointText.setTag(null);
        this.specPremitLayout = (android.widget.LinearLayout) bindings[16];
        this.specPremitLayout.setTag(null);
        this.specPremitText = (android.widget.TextView) bindings[17];
        this.specPremitText.setTag(null);
        this.lawsuitLayout = (android.widget.LinearLayout) bindings[18];
        this.lawsuitLayout.setTag(null);
        this.lawsuitText = (android.widget.TextView) bindings[19];
        this.lawsuitText.setTag(null);
        this.manageLayout = (android.widget.LinearLayout) bindings[2];
        this.manageLayout.setTag(null);
        this.expropriateLayout = (android.widget.LinearLayout) bindings[20];
        this.expropriateLayout.setTag(null);
        this.expropriateText = (android.widget.TextView) bindings[21];
        this.expropriateText.setTag(null);
        this.rpAbnormLayout = (android.widget.LinearLayout) bindings[22];
        this.rpAbnormLayout.setTag(null);
        this.rpAbnormText = (android.widget.TextView) bindings[23];
        this.rpAbnormText.setTag(null);
        this.manageText = (android.widget.TextView) bindings[3];
        this.manageText.setTag(null);
        this.prepareLayout = (android.widget.LinearLayout) bindings[4];
        this.prepareLayout.setTag(null);
        this.prepareText = (android.widget.TextView) bindings[5];
        this.prepareText.setTag(null);
        this.openLayout = (android.widget.LinearLayout) bindings[6];
        this.openLayout.setTag(null);
        this.openText = (android.widget.TextView) bindings[7];
        this.openText.setTag(null);
        this.closeLayout = (android.widget.LinearLayout) bindings[8];
        this.closeLayout.setTag(null);
        this.closeText = (android.widget.TextView) bindings[9];
        this.closeText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view is filled even before setData. With data
        // still null, each text receives null and no click listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending field bits are replaced.
                // Nothing is lost, because 0x2000 is part of every mask tested in executeBindings,
                // from 0x3fff down to each per-view mask such as 0x3010.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass consumes the flags, because the initial -1L has every
     * bit set. It turns true again after any setData, invalidateAll or accepted field change.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and leaves the binding
        // untouched. A value of another type under this id throws ClassCastException in the cast.
        if (BR.data == variableId) {
            setData((HomeShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HomeShopViewModel Data) {
        // null is allowed. The next pass then drops every field registration and hands null to all
        // twelve texts and to the eleven click listeners. Because 0x1000 is in every per-view
        // mask, replacing the model re-reads all twelve values and the listener.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and case n leads to a method that
        // sets bit 1 << n. For example, id 5 sets 0x20 and id 10 sets 0x400. An id outside 0 to 11
        // returns false.
        switch (localFieldId) {
            case 0 :
                // These casts are unchecked; they match because every id is registered only with
                // an ObservableField<String> obtained from getBindable().
                return onChangeRpAbnormHotelCnt((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeExpropriateHotelCnt((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAppointHotelPerc((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeOpenHotelCnt((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeAbnormAppointHotelCnt((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCurrentTime((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeManageHotelCnt((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeLawsuitHotelCnt((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeNormAppointHotelCnt((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangePrepareHotelCnt((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeCloseHotelCnt((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeSpecPremitHotelCnt((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the bit only for a notification whose fieldId equals BR._all. Any other fieldId returns
     * false, so nothing is marked and no rebind follows. The eleven methods below repeat this with
     * their own bits.
     */
    private boolean onChangeRpAbnormHotelCnt(ObservableField<String> DataRpAbnormHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpropriateHotelCnt(ObservableField<String> DataExpropriateHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointHotelPerc(ObservableField<String> DataAppointHotelPercGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenHotelCnt(ObservableField<String> DataOpenHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAbnormAppointHotelCnt(ObservableField<String> DataAbnormAppointHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5, bit 0x20: the field watched here is the one from getUpdateTime(), whose string goes to
     * currentTimeText.
     */
    private boolean onChangeCurrentTime(ObservableField<String> DataCurrentTimeGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageHotelCnt(ObservableField<String> DataManageHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLawsuitHotelCnt(ObservableField<String> DataLawsuitHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNormAppointHotelCnt(ObservableField<String> DataNormAppointHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepareHotelCnt(ObservableField<String> DataPrepareHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCloseHotelCnt(ObservableField<String> DataCloseHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11, bit 0x800, the highest field bit; the next bit up, 0x1000, belongs to data.
     */
    private boolean onChangeSpecPremitHotelCnt(ObservableField<String> DataSpecPremitHotelCntGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step. A change arriving while views are being
        // updated sets a fresh bit and leads to another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null and stays null when its branch is skipped.
        ObservableField<java.lang.String> dataRpAbnormHotelCntGet = null;
        java.lang.String dataAppointHotelPercGetGet = null;
        ObservableField<java.lang.String> dataExpropriateHotelCntGet = null;
        java.lang.String dataCloseHotelCntGetGet = null;
        View.OnClickListener dataOnItemClick = null;
        java.lang.String dataOpenHotelCntGetGet = null;
        ObservableField<java.lang.String> dataAppointHotelPercGet = null;
        BehaviorValue<java.lang.String> dataAbnormAppointHotelCnt = null;
        ObservableField<java.lang.String> dataManageHotelCntGet = null;
        ObservableField<java.lang.String> dataCloseHotelCntGet = null;
        ObservableField<java.lang.String> dataPrepareHotelCntGet = null;
        java.lang.String dataManageHotelCntGetGet = null;
        ObservableField<java.lang.String> dataSpecPremitHotelCntGet = null;
        BehaviorValue<java.lang.String> dataExpropriateHotelCnt = null;
        BehaviorValue<java.lang.String> dataManageHotelCnt = null;
        java.lang.String dataLawsuitHotelCntGetGet = null;
        BehaviorValue<java.lang.String> dataCloseHotelCnt = null;
        ObservableField<java.lang.String> dataOpenHotelCntGet = null;
        java.lang.String dataSpecPremitHotelCntGetGet = null;
        BehaviorValue<java.lang.String> dataSpecPremitHotelCnt = null;
        java.lang.String dataRpAbnormHotelCntGetGet = null;
        java.lang.String dataAbnormAppointHotelCntGetGet = null;
        BehaviorValue<java.lang.String> dataPrepareHotelCnt = null;
        java.lang.String dataPrepareHotelCntGetGet = null;
        BehaviorValue<java.lang.String> dataCurrentTime = null;
        BehaviorValue<java.lang.String> dataNormAppointHotelCnt = null;
        BehaviorValue<java.lang.String> dataOpenHotelCnt = null;
        java.lang.String dataNormAppointHotelCntGetGet = null;
        ObservableField<java.lang.String> dataAbnormAppointHotelCntGet = null;
        BehaviorValue<java.lang.String> dataRpAbnormHotelCnt = null;
        java.lang.String dataCurrentTimeGetGet = null;
        ObservableField<java.lang.String> dataCurrentTimeGet = null;
        java.lang.String dataExpropriateHotelCntGetGet = null;
        BehaviorValue<java.lang.String> dataLawsuitHotelCnt = null;
        ObservableField<java.lang.String> dataNormAppointHotelCntGet = null;
        BehaviorValue<java.lang.String> dataAppointHotelPerc = null;
        ObservableField<java.lang.String> dataLawsuitHotelCntGet = null;
        // The model is read once, so every value in this pass comes from the same model even if
        // setData runs meanwhile.
        HomeShopViewModel data = this.data;

        // 0x3fff covers all fourteen bits in use, from 0x1 up to 0x2000; a mask of 0 skips every
        // read.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3010 is full rebind 0x2000 plus data 0x1000 plus field bit 0x10.
            // abnormAppointHotelCnt is re-read when everything is invalid, when the model is
            // replaced, or when its own field changed. Every block below follows this shape with
            // its own bit.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (data != null) {
                        // read data.abnormAppointHotelCnt
                        dataAbnormAppointHotelCnt = data.getAbnormAppointHotelCount();
                    }
                    // A null model or a null BehaviorValue leaves the field null, and the text
                    // then receives null.
                    if (dataAbnormAppointHotelCnt != null) {
                        dataAbnormAppointHotelCntGet = dataAbnormAppointHotelCnt.getBindable();
                    }
                    // Called even with null. It points id 4 at the current field, or at none, so a
                    // field belonging to a replaced model no longer sets 0x10.
                    updateRegistration(4, dataAbnormAppointHotelCntGet);


                    if (dataAbnormAppointHotelCntGet != null) {
                        // read data.abnormAppointHotelCnt.get()
                        dataAbnormAppointHotelCntGetGet = dataAbnormAppointHotelCntGet.get();
                    }
            }
            // The click listener has no registration and no field bit, so it is re-read only on
            // 0x2000 or 0x1000. A listener changed inside the model reaches the views only after
            // setData or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (data != null) {
                        // read data.onItemClick
                        dataOnItemClick = data.getClickListener();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (data != null) {
                        // read data.normAppointHotelCnt
                        dataNormAppointHotelCnt = data.getNormAppointHotelCount();
                    }
                    if (dataNormAppointHotelCnt != null) {
                        dataNormAppointHotelCntGet = dataNormAppointHotelCnt.getBindable();
                    }
                    updateRegistration(8, dataNormAppointHotelCntGet);


                    if (dataNormAppointHotelCntGet != null) {
                        // read data.normAppointHotelCnt.get()
                        dataNormAppointHotelCntGetGet = dataNormAppointHotelCntGet.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (data != null) {
                        // read data.expropriateHotelCnt
                        dataExpropriateHotelCnt = data.getExpropriateHotelCount();
                    }
                    if (dataExpropriateHotelCnt != null) {
                        dataExpropriateHotelCntGet = dataExpropriateHotelCnt.getBindable();
                    }
                    updateRegistration(1, dataExpropriateHotelCntGet);


                    if (dataExpropriateHotelCntGet != null) {
                        // read data.expropriateHotelCnt.get()
                        dataExpropriateHotelCntGetGet = dataExpropriateHotelCntGet.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (data != null) {
                        // read data.manageHotelCnt
                        dataManageHotelCnt = data.getManageHotelCount();
                    }
                    if (dataManageHotelCnt != null) {
                        dataManageHotelCntGet = dataManageHotelCnt.getBindable();
                    }
                    updateRegistration(6, dataManageHotelCntGet);


                    if (dataManageHotelCntGet != null) {
                        // read data.manageHotelCnt.get()
                        dataManageHotelCntGetGet = dataManageHotelCntGet.get();
                    }
            }
            // Trace: a change on the current-time field sets 0x20. Here 0x20 & 0x3020 is nonzero,
            // so that value is re-read. Meanwhile 0x20 & 0x3000 and 0x20 & 0x3010 are 0, so the
            // listeners and the other texts are left as they are.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (data != null) {
                        // read data.currentTime
                        dataCurrentTime = data.getUpdateTime();
                    }
                    if (dataCurrentTime != null) {
                        dataCurrentTimeGet = dataCurrentTime.getBindable();
                    }
                    updateRegistration(5, dataCurrentTimeGet);


                    if (dataCurrentTimeGet != null) {
                        // read data.currentTime.get()
                        dataCurrentTimeGetGet = dataCurrentTimeGet.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (data != null) {
                        // read data.specPremitHotelCnt
                        dataSpecPremitHotelCnt = data.getSpecPermitHotelCount();
                    }
                    if (dataSpecPremitHotelCnt != null) {
                        dataSpecPremitHotelCntGet = dataSpecPremitHotelCnt.getBindable();
                    }
                    updateRegistration(11, dataSpecPremitHotelCntGet);


                    if (dataSpecPremitHotelCntGet != null) {
                        // read data.specPremitHotelCnt.get()
                        dataSpecPremitHotelCntGetGet = dataSpecPremitHotelCntGet.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (data != null) {
                        // read data.closeHotelCnt
                        dataCloseHotelCnt = data.getCloseHotelCount();
                    }
                    if (dataCloseHotelCnt != null) {
                        dataCloseHotelCntGet = dataCloseHotelCnt.getBindable();
                    }
                    updateRegistration(10, dataCloseHotelCntGet);


                    if (dataCloseHotelCntGet != null) {
                        // read data.closeHotelCnt.get()
                        dataCloseHotelCntGetGet = dataCloseHotelCntGet.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (data != null) {
                        // read data.openHotelCnt
                        dataOpenHotelCnt = data.getOpenHotelCount();
                    }
                    if (dataOpenHotelCnt != null) {
                        dataOpenHotelCntGet = dataOpenHotelCnt.getBindable();
                    }
                    updateRegistration(3, dataOpenHotelCntGet);


                    if (dataOpenHotelCntGet != null) {
                        // read data.openHotelCnt.get()
                        dataOpenHotelCntGetGet = dataOpenHotelCntGet.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (data != null) {
                        // read data.appointHotelPerc
                        dataAppointHotelPerc = data.getAppointHotelPerc();
                    }
                    if (dataAppointHotelPerc != null) {
                        dataAppointHotelPercGet = dataAppointHotelPerc.getBindable();
                    }
                    // Id 2, bit 0x4; the value from getAppointHotelPerc() is shown as the model
                    // gives it, with no formatting here.
                    updateRegistration(2, dataAppointHotelPercGet);


                    if (dataAppointHotelPercGet != null) {
                        // read data.appointHotelPerc.get()
                        dataAppointHotelPercGetGet = dataAppointHotelPercGet.get();
                    }
            }
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (data != null) {
                        // read data.rpAbnormHotelCnt
                        dataRpAbnormHotelCnt = data.getRpAbnormHotelCount();
                    }
                    if (dataRpAbnormHotelCnt != null) {
                        dataRpAbnormHotelCntGet = dataRpAbnormHotelCnt.getBindable();
                    }
                    // Id 0 maps to bit 0x1, the lowest field bit.
                    updateRegistration(0, dataRpAbnormHotelCntGet);


                    if (dataRpAbnormHotelCntGet != null) {
                        // read data.rpAbnormHotelCnt.get()
                        dataRpAbnormHotelCntGetGet = dataRpAbnormHotelCntGet.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (data != null) {
                        // read data.lawsuitHotelCnt
                        dataLawsuitHotelCnt = data.getLawsuitHotelCount();
                    }
                    if (dataLawsuitHotelCnt != null) {
                        dataLawsuitHotelCntGet = dataLawsuitHotelCnt.getBindable();
                    }
                    updateRegistration(7, dataLawsuitHotelCntGet);


                    if (dataLawsuitHotelCntGet != null) {
                        // read data.lawsuitHotelCnt.get()
                        dataLawsuitHotelCntGetGet = dataLawsuitHotelCntGet.get();
                    }
            }
            // Last read block. All reads finish before any view is touched.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (data != null) {
                        // read data.prepareHotelCnt
                        dataPrepareHotelCnt = data.getPrepareHotelCount();
                    }
                    if (dataPrepareHotelCnt != null) {
                        dataPrepareHotelCntGet = dataPrepareHotelCnt.getBindable();
                    }
                    updateRegistration(9, dataPrepareHotelCntGet);


                    if (dataPrepareHotelCntGet != null) {
                        // read data.prepareHotelCnt.get()
                        dataPrepareHotelCntGetGet = dataPrepareHotelCntGet.get();
                    }
            }
        }
        // Write phase: each view update reuses the mask of the read that produced its value. A
        // view is therefore written only when its value was just read, never from a local left
        // null by a skipped branch.
        if ((dirtyFlags & 0x3020L) != 0) {

            // TextViewBindingAdapter.setText compares with the view's current text and skips the
            // call when the content has not changed.
            TextViewBindingAdapter.setText(this.currentTimeText, dataCurrentTimeGetGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // One listener from getClickListener() serves all eleven layouts, so telling rows
            // apart is left to the View passed to onClick. A null listener removes the handler
            // from all eleven.
            this.appointPercLayout.setOnClickListener(dataOnItemClick);
            this.normAppointLayout.setOnClickListener(dataOnItemClick);
            this.abnormAppointLayout.setOnClickListener(dataOnItemClick);
            this.specPremitLayout.setOnClickListener(dataOnItemClick);
            this.lawsuitLayout.setOnClickListener(dataOnItemClick);
            this.manageLayout.setOnClickListener(dataOnItemClick);
            this.expropriateLayout.setOnClickListener(dataOnItemClick);
            this.rpAbnormLayout.setOnClickListener(dataOnItemClick);
            this.prepareLayout.setOnClickListener(dataOnItemClick);
            this.openLayout.setOnClickListener(dataOnItemClick);
            this.closeLayout.setOnClickListener(dataOnItemClick);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            TextViewBindingAdapter.setText(this.appointPercText, dataAppointHotelPercGetGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.normAppointText, dataNormAppointHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewBindingAdapter.setText(this.abnormAppointText, dataAbnormAppointHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            TextViewBindingAdapter.setText(this.specPremitText, dataSpecPremitHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(this.lawsuitText, dataLawsuitHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.expropriateText, dataExpropriateHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.rpAbnormText, dataRpAbnormHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            TextViewBindingAdapter.setText(this.manageText, dataManageHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            TextViewBindingAdapter.setText(this.prepareText, dataPrepareHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(this.openText, dataOpenHotelCntGetGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Last write. A bit set during this pass was kept by the locked snapshot and is
            // handled by the pass its change callback requests.
            TextViewBindingAdapter.setText(this.closeText, dataCloseHotelCntGetGet);
        }
    }
}
