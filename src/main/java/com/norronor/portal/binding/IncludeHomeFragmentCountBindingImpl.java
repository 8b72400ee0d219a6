/*
 * Binds a room-status panel's views to a RoomStatusViewModel whose getters return BehaviorValue
 * holders, each exposing an ObservableField through getBindable. Each of the eight fields is
 * registered under a local id from 0 to 7, so a set() on it comes back through onFieldChange,
 * which ORs that field's dirty bit and returns true so the framework schedules a rebind.
 * executeBindings takes the pending bits, rereads only the fields whose blocks are dirty, and then
 * writes the views. Two Boolean fields, loading and isShop, drive visibility, click handling and
 * label text, and six String fields fill the count texts. The constructor must map the views, set
 * the root tag and only then call invalidateAll, because that first rebind touches every view
 * field.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;
import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.home2.RoomStatusViewModel;

/**
 * Binds the room-status counters to a RoomStatusViewModel. Each of its eight observable fields is
 * re-read only when its own dirty bit is set, or when the whole view model is replaced or
 * invalidated.
 */
public class IncludeHomeFragmentCountBindingImpl extends IncludeHomeFragmentCountBinding {

    /**
     * Null means this layout includes no other bound layouts, so mapBindings gets no include
     * information to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the bindings slot that mapBindings fills with the view carrying that id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // puts them at indices 24 to 28. Indices 0 to 23 are the views found by their tags.
        sViewsWithIds.put(R.id.fragmentCount, 24);
        sViewsWithIds.put(R.id.ll0, 25);
        sViewsWithIds.put(R.id.linearLayout10, 26);
        sViewsWithIds.put(R.id.linearLayout14, 27);
        sViewsWithIds.put(R.id.tv_7, 28);
    }

    /**
     * Bits 0x1 to 0x80 are one per observable field, each equal to 1 << its local field id. 0x100
     * marks a new data variable and 0x200 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout root, taken from slot 0. Nothing in executeBindings writes to it; it is kept so
     * that its tag can be cleared.
     */
    @NonNull
    private final FrameLayout mRootFrame;
    /**
     * Slot 1. Its visibility follows isShop and it receives the room tip click listener, so it is
     * written by two different dirty masks.
     */
    @NonNull
    private final FrameLayout mInfoContainer;
    /**
     * Text comes from labelThreeText and changes only when isShop, data or a full invalidation is
     * dirty.
     */
    @NonNull
    private final TextView tvLabelThree;
    /**
     * Shown only when isShop is false, through dataNotShopVisibility.
     */
    @NonNull
    private final ImageView ivInfoThree;
    /**
     * Text comes from labelFourText and is written in the isShop block.
     */
    @NonNull
    private final TextView tvLabelFour;
    /**
     * Text comes from labelOneText, the only label whose non-shop string appears in no other slot.
     */
    @NonNull
    private final TextView tvLabelOne;
    /**
     * Text comes from labelTwoText and is written in the isShop block.
     */
    @NonNull
    private final TextView tvLabelTwo;
    /**
     * Like ivInfoThree, visible only when isShop is false.
     */
    @NonNull
    private final ImageView ivInfoTwo;

