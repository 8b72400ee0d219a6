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
import com.norronor.portal.R;
import com.norronor.portal.home2.RoomStatusViewModel;

/**
 * Binds the room-status counters to a RoomStatusViewModel. Each of its eight observable fields is
 * re-read only when its own dirty bit is set, or when the whole view model is replaced or
 * invalidated.
 */
public class IncludeHomeFragmentCountBindingImpl extends IncludeHomeFragmentCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    @NonNull
    private final FrameLayout mRootFrame;
    @NonNull
    private final FrameLayout mInfoContainer;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final TextView mStatusView;
    @NonNull
    private final TextView mCountView;
    @NonNull
    private final TextView mPriceView;
    @NonNull
    private final ImageView mArrowView;

    public IncludeHomeFragmentCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, covering indices 0 to 28 used below and in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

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
        this.llCountTwo.setTag(null);
        this.llCountFive.setTag(null);
        this.llCountSix.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mInfoContainer = (android.widget.FrameLayout) bindings[1];
        this.mInfoContainer.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[13];
        this.mTitleView.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[14];
        this.mIconView.setTag(null);
        this.mStatusView = (android.widget.TextView) bindings[17];
        this.mStatusView.setTag(null);
        this.mCountView = (android.widget.TextView) bindings[4];
        this.mCountView.setTag(null);
        this.mPriceView = (android.widget.TextView) bindings[8];
        this.mPriceView.setTag(null);
        this.mArrowView = (android.widget.ImageView) bindings[9];
        this.mArrowView.setTag(null);
        this.tvCountOne.setTag(null);
        this.tvCountTwo.setTag(null);
        this.tvCountThree.setTag(null);
        this.tvCountFour.setTag(null);
        this.tvCountFive.setTag(null);
        this.tvCountSix.setTag(null);
        this.tvCountSeven.setTag(null);
        // The root tag links the root view to this binding, and it is set before the first rebind
        // is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone reruns every block, because every mask in executeBindings includes
            // 0x300.
            mDirtyFlags = 0x200L;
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
        // 1 is the same id that setData passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setData((RoomStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RoomStatusViewModel data) {
        this.data = data;
        synchronized (this) {
            // Every block's mask includes 0x100. Each getter is therefore read again and
            // re-registered, which moves the listeners off the old view model's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each handler sets bit 1 << id.
        // For example, id 7 (five) sets 0x80. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeDataSix((ObservableField) object, fieldId);
            case 1:
                return onChangeDataThree((ObservableField) object, fieldId);
            case 2:
                return onChangeDataOne((ObservableField) object, fieldId);
            case 3:
                return onChangeDataIsloading((ObservableField) object, fieldId);
            case 4:
                return onChangeDataIsShop((ObservableField) object, fieldId);
            case 5:
                return onChangeDataTwo((ObservableField) object, fieldId);
            case 6:
                return onChangeDataFour((ObservableField) object, fieldId);
            case 7:
                return onChangeDataFive((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataSix(ObservableField<String> DataSixGet, int fieldId) {
        // A plain ObservableField.set reports fieldId 0. Any other id is ignored and does not mark
        // the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataThree(ObservableField<String> DataThreeGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataOne(ObservableField<String> DataOneGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataIsloading(ObservableField<Boolean> DataIsloadingGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataIsShop(ObservableField<Boolean> DataIsShopGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTwo(ObservableField<String> DataTwoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFour(ObservableField<String> DataFourGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFive(ObservableField<String> DataFiveGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> DataSixGet = null;
        BehaviorValue<String> DataFive = null;
        String DataTwoText = null;
        BehaviorValue<String> DataTwo = null;
        BehaviorValue<Boolean> DataIsShop = null;
        String DataThreeText = null;
        String StringDataIsShopBoolean1= null;
        BehaviorValue<String> DataOne = null;
        com.norronor.portal.home2.RoomStatusViewModel data = this.data;
        ObservableField<String> DataFourGet = null;
        ObservableField<String> DataFiveGet = null;
        ObservableField<Boolean> DataIsloadingGet = null;
        ObservableField<String> DataTwoGet = null;
        String DataFiveText = null;
        Boolean DataIsloadingGetBoolean1BooleanFalse = null;
        Boolean DataIsShopGetBoolean1BooleanFalse = null;
        BehaviorValue<String> DataSix = null;
        ObservableField<String> DataOneGet = null;
        ObservableField<Boolean> DataIsShopGet = null;
        android.view.View.OnClickListener ViewModelOnInfoButtonClickAndroidViewViewOnClickListener = null;
        BehaviorValue<Boolean> DataIsloading = null;
        int ViewModelDataIsloadingBoolean1FalseGONEVISIBLE = 0;
        String DataSixText = null;
        BehaviorValue<String> DataFour = null;
        int ViewModelDataIsShopBoolean1VisibleVISIBLEGONE = 0;
        View.OnClickListener ViewModelOnLiveButtonClickAndroidViewViewOnClickListener = null;
        BehaviorValue<String> DataThree = null;
        View.OnClickListener ViewModelOnSaleButtonClickAndroidViewViewOnClickListener = null;
        ObservableField<String> DataThreeGet = null;
        String DataFourText = null;
        int ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE = 0;
        boolean ViewModelDataIsloadingNotBoolean = false;
        String DataOneTextGetText = null;
        boolean DataIsShopGetBoolean10 = false;
        String StringDataIsShopBoolean1DataIsShopGetText = null;
        String StringDataIsShopBoolean1DataIsShopGetText2 = null;
        String DataIsShopGetBoolean1DataIsShopGetText = null;
        boolean ViewModelDataIsShopNotBoolean12 = false;
        int ViewModelDataIsShopBoolean1VISIBLEViewVISIBLEViewVISIBLEVISIBLEGONE = 0;
        String DataIsShopGetBoolean1DataIsShopGetText2 = null;

        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3ff is the union of all ten dirty bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x380 is five's bit 0x80 plus 0x100 and 0x200. The other blocks follow the same
            // pattern, for example 0x308 for isloading.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (data != null) {
                        // read data.five
                        DataFive = data.getSealCount();
                    }

                    if (DataFive != null) {
                        DataFiveGet = (ObservableField<String>) DataFive.getBindable();
                    }
                    // If data or its holder is null, a null field is registered here, which drops
                    // the previous listener for id 7.
                    updateRegistration(7, DataFiveGet);

                if (DataFiveGet != null) {
                    // read data.five.get()
                    DataFiveText = DataFiveGet.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (data != null) {
                        // read data.isloading
                        DataIsloading = data.getLoading();
                    }
                    if (DataIsloading != null) {
                        DataIsloadingGet = (ObservableField<Boolean>) DataIsloading.getBindable();
                    }
                    updateRegistration(3, DataIsloadingGet);

                if (DataIsloadingGet != null) {
                    // read data.isloading.get()
                    DataIsloadingGetBoolean1BooleanFalse = (Boolean)DataIsloadingGet.get();
                }
                // A null or unset isloading counts as false.
                DataIsloadingGetBoolean1BooleanFalse = ViewDataBinding.safeUnbox(DataIsloadingGetBoolean1BooleanFalse);
                if((dirtyFlags & 0x308L) != 0) {
                    if(DataIsloadingGetBoolean1BooleanFalse) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                ViewModelDataIsloadingNotBoolean = !DataIsloadingGetBoolean1BooleanFalse;

                // Loading shows the six icons and hides the count texts. Not loading does the
                // reverse.
                ViewModelDataIsloadingBoolean1FalseGONEVISIBLE = (DataIsloadingGetBoolean1BooleanFalse) ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x308L) != 0) {
                    if(ViewModelDataIsloadingNotBoolean) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read !data.isloading.get() ? View.VISIBLE : View.GONE
                ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE = (ViewModelDataIsloadingNotBoolean) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (data != null) {
                        // read data.one
                        DataOne = data.getSaleRoomCount();
                    }

                    if (DataOne != null) {
                        DataOneGet = (ObservableField<String>) DataOne.getBindable();
                    }
                    updateRegistration(2, DataOneGet);

                if (DataOneGet != null) {
                    // read data.one.get()
                    DataOneTextGetText = DataOneGet.get();
                }
            }

            // The live and sale listeners are read here. They refresh only when isShop changes or
            // when data is replaced or invalidated.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (data != null) {
                        // read data.isShop
                        DataIsShop = data.getIsShop();
                    // read data.onLiveClick
                    ViewModelOnLiveButtonClickAndroidViewViewOnClickListener = data.getLivingTipListener();
                    // read data.onSaleClick
                    ViewModelOnSaleButtonClickAndroidViewViewOnClickListener = data.getSaleTipListener();
                    }

                if (DataIsShop != null) {
                    DataIsShopGet = (ObservableField<Boolean>) DataIsShop.getBindable();
                }
                updateRegistration(4, DataIsShopGet);

                if (DataIsShopGet != null) {
                    // read data.isShop.get()
                    DataIsShopGetBoolean1BooleanFalse = DataIsShopGet.get();
                }
                // A null isShop counts as false, so a missing view model shows the non-shop
                // labels.
                DataIsShopGetBoolean10 = ViewDataBinding.safeUnbox(DataIsShopGetBoolean1BooleanFalse);
                if((dirtyFlags & 0x310L) != 0) {
                    if(DataIsShopGetBoolean10) {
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
                StringDataIsShopBoolean1 = (DataIsShopGetBoolean10) ? "在住" : "可售房";
                // read data.isShop.get() ? View.VISIBLE : View.GONE
                ViewModelDataIsShopBoolean1VisibleVISIBLEGONE = (DataIsShopGetBoolean10) ? View.VISIBLE : View.GONE;;

                // The two label sets swap as a whole on isShop. For example, the count view shows
                // "可售房" when isShop is true and "总房量" when it is false.
                ViewModelDataIsShopNotBoolean12 = !DataIsShopGetBoolean10;
                // read data.isShop.get() ? "有效预订" : "在住"
                DataIsShopGetBoolean1DataIsShopGetText = (DataIsShopGetBoolean10) ? "有效预订" : "在住";
                // read data.isShop.get() ? "维修房" : "有效预订"
                DataIsShopGetBoolean1DataIsShopGetText2 = (DataIsShopGetBoolean10) ? "维修房" : "有效预订";
                // read data.isShop.get() ? "可售房" : "总房量"
                StringDataIsShopBoolean1DataIsShopGetText2 = (DataIsShopGetBoolean10) ? "可售房" : "总房量";
                // read data.isShop.get() ? "占房" : "预离"
                StringDataIsShopBoolean1DataIsShopGetText = (DataIsShopGetBoolean10) ? "占房" : "预离";

                if((dirtyFlags & 0x310L) != 0) {
                    if(ViewModelDataIsShopNotBoolean12) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                ViewModelDataIsShopNotBoolean12 = ViewDataBinding.safeUnbox(ViewModelDataIsShopNotBoolean12);

                // read !data.isShop.get() ? View.VISIBLE : View.GONE
                ViewModelDataIsShopBoolean1VISIBLEViewVISIBLEViewVISIBLEVISIBLEGONE = (ViewModelDataIsShopNotBoolean12) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (data != null) {
                        // read data.two
                        DataTwo = data.getCheckinCount();
                    }

                    if (DataTwo != null) {
                        DataTwoGet = (ObservableField<String>) DataTwo.getBindable();
                    }
                    updateRegistration(5, DataTwoGet);

                if (DataTwoGet != null) {
                    // read data.two.get()
                    DataTwoText = (String) DataTwoGet.get();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (data != null) {
                        // read data.six
                        DataSix = data.getOverBookingCount();
                    }

                    if (DataSix != null) {
                        DataSixGet = (ObservableField<String>) DataSix.getBindable();
                    }
                    updateRegistration(0, DataSixGet);

                if (DataSixGet != null) {
                    // read data.six.get()
                    DataSixText = (String) DataSixGet.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (data != null) {
                        // read data.three
                        DataThree = data.getReservedCount();
                    }

                    if (DataThree != null) {
                        DataThreeGet = (ObservableField<String>) DataThree.getBindable();
                    }
                    updateRegistration(1, DataThreeGet);

                if (DataThreeGet != null) {
                    // read data.three.get()
                    DataThreeText = (String) DataThreeGet.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (data != null) {
                        // read data.four
                        DataFour = data.getStopSaleCount();
                    }

                    if (DataFour != null) {
                        DataFourGet = (ObservableField<String>) DataFour.getBindable();
                    }
                    updateRegistration(6, DataFourGet);

                if (DataFourGet != null) {
                    // read data.four.get()
                    DataFourText = DataFourGet.get();
                }
            }
            // onInfoClick is read only when data is replaced or invalidated. Assigning a new
            // listener on the same view model has no effect until setData or invalidateAll runs.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (data != null) {
                        // read data.onInfoClick
                        ViewModelOnInfoButtonClickAndroidViewViewOnClickListener = data.getRoomTipListener();
                    }


            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

            // One loading flag drives both sets of views in opposite directions, so the icons and
            // the counts are never visible together.
            this.ivIconOne.setVisibility(ViewModelDataIsloadingBoolean1FalseGONEVISIBLE);
            this.ivIconTwo.setVisibility(ViewModelDataIsloadingBoolean1FalseGONEVISIBLE);
            this.ivIconThree.setVisibility(ViewModelDataIsloadingBoolean1FalseGONEVISIBLE);
            this.ivIconFour.setVisibility(ViewModelDataIsloadingBoolean1FalseGONEVISIBLE);
            this.ivIconFive.setVisibility(ViewModelDataIsloadingBoolean1FalseGONEVISIBLE);
            this.ivIconSix.setVisibility(ViewModelDataIsloadingBoolean1FalseGONEVISIBLE);
            this.tvCountOne.setVisibility(ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE);
            this.tvCountTwo.setVisibility(ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE);
            this.tvCountThree.setVisibility(ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE);
            this.tvCountFour.setVisibility(ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE);
            this.tvCountFive.setVisibility(ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE);
            this.tvCountSeven.setVisibility(ViewModelDataIsloadingBoolean1VisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.llCountTwo.setVisibility(ViewModelDataIsShopBoolean1VisibleVISIBLEGONE);
            // The third argument sets clickability, so these two rows accept clicks only when
            // isShop is false.
            ViewBindingAdapter.setOnClick(this.llCountFive, ViewModelOnSaleButtonClickAndroidViewViewOnClickListener, ViewModelDataIsShopNotBoolean12);
            ViewBindingAdapter.setOnClick(this.llCountSix, ViewModelOnLiveButtonClickAndroidViewViewOnClickListener, ViewModelDataIsShopNotBoolean12);
            // The info container and llCountTwo are visible only when isShop is true. The icon and
            // arrow are visible only when it is false.
            this.mInfoContainer.setVisibility(ViewModelDataIsShopBoolean1VisibleVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mTitleView, DataIsShopGetBoolean1DataIsShopGetText);
            this.mIconView.setVisibility(ViewModelDataIsShopBoolean1VISIBLEViewVISIBLEViewVISIBLEVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mStatusView, DataIsShopGetBoolean1DataIsShopGetText2);
            TextViewBindingAdapter.setText(this.mCountView, StringDataIsShopBoolean1DataIsShopGetText2);
            TextViewBindingAdapter.setText(this.mPriceView, StringDataIsShopBoolean1);
            this.mArrowView.setVisibility(ViewModelDataIsShopBoolean1VISIBLEViewVISIBLEViewVISIBLEVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvCountSix, StringDataIsShopBoolean1DataIsShopGetText);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // A null listener here leaves the container with no click handler.
            this.mInfoContainer.setOnClickListener(ViewModelOnInfoButtonClickAndroidViewViewOnClickListener);
        }
        // Each count text is set only when its own field's bit or 0x300 is dirty. A null field or
        // view model sets the text to null.
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountOne, DataOneTextGetText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountTwo, DataTwoText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountThree, DataThreeText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountFour, DataFourText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountFive, DataFiveText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountSeven, DataSixText);
        }
    }

}
