/*
 * Binds a DashboardViewModel to a stats card layout. It pushes nine observable values from the
 * model into text views, image views, a CircleProgressBar and two tab labels, and hands the
 * model's click listeners to four views. Setting the model, invalidating, or a change in any
 * observed field ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later takes
 * and clears those bits, re-reads only the values whose bits are set, and re-registers a listener
 * on each field it reads under a fixed local id. It then touches only the views tied to those
 * bits, while onFieldChange maps a local id back to its bit to close the loop.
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
import com.norronor.portal.ui.widget.CircleProgressBar;

/**
 * Views that the superclass exposes by name (progressBar, totalOccLoadingImage, dayTabText,
 * monthTabText) are passed up through the constructor; every other bound view is kept in the
 * mboundView fields below.
 */
public class StatsCardBinding extends ItemYieldManagementBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing to resolve
     * for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can still find them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 20 and 21 follow the 0..19 slots of the tagged views, which is why the constructor
        // asks for 22 slots.
        sViewsWithIds.put(R.id.view5, 20);
        sViewsWithIds.put(R.id.guideline2, 21);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * Bits 0x1 to 0x100 mark the nine observed fields by local id, 0x200 marks a new model and
     * 0x400 marks a full invalidation; the constructor's invalidateAll overwrites this starting
     * value with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: collects the views of root into an array indexed by binding slot, then
     * delegates to the private constructor.
     */
    public StatsCardBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22,
                sIncludes, sViewsWithIds));
    }

    private StatsCardBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // The 9 is the number of local observable fields; it matches the ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent,
                root,
                9,
                (com.norronor.portal.ui.widget.CircleProgressBar) bindings[19],
                (androidx.constraintlayout.widget.Guideline) bindings[21],
                (android.widget.ImageView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[20]
        );
        // Clearing the tags removes the binding markers set in the layout, so they are not
        // mistaken for user tags later.
        this.progressBar.setTag(null);
        this.totalOccLoadingImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.dayTabText.setTag(null);
        this.monthTabText.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough, because 0x400 is part of every mask tested in
            // executeBindings, so a single bit refreshes every view.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no child bindings to ask,
     * since the layout has no includes.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; the cast throws if a non-null object of another type
        // is passed under that id.
        if (BR.data == variableId) {
            setItem((DashboardViewModel) variable);
        }
        else  {
            // Any other id is refused by returning false, so the caller knows the variable does
            // not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DashboardViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x200 is in every mask used by executeBindings, so a new model, including null,
            // refreshes every view and re-registers every field listener.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding know that the data property has changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Called when a registered field notifies; localFieldId is the id passed to
     * updateRegistration, so for example id 1 is the ADR field and sets bit 0x2.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataFulfilled((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataAdr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataCompletionRate((ObservableField<Float>) object, fieldId);
            case 3 :
                return onChangeDataTotalOcc((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDataDayIndicator((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDataRevPAR((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDataIsDayCurrent((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeDataIsYeildLoading((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeDataUpdateTime((ObservableField<String>) object, fieldId);
        }
        // Unknown ids return false, so no rebind is requested.
        return false;
    }
    /**
     * Each handler below reacts only to a whole-object change (BR._all), which is what
     * ObservableField reports on set, and ignores any other property id.
     */
    private boolean onChangeDataFulfilled(ObservableField<String> ItemDataFulfilled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the binding framework to request a rebind, which will refresh
            // only the views behind this bit.
            return true;
        }
        return false;
    }
    private boolean onChangeDataAdr(ObservableField<String> ItemDataAdr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCompletionRate(ObservableField<Float> ItemDataCompletionRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalOcc(ObservableField<String> ItemDataTotalOcc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDayIndicator(ObservableField<String> ItemDataDayIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRevPAR(ObservableField<String> ItemDataRevPAR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsDayCurrent(ObservableField<Boolean> ItemDataIsDayCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsYeildLoading(ObservableField<Boolean> ItemDataIsYeildLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUpdateTime(ObservableField<String> ItemDataUpdateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes on the UI thread. It works in two phases: first it reads values for
     * each dirty group, then it writes only the views of those groups.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a field change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        BehaviorValue<Boolean> dataIsYeildLoading = null;
        android.view.View.OnClickListener dataOnDayIndicatorClick = null;
        Boolean dataIsDayCurrentGetGet = null;
        java.lang.String dataTotalOccGetGet = null;
        ObservableField<String> dataFulfilledGet = null;
        // visible once loading has finished
        int dataNotLoadingVisibility = 0;
        ObservableField<String> dataAdrGet = null;
        int dataNotDayCurrentVisibility = 0;
        android.view.View.OnClickListener dataOnMonthClick = null;
        ObservableField<Float> dataCompletionRateGet = null;
        ObservableField<String> dataTotalOccGet = null;
        // The model is read once into a local, so a concurrent setItem cannot swap it in the
        // middle of this pass.
        DashboardViewModel Item = this.item;
        BehaviorValue<String> dataAdr = null;
        android.view.View.OnClickListener dataOnDayCurrentClick = null;
        java.lang.String dataDayIndicatorGetGet = null;
        BehaviorValue<String> dataDayIndicator = null;
        ObservableField<String> dataDayIndicatorGet = null;
        ObservableField<String> dataRevPARGet = null;
        // visible while loading
        int dataLoadingVisibility = 0;
        java.lang.String dataUpdateTimeGetGet = null;
        BehaviorValue<Boolean> dataIsDayCurrent = null;
        BehaviorValue<String> dataUpdateTime = null;
        ObservableField<Boolean> dataIsDayCurrentGet = null;
        int dataDayCurrentVisibility = 0;
        boolean dataIsYeildLoadingValue = false;
        android.view.View.OnClickListener dataOnYeildDetailClick = null;
        ObservableField<Boolean> dataIsYeildLoadingGet = null;
        int dataDayTabColor = 0;
        java.lang.String dataAdrGetGet = null;
        BehaviorValue<String> dataTotalOcc = null;
        Boolean dataIsYeildLoadingGetGet = null;
        ObservableField<String> dataUpdateTimeGet = null;
        int dataMonthTabColor = 0;
        BehaviorValue<String> dataFulfilled = null;
        BehaviorValue<Float> dataCompletionRate = null;
        BehaviorValue<String> dataRevPAR = null;
        java.lang.Float dataCompletionRateGetGet = null;
        java.lang.String dataFulfilledGetGet = null;
        java.lang.String dataIndicatorTitle = null;
        java.lang.String dataRevPARGetGet = null;

        // Any of the 11 low bits means there is something to read; with no bits set both phases do
        // nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Runs for a loading change (0x80), a new model or an invalidation; with a null model
            // the loading value unboxes to false.
            if ((dirtyFlags & 0x680L) != 0) {

                if (Item != null) {
                    // read BINDING.data.isYeildLoading
                    dataIsYeildLoading = Item.getIncomeLoading();
                }

                if (dataIsYeildLoading != null) {
                    dataIsYeildLoadingGet = dataIsYeildLoading.getBindable();
                }
                // Registering under id 7 replaces any listener left on a previous loading field;
                // passing null just drops the old one.
                updateRegistration(7, dataIsYeildLoadingGet);

                if (dataIsYeildLoadingGet != null) {
                    dataIsYeildLoadingGetGet = dataIsYeildLoadingGet.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing or empty loading field
                // counts as not loading.
                dataIsYeildLoadingValue = ViewDataBinding.safeUnbox(dataIsYeildLoadingGetGet);
                if ((dirtyFlags & 0x680L) != 0) {
                    if (dataIsYeildLoadingValue) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // Example: loading true gives loading views VISIBLE and value views INVISIBLE, and
                // false gives the reverse. INVISIBLE keeps the card's layout from jumping.
                boolean dataIsYeildLoadingNot = !dataIsYeildLoadingValue;
                // read BINDING.data.isYeildLoading ? View.VISIBLE : View.INVISIBLE
                dataLoadingVisibility = ((dataIsYeildLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if ((dirtyFlags & 0x680L) != 0) {
                    if (dataIsYeildLoadingNot) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read !BINDING.data.isYeildLoading ? View.VISIBLE : View.INVISIBLE
                dataNotLoadingVisibility = ((dataIsYeildLoadingNot) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Listeners are rebuilt only for a new model or an invalidation; with a null model all
            // four stay null, so the views' clicks are cleared below.
            if ((dirtyFlags & 0x600L) != 0 && Item != null) {
                dataOnDayIndicatorClick = Item.createIndicatorInfoClickListener();
                dataOnMonthClick = Item.createMonthModeClickListener();
                dataOnDayCurrentClick = Item.createDayModeClickListener();
                dataOnYeildDetailClick = Item.createSummaryClickListener();
            }
            // Each of the blocks below follows the same steps: get the BehaviorValue, take its
            // bindable field, register that field under its local id, then read its current value,
            // with null at any step leaving the text null.
            if ((dirtyFlags & 0x602L) != 0) {

                if (Item != null) {
                    // read BINDING.data.ADR
                    dataAdr = Item.getAdr();
                }

                if (dataAdr != null) {
                    // read BINDING.data.ADR.GET
                    dataAdrGet = dataAdr.getBindable();
                }
                // Registering under id 1 ties later ADR changes back to bit 0x2 through
                // onFieldChange.
                updateRegistration(1, dataAdrGet);

                if (dataAdrGet != null) {
                    dataAdrGetGet = dataAdrGet.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (Item != null) {
                    // read BINDING.data.DayIndicator
                    dataDayIndicator = Item.getDayIndicator();
                }

                if (dataDayIndicator != null) {
                    // read BINDING.data.DayIndicator.GET
                    dataDayIndicatorGet = dataDayIndicator.getBindable();
                }
                // Registered under id 4, so a day indicator change sets bit 0x10 and refreshes
                // only that text.
                updateRegistration(4, dataDayIndicatorGet);

                if (dataDayIndicatorGet != null) {
                    dataDayIndicatorGetGet = dataDayIndicatorGet.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (Item != null) {
                    // read BINDING.data.isDayCurrent
                    dataIsDayCurrent = Item.getDayMode();
                }

                if (dataIsDayCurrent != null) {
                    // read BINDING.data.isDayCurrent.GET
                    dataIsDayCurrentGet = dataIsDayCurrent.getBindable();
                }
                // Registered under id 6; a mode change sets 0x40, which refreshes the title, both
                // tab colours and the two mode views.
                updateRegistration(6, dataIsDayCurrentGet);

                if (dataIsDayCurrentGet != null) {
                    dataIsDayCurrentGetGet = dataIsDayCurrentGet.get();
                }
                // A null mode counts as false, so without a model the month side is selected.
                boolean dataIsDayCurrentValue = ViewDataBinding.safeUnbox(dataIsDayCurrentGetGet);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (dataIsDayCurrentValue) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }

                // Unlike the loading views, the mode views use GONE, so the hidden one takes no
                // space.
                boolean dataIsDayCurrentNot = !dataIsDayCurrentValue;
                // read BINDING.data.isDayCurrent ? View.VISIBLE : View.GONE
                dataDayCurrentVisibility = ((dataIsDayCurrentValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // the selected tab is highlighted, the other one greyed out
                dataDayTabColor = ((dataIsDayCurrentValue) ? (0xff4646e6) : (0xff65687f));
                // read BINDING.data.isDayCurrent ? "日指标" : "月指标"
                dataIndicatorTitle = ((dataIsDayCurrentValue) ? ("\u65e5\u6307\u6807") : ("\u6708\u6307\u6807"));

                if ((dirtyFlags & 0x640L) != 0) {
                    if (dataIsDayCurrentNot) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read !BINDING.data.isDayCurrent ? View.VISIBLE : View.GONE
                dataNotDayCurrentVisibility = ((dataIsDayCurrentNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Mirrors the day tab colour, so exactly one tab carries the first colour at any
                // time.
                dataMonthTabColor = ((dataIsDayCurrentNot) ? (0xff4646e6) : (0xff65687f));
            }
            // Mask 0x700 combines the update time bit 0x100 with the model and invalidate bits.
            if ((dirtyFlags & 0x700L) != 0) {

                if (Item != null) {
                    // read BINDING.data.updateTime
                    dataUpdateTime = Item.getUpdateTime();
                }

                if (dataUpdateTime != null) {
                    // read BINDING.data.updateTime.GET
                    dataUpdateTimeGet = dataUpdateTime.getBindable();
                }
                // Registered under id 8, matching case 8 in onFieldChange.
                updateRegistration(8, dataUpdateTimeGet);

                if (dataUpdateTimeGet != null) {
                    dataUpdateTimeGetGet = dataUpdateTimeGet.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (Item != null) {
                    // read BINDING.data.TotalOcc
                    dataTotalOcc = Item.getTotalOcc();
                }

                if (dataTotalOcc != null) {
                    // read BINDING.data.TotalOcc.GET
                    dataTotalOccGet = dataTotalOcc.getBindable();
                }
                // Registered under id 3; the total occupancy text is written to mboundView8 below.
                updateRegistration(3, dataTotalOccGet);

                if (dataTotalOccGet != null) {
                    dataTotalOccGetGet = dataTotalOccGet.get();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                if (Item != null) {
                    // read BINDING.data.Fulfilled
                    dataFulfilled = Item.getIncome();
                }

                if (dataFulfilled != null) {
                    // read BINDING.data.Fulfilled.GET
                    dataFulfilledGet = dataFulfilled.getBindable();
                }
                // Registered under id 0; this field comes from getIncome and its text goes to
                // mboundView18.
                updateRegistration(0, dataFulfilledGet);

                if (dataFulfilledGet != null) {
                    dataFulfilledGetGet = dataFulfilledGet.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (Item != null) {
                    // read BINDING.data.CompletionRate
                    dataCompletionRate = Item.getCompletionRate();
                }

                if (dataCompletionRate != null) {
                    // read BINDING.data.CompletionRate.GET
                    dataCompletionRateGet = dataCompletionRate.getBindable();
                }
                // Registered under id 2; the Float is passed to the progress bar as read, so it
                // may be null.
                updateRegistration(2, dataCompletionRateGet);

                if (dataCompletionRateGet != null) {
                    dataCompletionRateGetGet = dataCompletionRateGet.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (Item != null) {
                    // read BINDING.data.RevPAR
                    dataRevPAR = Item.getRevPAR();
                }

                if (dataRevPAR != null) {
                    // read BINDING.data.RevPAR.GET
                    dataRevPARGet = dataRevPAR.getBindable();
                }
                // Registered under id 5; the RevPAR text goes to mboundView12.
                updateRegistration(5, dataRevPARGet);

                if (dataRevPARGet != null) {
                    dataRevPARGetGet = dataRevPARGet.get();
                }
            }
        }

        // Second phase: every write is guarded by the same mask as the read above it, so a view is
        // never set from a local that was left at its default.
        if ((dirtyFlags & 0x680L) != 0) {
            // The progress bar is told about loading directly, while the other views toggle
            // between the two precomputed visibilities.
            this.progressBar.setLoading(dataIsYeildLoadingValue);
            this.totalOccLoadingImage.setVisibility(dataLoadingVisibility);
            this.mboundView10.setVisibility(dataNotLoadingVisibility);
            this.mboundView11.setVisibility(dataLoadingVisibility);
            this.mboundView12.setVisibility(dataNotLoadingVisibility);
            this.mboundView13.setVisibility(dataLoadingVisibility);
            this.mboundView14.setVisibility(dataNotLoadingVisibility);
            this.mboundView17.setVisibility(dataLoadingVisibility);
            this.mboundView18.setVisibility(dataNotLoadingVisibility);
            this.mboundView8.setVisibility(dataNotLoadingVisibility);
            this.mboundView9.setVisibility(dataLoadingVisibility);
        }
        // Example: only a completion rate change gives dirtyFlags 0x4. This block runs, while
        // every text and visibility block is skipped.
        if ((dirtyFlags & 0x604L) != 0) {
            this.progressBar.setCircleprogress(dataCompletionRateGetGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataUpdateTimeGetGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, dataAdrGetGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, dataRevPARGetGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, dataDayIndicatorGetGet);
        }
        // The four click targets change only together, with the model; field changes never touch
        // them.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView15.setOnClickListener(dataOnDayIndicatorClick);
            this.mboundView6.setOnClickListener(dataOnYeildDetailClick);
            this.dayTabText.setOnClickListener(dataOnDayCurrentClick);
            this.monthTabText.setOnClickListener(dataOnMonthClick);
        }
        // The title uses the strings chosen in the first phase; both mode views and both tab
        // colours are updated in one step so they stay consistent.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, dataIndicatorTitle);
            this.mboundView4.setVisibility(dataDayCurrentVisibility);
            this.mboundView5.setVisibility(dataNotDayCurrentVisibility);
            this.dayTabText.setTextColor(dataDayTabColor);
            this.monthTabText.setTextColor(dataMonthTabColor);
        }
        // Income text from the Fulfilled field; a null value clears the text.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, dataFulfilledGetGet);
        }
        // Total occupancy text shares mboundView8 with the loading toggle above, which may
        // currently be hiding it.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, dataTotalOccGetGet);
        }
    }
}
