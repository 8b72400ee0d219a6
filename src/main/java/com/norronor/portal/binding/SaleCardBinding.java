/*
 * Binds a sales card layout to a DashboardViewModel: twelve observable values from the model drive
 * text, two progress views, the visibility of loading icons and stats, and a click listener. State
 * lives in one long bitmask, mDirtyFlags, guarded by synchronizing on this binding: bits 0x1
 * through 0x800 mark single observable fields changed, 0x1000 marks a replaced model and 0x2000 a
 * full invalidation. setSellData and the onChange handlers only set bits and ask for a rebind;
 * executeBindings later takes and clears the mask, re-reads the affected values, re-registers
 * listeners for them and pushes them to the views. Each value is reached through a BehaviorValue
 * whose getBindable result is the ObservableField that is actually watched.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;
import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.home2.DashboardViewModel;
import com.norronor.portal.ui.myView.HorProBar;
import com.norronor.portal.ui.widget.AutoScaleTextView;
import com.norronor.portal.ui.widget.CircleProgressBar;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Subclass of SellCardBinding that fills in the view references and bind logic for one layout;
 * four views go to the parent constructor, including the progressBar written at the end of
 * executeBindings.
 */
public class SaleCardBinding extends SellCardBinding {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots in the bindings array so the
     * constructor can hand them to the parent: linearLayout11 lands in slot 21, linearLayout12 in
     * 22 and guideline in 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout11, 21);
        sViewsWithIds.put(R.id.linearLayout12, 22);
        sViewsWithIds.put(R.id.guideline, 23);
    }

    /**
     * Pending-change bitmask. Bit n for n from 0 to 11 means local observable field n changed (1L
     * << n, so field 8 is 0x100), 0x1000 means a new model was set and 0x2000 means everything
     * must be rebound. It starts with every bit set, and the constructor's invalidateAll replaces
     * that with 0x2000; all reads and writes happen inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView saleCardLabel;
    @NonNull
    private final ImageView loadingIconOne;
    @NonNull
    private final TextView monthlySoldText;
    @NonNull
    private final ImageView loadingIconTwo;
    @NonNull
    private final TextView monthlyTargetText;
    @NonNull
    private final FlexboxLayout dayStatsLayout;
    @NonNull
    private final ImageView loadingIconThree;
    @NonNull
    private final TextView roomSellingCardRateTargetText;
    @NonNull
    private final ImageView loadingIconFour;
    @NonNull
    private final TextView roomSellingCardRateMonthText;
    @NonNull
    private final ImageView loadingIconFive;
    @NonNull
    private final CircleProgressBar saleCardProgress;
    @NonNull
    private final AutoScaleTextView daySoldText;
    @NonNull
    private final ImageView loadingIconSix;
    @NonNull
    private final TextView silverCardText;
    @NonNull
    private final ImageView loadingIconSeven;
    @NonNull
    private final TextView goldCardText;
    @NonNull
    private final ImageView loadingIconEight;
    @NonNull
    private final TextView infinityCardText;

    /**
     * mapBindings walks the inflated root and returns 24 view slots, tagged views at their index
     * and the ids from sViewsWithIds at 21 to 23, which the private constructor then casts.
     */
    public SaleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are fixed by the layout: 0 is the root LinearLayout, 1 to 13 and 15 to 20 are this
     * card's own views and 14 is the HorProBar handed to the parent. The 12 passed to super is the
     * number of local observable field ids, matching cases 0 to 11 in onFieldChange and the ids
     * given to updateRegistration; changing the set of watched fields means changing all three
     * together.
     */
    private SaleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (Guideline) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (HorProBar) bindings[14]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker used to find it during mapBindings;
        // setRootTag then ties the root view to this binding.
        this.containerLayout.setTag(null);
        this.saleCardLabel = (TextView) bindings[1];
        this.saleCardLabel.setTag(null);
        this.loadingIconOne = (ImageView) bindings[10];
        this.loadingIconOne.setTag(null);
        this.monthlySoldText = (TextView) bindings[11];
        this.monthlySoldText.setTag(null);
        this.loadingIconTwo = (ImageView) bindings[12];
        this.loadingIconTwo.setTag(null);
        this.monthlyTargetText = (TextView) bindings[13];
        this.monthlyTargetText.setTag(null);
        this.dayStatsLayout = (FlexboxLayout) bindings[15];
        this.dayStatsLayout.setTag(null);
        this.loadingIconThree = (ImageView) bindings[16];
        this.loadingIconThree.setTag(null);
        this.roomSellingCardRateTargetText = (TextView) bindings[17];
        this.roomSellingCardRateTargetText.setTag(null);
        this.loadingIconFour = (ImageView) bindings[18];
        this.loadingIconFour.setTag(null);
        this.roomSellingCardRateMonthText = (TextView) bindings[19];
        this.roomSellingCardRateMonthText.setTag(null);
        this.loadingIconFive = (ImageView) bindings[2];
        this.loadingIconFive.setTag(null);
        this.saleCardProgress = (CircleProgressBar) bindings[20];
        this.saleCardProgress.setTag(null);
        this.daySoldText = (AutoScaleTextView) bindings[3];
        this.daySoldText.setTag(null);
        this.loadingIconSix = (ImageView) bindings[4];
        this.loadingIconSix.setTag(null);
        this.silverCardText = (TextView) bindings[5];
        this.silverCardText.setTag(null);
        this.loadingIconSeven = (ImageView) bindings[6];
        this.loadingIconSeven.setTag(null);
        this.goldCardText = (TextView) bindings[7];
        this.goldCardText.setTag(null);
        this.loadingIconEight = (ImageView) bindings[8];
        this.loadingIconEight.setTag(null);
        this.infinityCardText = (TextView) bindings[9];
        this.infinityCardText.setTag(null);
        // progressBar is a parent field filled from bindings[14] by the super constructor, so it
        // is only usable here after super has run.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Makes the first pass a full one, so every view is written even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any single-field bits already pending are covered by the
        // full-rebind bit, since every mask in executeBindings includes 0x2000.
        synchronized (this) {
            // bit 0x2000 requests a full rebind
            mDirtyFlags = 0x2000L;
        }
        // Called outside the lock; it schedules executeBindings rather than running the pass
        // immediately.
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
        // Only the BR.data variable is accepted, and it must be a DashboardViewModel or null or
        // the cast throws ClassCastException. Any other id leaves the binding unchanged and
        // returns false so the caller knows it was not handled.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setSellData((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSellData(@Nullable DashboardViewModel sellData) {
        // Only stores the reference and sets 0x1000; the old model's observables stay registered
        // until executeBindings calls updateRegistration for each slot, which happens for all of
        // them because every fetch mask includes 0x1000.
        this.sellData = sellData;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners of this binding that the data property changed, then schedules the pass
        // that reads the new model.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSilverCardNum((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDaySoldNum((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeGoldCardNum((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeSaleCardProgress((ObservableField<java.lang.Float>) object, fieldId);
            case 4:
                return onChangeMonthlySoldNum((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeRoomSellingCardRateTarget((ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeIsSaleCardLoading((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeIsDayCurrent((ObservableField<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeMonthlyTarget((ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeSellingCardRateFullingMonth((ObservableField<java.lang.Float>) object, fieldId);
            case 10:
                return onChangeRoomSellingCardRateMonth((ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeInfinityCardNum((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler follows the same rule: only a whole-object change (BR._all, which
     * ObservableField.set reports) marks its bit, and a notification for any other property id is
     * ignored. Slot 0 maps to bit 0x1, which refreshes silverCardText.
     */
    private boolean onChangeSilverCardNum(ObservableField<java.lang.String> SilverCardNumGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 0x2; executeBindings then re-reads and rewrites only daySoldText, through
     * mask 0x3002.
     */
    private boolean onChangeDaySoldNum(ObservableField<java.lang.String> DaySoldNumGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 maps to bit 0x4, which drives goldCardText.
     */
    private boolean onChangeGoldCardNum(ObservableField<java.lang.String> GoldCardNumGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 maps to bit 0x8. This field feeds the inherited progressBar through mask 0x3008; the
     * circular view named saleCardProgress is driven by slot 9.
     */
    private boolean onChangeSaleCardProgress(ObservableField<java.lang.Float> SaleCardProgressGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 0x10, refreshing monthlySoldText.
     */
    private boolean onChangeMonthlySoldNum(ObservableField<java.lang.String> MonthlySoldNumGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 maps to bit 0x20, refreshing roomSellingCardRateTargetText.
     */
    private boolean onChangeRoomSellingCardRateTarget(ObservableField<java.lang.String> RoomSellingCardRateTargetGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 maps to bit 0x40; this one changes the visibility of sixteen views, the eight loading
     * icons and the eight texts they stand in for.
     */
    private boolean onChangeIsSaleCardLoading(ObservableField<java.lang.Boolean> IsSaleCardLoadingGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 maps to bit 0x80, which shows or hides dayStatsLayout.
     */
    private boolean onChangeIsDayCurrent(ObservableField<Boolean> IsDayCurrentGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 maps to bit 0x100, refreshing monthlyTargetText.
     */
    private boolean onChangeMonthlyTarget(ObservableField<java.lang.String> MonthlyTargetGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 maps to bit 0x200, which feeds the circular saleCardProgress view.
     */
    private boolean onChangeSellingCardRateFullingMonth(ObservableField<java.lang.Float> SellingCardRateFullingMonthGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 maps to bit 0x400, refreshing roomSellingCardRateMonthText.
     */
    private boolean onChangeRoomSellingCardRateMonth(ObservableField<java.lang.String> RoomSellingCardRateMonthGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 maps to bit 0x800, refreshing infinityCardText.
     */
    private boolean onChangeInfinityCardNum(ObservableField<java.lang.String> InfinityCardNumGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes reported while views are being updated
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BehaviorValue<String> DaySoldNum = null;
        String DaySoldNumGetGet = null;
        String MonthlySoldNumGetGet = null;
        int IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE = 0;
        ObservableField<java.lang.Float> SaleCardProgressGet = null;
        BehaviorValue<String> MonthlyTarget = null;
        ObservableField<Boolean> IsDayCurrentGet = null;
        Boolean IsDayCurrentGetGet = null;
        android.view.View.OnClickListener saleCardClickListener = null;
        float SaleCardProgressValue = 0.0f;
        ObservableField<java.lang.String> SilverCardNumGet = null;
        BehaviorValue<Float> SellingCardRateFullingMonth = null;
        BehaviorValue<String> RoomSellingCardRateTarget = null;
        ObservableField<java.lang.String> RoomSellingCardRateTargetGet = null;
        int IsDayCurrentViewGONEViewVISIBLE = 0;
        String InfinityCardNumGetGet = null;
        ObservableField<java.lang.String> RoomSellingCardRateMonthGet = null;
        ObservableField<java.lang.Float> SellingCardRateFullingMonthGet = null;
        String GoldCardNumGetGet = null;
        String RoomSellingCardRateTargetGetGet = null;
        BehaviorValue<Float> SaleCardProgress = null;
        Boolean IsSaleCardLoadingGetGet = null;
        Float SaleCardProgressGetGet = null;
        ObservableField<java.lang.String> InfinityCardNumGet = null;
        int IsSaleCardLoadingViewVISIBLEViewINVISIBLE = 0;
        String MonthlyTargetGetGet = null;
        String SilverCardNumGetGet = null;
        BehaviorValue<String> GoldCardNum = null;
        ObservableField<java.lang.String> DaySoldNumGet = null;
        BehaviorValue<String> MonthlySoldNum = null;
        ObservableField<java.lang.String> MonthlySoldNumGet = null;
        BehaviorValue<String> RoomSellingCardRateMonth = null;
        String RoomSellingCardRateMonthGetGet = null;
        ObservableField<java.lang.String> MonthlyTargetGet = null;
        BehaviorValue<String> InfinityCardNum = null;
        // Read once into a local so the whole pass uses one model even if setSellData runs
        // meanwhile; when it is null every value below stays null, false or 0.
        DashboardViewModel sellDataGet = sellData;
        ObservableField<java.lang.String> GoldCardNumGet = null;
        BehaviorValue<Boolean> IsSaleCardLoading = null;
        ObservableField<java.lang.Boolean> IsSaleCardLoadingGet = null;
        Float SellingCardRateFullingMonthGetGet = null;
        BehaviorValue<Boolean> IsDayCurrent = null;
        BehaviorValue<String> SilverCardNum = null;

        // 0x3fff covers bits 0 through 13, that is any single field, a new model or a full rebind;
        // only then are values resolved.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Loading state, slot 6. Worked case: a new model whose loading field holds true gives
            // the loading icons VISIBLE and the value texts INVISIBLE; a null model or null value
            // unboxes to false, giving the opposite.
            if ((dirtyFlags & 0x3040L) != 0) {
                if (sellDataGet != null) {
                    IsSaleCardLoading = sellDataGet.getSaleCardLoading();
                }
                if (IsSaleCardLoading != null) {
                    IsSaleCardLoadingGet = IsSaleCardLoading.getBindable();
                }
                // Registers the current field under slot 6, replacing whatever was there, so later
                // changes to it reach onChangeIsSaleCardLoading; a null argument just drops the
                // old registration.
                updateRegistration(6, IsSaleCardLoadingGet);

                if (IsSaleCardLoadingGet != null) {
                    IsSaleCardLoadingGetGet = IsSaleCardLoadingGet.get();
                }
                // safeUnbox maps a null Boolean to false, so a missing model or value counts as
                // not loading.
                boolean IsSaleCardLoadingFlag = ViewDataBinding.safeUnbox(IsSaleCardLoadingGetGet);
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (IsSaleCardLoadingFlag) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // INVISIBLE rather than GONE keeps each icon's and each text's space in the
                // layout, so swapping between them does not shift neighbouring views.
                IsSaleCardLoadingViewVISIBLEViewINVISIBLE = IsSaleCardLoadingFlag ? View.VISIBLE : View.INVISIBLE;

                boolean IsSaleCardNotLoading = !IsSaleCardLoadingFlag;


                if ((dirtyFlags & 0x3040L) != 0) {
                    if (IsSaleCardNotLoading) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE = IsSaleCardNotLoading ? View.VISIBLE : View.INVISIBLE;
            }

            // Progress for slot 3; safeUnbox turns a null Float into 0.0f, so the bar shows zero
            // until a value arrives.
            if ((dirtyFlags & 0x3008L) != 0) {
                if (sellDataGet != null) {
                    SaleCardProgress = sellDataGet.getSaleCardProgress();
                }
                if (SaleCardProgress != null) {
                    SaleCardProgressGet = SaleCardProgress.getBindable();
                }
                updateRegistration(3, SaleCardProgressGet);

                if (SaleCardProgressGet != null) {
                    SaleCardProgressGetGet = SaleCardProgressGet.get();
                }

                SaleCardProgressValue = ViewDataBinding.safeUnbox(SaleCardProgressGetGet);
            }

            // Text values are passed on as read, null included, with no formatting here; the same
            // fetch, register and read pattern repeats for each text slot.
            if ((dirtyFlags & 0x3020L) != 0) {
                if (sellDataGet != null) {
                    RoomSellingCardRateTarget = sellDataGet.getRoomSellingCardRateTarget();
                }
                if (RoomSellingCardRateTarget != null) {
                    RoomSellingCardRateTargetGet = RoomSellingCardRateTarget.getBindable();
                }
                updateRegistration(5, RoomSellingCardRateTargetGet);

                if (RoomSellingCardRateTargetGet != null) {
                    RoomSellingCardRateTargetGetGet = RoomSellingCardRateTargetGet.get();
                }
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                if (sellDataGet != null) {
                    RoomSellingCardRateMonth = sellDataGet.getRoomSellingCardRateMonth();
                }
                if (RoomSellingCardRateMonth != null) {
                    RoomSellingCardRateMonthGet = RoomSellingCardRateMonth.getBindable();
                }
                updateRegistration(10, RoomSellingCardRateMonthGet);

                if (RoomSellingCardRateMonthGet != null) {
                    RoomSellingCardRateMonthGetGet = RoomSellingCardRateMonthGet.get();
                }
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                if (sellDataGet != null) {
                    DaySoldNum = sellDataGet.getDaySoldNum();
                }
                if (DaySoldNum != null) {
                    DaySoldNumGet = DaySoldNum.getBindable();
                }
                updateRegistration(1, DaySoldNumGet);

                if (DaySoldNumGet != null) {
                    DaySoldNumGetGet = DaySoldNumGet.get();
                }
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                if (sellDataGet != null) {
                    MonthlyTarget = sellDataGet.getMonthlyTarget();
                }
                if (MonthlyTarget != null) {
                    MonthlyTargetGet = MonthlyTarget.getBindable();
                }
                updateRegistration(8, MonthlyTargetGet);

                if (MonthlyTargetGet != null) {
                    MonthlyTargetGetGet = MonthlyTargetGet.get();
                }
            }

            // Day mode, slot 7, read through getDayMode. True hides dayStatsLayout with GONE so it
            // takes no space; false or null shows it.
            if ((dirtyFlags & 0x3080L) != 0) {
                if (sellDataGet != null) {
                    IsDayCurrent = sellDataGet.getDayMode();
                }
                if (IsDayCurrent != null) {
                    IsDayCurrentGet = IsDayCurrent.getBindable();
                }
                updateRegistration(7, IsDayCurrentGet);

                if (IsDayCurrentGet != null) {
                    IsDayCurrentGetGet = IsDayCurrentGet.get();
                }

                if ((dirtyFlags & 0x3080L) != 0) {

                    boolean IsDayCurrentValue = ViewDataBinding.safeUnbox(IsDayCurrentGetGet);
                    if (IsDayCurrentValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }

                    IsDayCurrentViewGONEViewVISIBLE = IsDayCurrentValue ? View.GONE : View.VISIBLE;
                }
            }

            // The click listener is not observable: it is requested again only on a new model or
            // full rebind, through createSaleCardClickListener, and stays null when there is no
            // model.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (sellDataGet != null) {
                    saleCardClickListener = sellDataGet.createSaleCardClickListener();
                }
            }

            // Silver, infinity, monthly sold and gold counts follow under slots 0, 11, 4 and 2,
            // each re-registered before its value is read.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (sellDataGet != null) {
                    SilverCardNum = sellDataGet.getSilverCardNum();
                }
                if (SilverCardNum != null) {
                    SilverCardNumGet = SilverCardNum.getBindable();
                }
                updateRegistration(0, SilverCardNumGet);

                if (SilverCardNumGet != null) {
                    SilverCardNumGetGet = SilverCardNumGet.get();
                }
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                if (sellDataGet != null) {
                    InfinityCardNum = sellDataGet.getInfinityCardNum();
                }
                if (InfinityCardNum != null) {
                    InfinityCardNumGet = InfinityCardNum.getBindable();
                }
                updateRegistration(11, InfinityCardNumGet);

                if (InfinityCardNumGet != null) {
                    InfinityCardNumGetGet = InfinityCardNumGet.get();
                }
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                if (sellDataGet != null) {
                    MonthlySoldNum = sellDataGet.getMonthlySoldNum();
                }
                if (MonthlySoldNum != null) {
                    MonthlySoldNumGet = MonthlySoldNum.getBindable();
                }
                updateRegistration(4, MonthlySoldNumGet);

                if (MonthlySoldNumGet != null) {
                    MonthlySoldNumGetGet = MonthlySoldNumGet.get();
                }
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                if (sellDataGet != null) {
                    GoldCardNum = sellDataGet.getGoldCardNum();
                }
                if (GoldCardNum != null) {
                    GoldCardNumGet = GoldCardNum.getBindable();
                }
                updateRegistration(2, GoldCardNumGet);

                if (GoldCardNumGet != null) {
                    GoldCardNumGetGet = GoldCardNumGet.get();
                }
            }

            // Unlike slot 3, this value is not unboxed; setCircleprogress below receives the Float
            // exactly as read.
            if ((dirtyFlags & 0x3200L) != 0) {
                if (sellDataGet != null) {
                    SellingCardRateFullingMonth = sellDataGet.getSellingCardRateFullingMonth();
                }
                if (SellingCardRateFullingMonth != null) {
                    SellingCardRateFullingMonthGet = SellingCardRateFullingMonth.getBindable();
                }
                updateRegistration(9, SellingCardRateFullingMonthGet);

                if (SellingCardRateFullingMonthGet != null) {
                    SellingCardRateFullingMonthGetGet = SellingCardRateFullingMonthGet.get();
                }
            }
        }

        // Second phase: each write runs under the same mask as the block that computed its value,
        // so a view is only touched when its inputs may have changed.
        if ((dirtyFlags & 0x3000L) != 0) {

            // Replaced on each new model, so the label never keeps a listener from an earlier
            // model; a null value clears it.
            this.saleCardLabel.setOnClickListener(saleCardClickListener);
        }

        // Both visibility values come from one flag, so each icon and its paired text are always
        // opposite: one VISIBLE, the other INVISIBLE.
        if ((dirtyFlags & 0x3040L) != 0) {
            this.loadingIconOne.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.monthlySoldText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
            this.loadingIconTwo.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.monthlyTargetText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
            this.loadingIconThree.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.roomSellingCardRateTargetText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
            this.loadingIconFour.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.roomSellingCardRateMonthText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
            this.loadingIconFive.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.daySoldText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
            this.loadingIconSix.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.silverCardText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
            this.loadingIconSeven.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.goldCardText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
            this.loadingIconEight.setVisibility(IsSaleCardLoadingViewVISIBLEViewINVISIBLE);
            this.infinityCardText.setVisibility(IsSaleCardNotLoadingViewVISIBLEViewINVISIBLE);
        }

        // Each text write pairs with one fetch block: a change to the monthly sold field sets
        // 0x10, passes mask 0x3010 and rewrites only monthlySoldText, while 0x10 & 0x3100 is zero
        // so monthlyTargetText is left alone.
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.monthlySoldText, MonthlySoldNumGetGet);
        }


        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.monthlyTargetText, MonthlyTargetGetGet);
        }


        if ((dirtyFlags & 0x3080L) != 0) {

            this.dayStatsLayout.setVisibility(IsDayCurrentViewGONEViewVISIBLE);
        }


        if ((dirtyFlags & 0x3020L) != 0) {

            TextViewBindingAdapter.setText(this.roomSellingCardRateTargetText, RoomSellingCardRateTargetGetGet);
        }


        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.roomSellingCardRateMonthText, RoomSellingCardRateMonthGetGet);
        }


        if ((dirtyFlags & 0x3200L) != 0) {

            // The circular view shows the slot 9 value from getSellingCardRateFullingMonth.
            this.saleCardProgress.setCircleprogress(SellingCardRateFullingMonthGetGet);
        }


        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.daySoldText, DaySoldNumGetGet);
        }


        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.silverCardText, SilverCardNumGetGet);
        }


        if ((dirtyFlags & 0x3004L) != 0) {

            TextViewBindingAdapter.setText(this.goldCardText, GoldCardNumGetGet);
        }


        if ((dirtyFlags & 0x3800L) != 0) {

            TextViewBindingAdapter.setText(this.infinityCardText, InfinityCardNumGetGet);
        }


        if ((dirtyFlags & 0x3008L) != 0) {

            // The inherited progressBar, the HorProBar from slot 14 of the bindings array, shows
            // the slot 3 value, or 0.0f when the model or value is absent.
            this.progressBar.setCurrentProgress(SaleCardProgressValue);
        }
    }

}