    /**
     * mapBindings walks the inflated tree once and fills each slot either by the view's layout tag
     * or by its id through sViewsWithIds. The private constructor then reads views from those
     * slots.
     */
    public IncludeHomeFragmentCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, covering indices 0 to 28 used below and in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the layout declares for it, so a changed view type in the
     * layout would fail here with a ClassCastException. The superclass stores these views as its
     * own fields, which is why the setTag calls below can use ivIconOne and the others.
     */
    private IncludeHomeFragmentCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count. It must cover the registration ids 0 to 7 passed to
        // updateRegistration. The order of the arguments must match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 8
                , (com.google.android.flexbox.FlexboxLayout) bindings[24]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (com.norronor.portal.ui.widget.AutoScaleTextView) bindings[3]
                , (com.norronor.portal.ui.widget.AutoScaleTextView) bindings[7]
                , (com.norronor.portal.ui.widget.AutoScaleTextView) bindings[12]
                , (com.norronor.portal.ui.widget.AutoScaleTextView) bindings[16]
                , (com.norronor.portal.ui.widget.AutoScaleTextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (com.norronor.portal.ui.widget.AutoScaleTextView) bindings[23]
                , (android.widget.TextView) bindings[28]
        );
        // The tags only served to locate the views during mapping, so they are cleared once each
        // view is held in a field.
        this.ivIconOne.setTag(null);
        this.ivIconTwo.setTag(null);
        this.ivIconThree.setTag(null);
        this.ivIconFour.setTag(null);
        this.ivIconFive.setTag(null);
        this.ivIconSix.setTag(null);
        this.llCountSix.setTag(null);
        this.llCountTwo.setTag(null);
        this.llCountThree.setTag(null);
        // Views the superclass does not hold are assigned to this class's final fields here, after
        // super has stored its own.
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mInfoContainer = (android.widget.FrameLayout) bindings[1];
        this.mInfoContainer.setTag(null);
        this.tvLabelThree = (android.widget.TextView) bindings[13];
        this.tvLabelThree.setTag(null);
        this.ivInfoThree = (android.widget.ImageView) bindings[14];
        this.ivInfoThree.setTag(null);
        this.tvLabelFour = (android.widget.TextView) bindings[17];
        this.tvLabelFour.setTag(null);
        this.tvLabelOne = (android.widget.TextView) bindings[4];
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo = (android.widget.TextView) bindings[8];
        this.tvLabelTwo.setTag(null);
        this.ivInfoTwo = (android.widget.ImageView) bindings[9];
        this.ivInfoTwo.setTag(null);
        this.tvCountOne.setTag(null);
        this.tvCountTwo.setTag(null);
        this.tvCountThree.setTag(null);
        this.tvCountFour.setTag(null);
        this.tvCountFive.setTag(null);
        this.tvLabelFive.setTag(null);
        this.tvCountSix.setTag(null);
        // The root tag links the root view to this binding, and it is set before the first rebind
        // is requested.
        setRootTag(root);
        // This must stay last: the rebind it requests reads every view field assigned above, and
        // the root tag must already be in place.
        invalidateAll();
    }

    /**
     * This assigns the flags rather than ORing them. Any pending field bits are dropped, which
     * loses nothing because 0x200 already selects every block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone reruns every block, because every mask in executeBindings includes
            // 0x300.
            mDirtyFlags = 0x200L;
        }
        // requestRebind asks the framework to run executeBindings later. It does not bind
        // synchronously here.
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. The lock matches the one used by setData, the change
     * handlers and executeBindings, which all update mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the id is the data variable. The cast then assumes the caller passes
     * a RoomStatusViewModel or null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the same id that setData passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (BR.data == variableId) {
            setData((RoomStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so the rebind this schedules reads the new
     * view model.
     */
    @Override
    public void setData(@Nullable RoomStatusViewModel data) {
        this.data = data;
        synchronized (this) {
            // Every block's mask includes 0x100. Each getter is therefore read again and
            // re-registered, which moves the listeners off the old view model's fields.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its data property changed. This is separate from
        // the rebind requested on the next line.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * The framework calls this when an observable registered under localFieldId reports a change.
     * Returning true is what leads to a rebind being requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each handler sets bit 1 << id.
        // For example, id 7 (sealCount) sets 0x80. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeDataOverBookingCount((ObservableField) object, fieldId);
            case 1:
                return onChangeDataReservedCount((ObservableField) object, fieldId);
            case 2:
                return onChangeDataSaleRoomCount((ObservableField) object, fieldId);
            case 3:
                return onChangeDataLoading((ObservableField) object, fieldId);
            case 4:
                return onChangeDataIsShop((ObservableField) object, fieldId);
            case 5:
                return onChangeDataCheckinCount((ObservableField) object, fieldId);
            case 6:
                return onChangeDataStopSaleCount((ObservableField) object, fieldId);
            case 7:
                return onChangeDataSealCount((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId is the property id the observable reported. These handlers react only to
     * whole-object changes.
     */
    private boolean onChangeDataOverBookingCount(ObservableField<String> dataOverBookingCountGet, int fieldId) {
        // A plain ObservableField.set reports fieldId 0. Any other id is ignored and does not mark
        // the binding dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataReservedCount(ObservableField<String> dataReservedCountGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSaleRoomCount(ObservableField<String> dataSaleRoomCountGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 selects the loading block, which updates both the six icons and the six count texts
     * in one pass.
     */
    private boolean onChangeDataLoading(ObservableField<Boolean> dataLoadingGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects the isShop block. That block also rereads the living and sale listeners, so
     * an isShop change refreshes them too.
     */
    private boolean onChangeDataIsShop(ObservableField<Boolean> dataIsShopGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataCheckinCount(ObservableField<String> dataCheckinCountGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStopSaleCount(ObservableField<String> dataStopSaleCountGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSealCount(ObservableField<String> dataSealCountGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The framework runs this after a requested rebind. Values are computed into locals under the
     * same masks that later guard the view writes, so a view is only written in a pass that also
     * computed its value, and the null or zero defaults of skipped blocks are never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> dataOverBookingCountGet = null;
        BehaviorValue<String> dataSealCount = null;
        String dataCheckinCountText = null;
        BehaviorValue<String> dataCheckinCount = null;
        BehaviorValue<Boolean> dataIsShop = null;
        String dataReservedCountText = null;
        String labelTwoText= null;
        BehaviorValue<String> dataSaleRoomCount = null;
        // data is read into a local once, so a setData that runs during this pass cannot mix two
        // view models within the same pass.
        com.norronor.portal.home2.RoomStatusViewModel data = this.data;
        ObservableField<String> dataStopSaleCountGet = null;
        ObservableField<String> dataSealCountGet = null;
        ObservableField<Boolean> dataLoadingGet = null;
        ObservableField<String> dataCheckinCountGet = null;
        String dataSealCountText = null;
        Boolean dataLoadingValue = null;
        Boolean dataIsShopGetGet = null;
        BehaviorValue<String> dataOverBookingCount = null;
        ObservableField<String> dataSaleRoomCountGet = null;
        ObservableField<Boolean> dataIsShopGet = null;
        android.view.View.OnClickListener dataRoomTipListener = null;
        BehaviorValue<Boolean> dataLoading = null;
        int dataLoadingVisibility = 0;
        String dataOverBookingCountText = null;
        BehaviorValue<String> dataStopSaleCount = null;
        int dataShopVisibility = 0;
        View.OnClickListener dataLivingTipListener = null;
        BehaviorValue<String> dataReservedCount = null;
        View.OnClickListener dataSaleTipListener = null;
        ObservableField<String> dataReservedCountGet = null;
        String dataStopSaleCountText = null;
        int dataNotLoadingVisibility = 0;
        boolean dataNotLoading = false;
        String dataSaleRoomCountText = null;
        boolean dataIsShopValue = false;
        String labelFiveText = null;
        String labelOneText = null;
        String labelThreeText = null;
        boolean dataNotShop = false;
        int dataNotShopVisibility = 0;
        String labelFourText = null;

        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3ff is the union of all ten dirty bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x380 is sealCount's bit 0x80 plus 0x100 and 0x200. The other blocks follow the same
            // pattern, for example 0x308 for loading.
            if ((dirtyFlags & 0x380L) != 0) {

                    // With a null view model the holder stays null, and the chain below ends with
                    // a null field and a null text.
                    if (data != null) {
                        // read data.sealCount
                        dataSealCount = data.getSealCount();
                    }

                    // getBindable supplies the ObservableField that is both read and observed. The
                    // BehaviorValue holder itself is not registered.
                    if (dataSealCount != null) {
                        dataSealCountGet = dataSealCount.getBindable();
                    }
                    // If data or its holder is null, a null field is registered here, which drops
                    // the previous listener for id 7.
                    updateRegistration(7, dataSealCountGet);

                // With no field, dataSealCountText stays null, and tvCountFive is later set to
                // null.
                if (dataSealCountGet != null) {
                    // read data.sealCount.get()
                    dataSealCountText = dataSealCountGet.get();
                }
            }
            // Any of loading's bit 0x8, 0x100 or 0x200 reruns this block and reregisters id 3.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (data != null) {
                        // read data.loading
                        dataLoading = data.getLoading();
                    }
                    if (dataLoading != null) {
                        dataLoadingGet = dataLoading.getBindable();
                    }
                    updateRegistration(3, dataLoadingGet);

                if (dataLoadingGet != null) {
                    // read data.loading.get()
                    dataLoadingValue = dataLoadingGet.get();
                }
                // A null or unset loading counts as false.
                dataLoadingValue = ViewDataBinding.safeUnbox(dataLoadingValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(dataLoadingValue) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Example: with a null loading field, safeUnbox gives false, dataNotLoading is
                // true, the counts become VISIBLE and the icons GONE.
                dataNotLoading = !dataLoadingValue;

                // Loading shows the six icons and hides the count texts. Not loading does the
                // reverse.
                dataLoadingVisibility = (dataLoadingValue) ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x308L) != 0) {
                    if(dataNotLoading) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read !data.loading.get() ? View.VISIBLE : View.GONE
                dataNotLoadingVisibility = (dataNotLoading) ? View.VISIBLE : View.GONE;
            }
            // saleRoomCount is registered at id 2. Its text goes to tvCountOne.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (data != null) {
                        // read data.saleRoomCount
                        dataSaleRoomCount = data.getSaleRoomCount();
                    }

                    if (dataSaleRoomCount != null) {
                        dataSaleRoomCountGet = dataSaleRoomCount.getBindable();
                    }
                    updateRegistration(2, dataSaleRoomCountGet);

                if (dataSaleRoomCountGet != null) {
                    // read data.saleRoomCount.get()
                    dataSaleRoomCountText = dataSaleRoomCountGet.get();
                }
            }

            // The live and sale listeners are read here. They refresh only when isShop changes or
            // when data is replaced or invalidated.
            if ((dirtyFlags & 0x310L) != 0) {

                    // All three getters share one null check. The two listeners are plain values
                    // that are never registered, so changing them alone triggers no rebind.
                    if (data != null) {
                        // read data.isShop
                        dataIsShop = data.getIsShop();
                    // read data.livingTipListener
                    dataLivingTipListener = data.getLivingTipListener();
                    // read data.saleTipListener
                    dataSaleTipListener = data.getSaleTipListener();
                    }

                if (dataIsShop != null) {
                    dataIsShopGet = dataIsShop.getBindable();
                }
                // Id 4 must match case 4 in onFieldChange. Registering a different field replaces
                // the old listener at that id.
                updateRegistration(4, dataIsShopGet);

                if (dataIsShopGet != null) {
                    // read data.isShop.get()
                    dataIsShopGetGet = dataIsShopGet.get();
                }
                // A null isShop counts as false, so a missing view model shows the non-shop
                // labels.
                dataIsShopValue = ViewDataBinding.safeUnbox(dataIsShopGetGet);
                if((dirtyFlags & 0x310L) != 0) {
                    if(dataIsShopValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read data.isShop.get() ? "在住" : "可售房"
                labelTwoText = (dataIsShopValue) ? "在住" : "可售房";
                // read data.isShop.get() ? View.VISIBLE : View.GONE
                dataShopVisibility = (dataIsShopValue) ? View.VISIBLE : View.GONE;

                // The two label sets swap as a whole on isShop. For example, tvLabelOne shows
                // "可售房" when isShop is true and "总房量" when it is false.
                dataNotShop = !dataIsShopValue;
                // read data.isShop.get() ? "有效预订" : "在住"
                labelThreeText = (dataIsShopValue) ? "有效预订" : "在住";
                // read data.isShop.get() ? "维修房" : "有效预订"
                labelFourText = (dataIsShopValue) ? "维修房" : "有效预订";
                // read data.isShop.get() ? "可售房" : "总房量"
                labelOneText = (dataIsShopValue) ? "可售房" : "总房量";
                // read data.isShop.get() ? "占房" : "预离"
                labelFiveText = (dataIsShopValue) ? "占房" : "预离";

                if((dirtyFlags & 0x310L) != 0) {
                    if(dataNotShop) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                dataNotShop = ViewDataBinding.safeUnbox(dataNotShop);

                // read !data.isShop.get() ? View.VISIBLE : View.GONE
                dataNotShopVisibility = (dataNotShop) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // checkinCount is registered at id 5, and its text goes to tvCountTwo.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (data != null) {
                        // read data.checkinCount
                        dataCheckinCount = data.getCheckinCount();
                    }

                    if (dataCheckinCount != null) {
                        dataCheckinCountGet = dataCheckinCount.getBindable();
                    }
                    updateRegistration(5, dataCheckinCountGet);

                if (dataCheckinCountGet != null) {
                    // read data.checkinCount.get()
                    dataCheckinCountText = dataCheckinCountGet.get();
                }
            }
            // overBookingCount is registered at id 0, and its text goes to tvCountSix.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (data != null) {
                        // read data.overBookingCount
                        dataOverBookingCount = data.getOverBookingCount();
                    }

                    if (dataOverBookingCount != null) {
                        dataOverBookingCountGet = dataOverBookingCount.getBindable();
                    }
                    updateRegistration(0, dataOverBookingCountGet);

                if (dataOverBookingCountGet != null) {
                    // read data.overBookingCount.get()
                    dataOverBookingCountText = dataOverBookingCountGet.get();
                }
            }
            // reservedCount is registered at id 1, and its text goes to tvCountThree.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (data != null) {
                        // read data.reservedCount
                        dataReservedCount = data.getReservedCount();
                    }

                    if (dataReservedCount != null) {
                        dataReservedCountGet = dataReservedCount.getBindable();
                    }
                    updateRegistration(1, dataReservedCountGet);

                if (dataReservedCountGet != null) {
                    // read data.reservedCount.get()
                    dataReservedCountText = dataReservedCountGet.get();
                }
            }
            // stopSaleCount is registered at id 6, and its text goes to tvCountFour.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (data != null) {
                        // read data.stopSaleCount
                        dataStopSaleCount = data.getStopSaleCount();
                    }

                    if (dataStopSaleCount != null) {
                        dataStopSaleCountGet = dataStopSaleCount.getBindable();
                    }
                    updateRegistration(6, dataStopSaleCountGet);

                if (dataStopSaleCountGet != null) {
                    // read data.stopSaleCount.get()
                    dataStopSaleCountText = dataStopSaleCountGet.get();
                }
            }
            // roomTipListener is read only when data is replaced or invalidated. Assigning a new
            // listener on the same view model has no effect until setData or invalidateAll runs.
            if ((dirtyFlags & 0x300L) != 0) {

                    // With a null view model the listener stays null, which clears any previous
                    // click listener on the container.
                    if (data != null) {
                        // read data.roomTipListener
                        dataRoomTipListener = data.getRoomTipListener();
                    }


            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

            // One loading flag drives both sets of views in opposite directions, so the icons and
            // the counts are never visible together.
            this.ivIconOne.setVisibility(dataLoadingVisibility);
            this.ivIconTwo.setVisibility(dataLoadingVisibility);
            this.ivIconThree.setVisibility(dataLoadingVisibility);
            this.ivIconFour.setVisibility(dataLoadingVisibility);
            this.ivIconFive.setVisibility(dataLoadingVisibility);
            this.ivIconSix.setVisibility(dataLoadingVisibility);
            // The count texts take dataNotLoadingVisibility, the opposite of the icons' value
            // computed from the same loading flag.
            this.tvCountOne.setVisibility(dataNotLoadingVisibility);
            this.tvCountTwo.setVisibility(dataNotLoadingVisibility);
            this.tvCountThree.setVisibility(dataNotLoadingVisibility);
            this.tvCountFour.setVisibility(dataNotLoadingVisibility);
            this.tvCountFive.setVisibility(dataNotLoadingVisibility);
            this.tvCountSix.setVisibility(dataNotLoadingVisibility);
        }
        // The isShop block runs for 0x10, 0x100 or 0x200, and writes the labels, the info icons,
        // llCountSix and two click handlers together.
        if ((dirtyFlags & 0x310L) != 0) {

            // llCountSix appears only when isShop is true, following the same value as
            // mInfoContainer.
            this.llCountSix.setVisibility(dataShopVisibility);
            // The third argument sets clickability, so these two rows accept clicks only when
            // isShop is false.
            ViewBindingAdapter.setOnClick(this.llCountTwo, dataSaleTipListener, dataNotShop);
            ViewBindingAdapter.setOnClick(this.llCountThree, dataLivingTipListener, dataNotShop);
            // The info container and llCountSix are visible only when isShop is true. The two info
            // icons are visible only when it is false.
            this.mInfoContainer.setVisibility(dataShopVisibility);
            // Switching isShop from true to false shifts labels one, two and three into slots two,
            // three and four. Slot one then gets its own non-shop string, while slot five switches
            // between two strings of its own.
            TextViewBindingAdapter.setText(this.tvLabelThree, labelThreeText);
            this.ivInfoThree.setVisibility(dataNotShopVisibility);
            TextViewBindingAdapter.setText(this.tvLabelFour, labelFourText);
            TextViewBindingAdapter.setText(this.tvLabelOne, labelOneText);
            TextViewBindingAdapter.setText(this.tvLabelTwo, labelTwoText);
            this.ivInfoTwo.setVisibility(dataNotShopVisibility);
            TextViewBindingAdapter.setText(this.tvLabelFive, labelFiveText);
        }
        // Only a new view model or a full invalidation reaches this write, matching the mask that
        // read roomTipListener.
        if ((dirtyFlags & 0x300L) != 0) {

            // A null listener here leaves the container with no click handler.
            this.mInfoContainer.setOnClickListener(dataRoomTipListener);
        }
        // Each count text is set only when its own field's bit or 0x300 is dirty. A null field or
        // view model sets the text to null.
        if ((dirtyFlags & 0x304L) != 0) {
            // tvCountOne shows saleRoomCount, and it is set only when bit 0x4, 0x100 or 0x200 is
            // dirty.
            TextViewBindingAdapter.setText(this.tvCountOne, dataSaleRoomCountText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountTwo, dataCheckinCountText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountThree, dataReservedCountText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountFour, dataStopSaleCountText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountFive, dataSealCountText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // tvCountSix shows overBookingCount, whose bit is 0x1 at local id 0.
            TextViewBindingAdapter.setText(this.tvCountSix, dataOverBookingCountText);
        }
    }

}
