/*
 * Keeps the views of one honour list item in step with a HonourViewModel. setData() and
 * invalidateAll() set a dirty bit and ask for a rebind, and each of the eight observed fields
 * reports its changes through onFieldChange(), which sets that field's own bit. executeBindings()
 * later takes and clears the bits under the lock, re-reads only the values whose masks match,
 * re-registers their observers under fixed local ids, and then writes text, visibility and click
 * listeners. The slots in sViewsWithIds, the casts in the constructor, and the ids and masks in
 * the binding methods must all agree.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;
import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.binding2.VisibilityBinding;
import com.norronor.portal.home2.HonourViewModel;

/**
 * Binds one HonourViewModel to item_norronor_honour. Bits 0x1 to 0x80 of mDirtyFlags track the
 * eight observable fields with local ids 0 to 7, 0x100 tracks a new view model, and 0x200 tracks
 * invalidateAll().
 */
public class HonourItemBindingImpl extends HonourItemBinding  {

    /**
     * Null means mapBindings() gets no table of included layouts, so no child binding is built for
     * this item.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so mapBindings() can place
     * views that carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 19 to 27. Slots 0 to 18 hold
        // the expression-bound views, so the array needs 28 entries.
        sViewsWithIds = new SparseIntArray();
        // Only the slot numbers matter here, not the order of the put() calls. For example, slot
        // 19 must be an ImageView, because the constructor casts bindings[19] to ImageView and
        // passes it as the first view argument.
        sViewsWithIds.put(R.id.imageView11, 19);
        sViewsWithIds.put(R.id.imageView9, 20);
        sViewsWithIds.put(R.id.textView20, 21);
        sViewsWithIds.put(R.id.textView17, 22);
        sViewsWithIds.put(R.id.textView16, 23);
        sViewsWithIds.put(R.id.textView15, 24);
        sViewsWithIds.put(R.id.textView11, 25);
        sViewsWithIds.put(R.id.textView8, 26);
        sViewsWithIds.put(R.id.textView21, 27);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll() narrows it to 0x200. A bit
     * stays set until executeBindings() takes a snapshot.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The six loading images are held here rather than in the base class. Their visibility follows
     * isLoading, while the texts next to them follow isNotLoading.
     */
    @NonNull
    private final android.widget.ImageView sellCardLoadingImage;
    @NonNull
    private final android.widget.ImageView rewardRankLoadingImage;
    @NonNull
    private final android.widget.ImageView minePointsLoadingImage;
    @NonNull
    private final android.widget.ImageView upgradeSellLoadingImage;
    @NonNull
    private final android.widget.ImageView pillowLoadingImage;
    @NonNull
    private final android.widget.ImageView hourTicketLoadingImage;

    /**
     * mapBindings() walks the view tree under root once and fills a 28-slot array from the binding
     * tags and from sViewsWithIds. The private constructor then reads views from that array by
     * slot.
     */
    public HonourItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 here must match the highest slot in sViewsWithIds plus one. Otherwise
        // bindings[27] is out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The views are passed to the base constructor in its parameter order. Each slot's cast has to
     * fit the view actually found there, or a ClassCastException is thrown when the binding is
     * built.
     */
    private HonourItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields. It must agree with the ids passed to
        // updateRegistration() and the cases in onFieldChange().
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            );
        // The tags only let mapBindings find these views. They are cleared once each view is held
        // in a field.
        this.rankPointsRow.setTag(null);
        this.sellCardRow.setTag(null);
        this.hourTicketRow.setTag(null);
        this.pillowRow.setTag(null);
        this.upgradeSellRow.setTag(null);
        // Slot 0 is the layout root itself, which is why bindings[0] is cast to ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sellCardLoadingImage = (android.widget.ImageView) bindings[12];
        this.sellCardLoadingImage.setTag(null);
        this.rewardRankLoadingImage = (android.widget.ImageView) bindings[16];
        this.rewardRankLoadingImage.setTag(null);
        this.minePointsLoadingImage = (android.widget.ImageView) bindings[18];
        this.minePointsLoadingImage.setTag(null);
        this.upgradeSellLoadingImage = (android.widget.ImageView) bindings[3];
        this.upgradeSellLoadingImage.setTag(null);
        this.pillowLoadingImage = (android.widget.ImageView) bindings[6];
        this.pillowLoadingImage.setTag(null);
        this.hourTicketLoadingImage = (android.widget.ImageView) bindings[9];
        this.hourTicketLoadingImage.setTag(null);
        this.sellCardText.setTag(null);
        this.upgradeSellText.setTag(null);
        this.hourTicketText.setTag(null);
        this.pillowRankText.setTag(null);
        this.minePointsText.setTag(null);
        this.updateTimeText.setTag(null);
        this.rewardPointRankText.setTag(null);
        // Links this binding to the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first full bind so every view is filled even before setData() is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed. Every section mask in executeBindings() includes 0x200,
            // so this bit alone forces a full rebind.
            mDirtyFlags = 0x200L;
        }
        // Runs outside the lock. requestRebind() only schedules executeBindings() and does not
        // bind on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x200 from the constructor before the first
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only in the else branch, so the result says whether the id
        // was handled.
        boolean variableSet = true;
        // 1 is the binding id of the data variable. Any other id returns false so the caller knows
        // the variable was not taken.
        if (BR.data == variableId) {
            // The cast throws ClassCastException when the id matches but the object is not a
            // HonourViewModel. A null object passes the cast and clears the view model.
            setData((com.norronor.portal.home2.HonourViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.norronor.portal.home2.HonourViewModel Data) {
        // The reference is stored before the dirty bit is set, so the pass that the bit triggers
        // reads this model.
        this.data = Data;
        synchronized(this) {
            // Every section mask includes 0x100. A new view model therefore re-reads every field
            // and also moves the field registrations to the new model's fields.
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding's data property know that the view model was
        // replaced.
        notifyPropertyChanged(BR.data);
        // Schedules the pass that acts on the 0x100 bit set above.
        super.requestRebind();
    }


    /**
     * A true result makes the base class request a rebind, while false leaves the views unchanged.
     * Local ids outside 0 to 7 always return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id selects which dirty bit is set: id n sets bit 1 << n. For example, id 4
        // (minePoints) sets 0x10.
        switch (localFieldId) {
            // The casts to raw ObservableField match the types registered under these ids in
            // executeBindings().
            case 0 :
                return onChangeHourTicket((ObservableField) object, fieldId);
            case 1 :
                return onChangeIsloading((ObservableField) object, fieldId);
            case 2 :
                return onChangeRewardPointRank((ObservableField) object, fieldId);
            case 3 :
                return onChangeCurrentTime((ObservableField) object, fieldId);
            case 4 :
                return onChangeMinePoints((ObservableField) object, fieldId);
            case 5 :
                return onChangePillowRank((ObservableField) object, fieldId);
            case 6 :
                return onChangeUpgradeSell((ObservableField) object, fieldId);
            case 7 :
                return onChangeSellcard((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHourTicket(ObservableField<String> Data, int fieldId) {
        // ObservableField.set() reports its change as BR._all. Any other fieldId is ignored and
        // causes no rebind.
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2. This single change drives all twelve visibility calls in
     * executeBindings(), six images and six texts.
     */
    private boolean onChangeIsloading(ObservableField<Boolean> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4. It reaches only rewardPointRankText, through the 0x304 masks.
     */
    private boolean onChangeRewardPointRank(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8. The value behind it comes from getUpdateTime() and is written to
     * updateTimeText.
     */
    private boolean onChangeCurrentTime(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only the 0x310 masks, so minePointsText is the only view this change
     * rewrites.
     */
    private boolean onChangeMinePoints(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20. It feeds pillowRankText through the 0x320 masks.
     */
    private boolean onChangePillowRank(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40. It feeds upgradeSellText through the 0x340 masks.
     */
    private boolean onChangeUpgradeSell(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80. It feeds sellCardText through the 0x380 masks.
     */
    private boolean onChangeSellcard(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads every value whose mask matches the snapshot and
     * refreshes its registration, and then writes to the views under the same masks. A view is
     * only ever written with a value read in the same pass.
     */
    @Override
    protected void executeBindings() {
        // Holds the snapshot for the whole pass. Bits set by other threads after this point wait
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. A change arriving mid-bind then sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A section that is skipped leaves its defaults
        // unused, because the matching view write is skipped by the same mask.
        java.lang.String dataSellcardGetGet = null;
        boolean isNotLoading = false;
        boolean isLoading = false;
        BehaviorValue<java.lang.String> dataUpgradeSell = null;
        java.lang.String dataHourTicketGetGet = null;
        java.lang.String dataCurrentTimeGetGet = null;
        BehaviorValue<java.lang.Boolean> dataIsloading = null;
        BehaviorValue<java.lang.String> dataSellcard = null;
        BehaviorValue<java.lang.String> dataRewardPointRank = null;
        ObservableField<java.lang.String> dataUpgradeSellGet = null;
        ObservableField<java.lang.String> dataSellcardGet = null;
        ObservableField<java.lang.Boolean> dataIsloadingGet = null;
        BehaviorValue<java.lang.String> dataPillowRank = null;
        BehaviorValue<java.lang.String> dataMinePoints = null;
        BehaviorValue<java.lang.String> dataHourTicket = null;
        java.lang.String dataPillowRankGetGet = null;
        ObservableField<java.lang.String> dataRewardPointRankGet = null;
        ObservableField<java.lang.String> dataHourTicketGet = null;
        ObservableField<java.lang.String> dataMinePointsGet = null;
        BehaviorValue<java.lang.String> dataCurrentTime = null;
        ObservableField<java.lang.String> dataCurrentTimeGet = null;
        ObservableField<java.lang.String> dataPillowRankGet = null;
        android.view.View.OnClickListener dataOnItemClick = null;
        java.lang.String dataRewardPointRankGetGet = null;
        java.lang.String dataMinePointsGetGet = null;
        java.lang.String dataUpgradeSellGetGet = null;
        java.lang.Boolean dataIsloadingGetGet = null;

        // The view model is read into a local once, so a setData() during the pass cannot mix two
        // models. The 0x100 bit that setData() sets then brings about a fresh pass.
        com.norronor.portal.home2.HonourViewModel data = this.data;

        // 0x3ff is the union of all ten bits, so any dirty state reads at least one value.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x310 means minePoints (0x10), a new view model (0x100) or invalidateAll (0x200).
            // For example, if only minePoints changes, flags = 0x10, and only this section and the
            // minePointsText update run.
            if ((dirtyFlags & 0x310L) != 0) {
                if (data != null) {
                    // read data.minePoints
                    dataMinePoints = data.getMinePoints();
                }
                // Each step of the chain is checked for null. A null view model or a null
                // BehaviorValue leaves the field null, and its text ends up null.
                if (dataMinePoints != null) {
                    dataMinePointsGet = dataMinePoints.getBindable();
                }
                // Id 4 must match case 4 of onFieldChange and bit 0x10. When the field is null,
                // nothing is left registered under that id.
                updateRegistration(4, dataMinePointsGet);
                if (dataMinePointsGet != null) {
                    // read data.minePoints.get()
                    dataMinePointsGetGet = dataMinePointsGet.get();
                }
            }
            // 0x340 is bit 0x40 (upgradeSell) plus the shared 0x300 for a new view model or
            // invalidateAll().
            if ((dirtyFlags & 0x340L) != 0) {
                if (data != null) {
                    // read data.upgradeSell
                    dataUpgradeSell = data.getUpgradeSell();
                }
                if (dataUpgradeSell != null) {
                    dataUpgradeSellGet = dataUpgradeSell.getBindable();
                }
                updateRegistration(6, dataUpgradeSellGet);
                if (dataUpgradeSellGet != null) {
                    // read data.upgradeSell.get()
                    dataUpgradeSellGetGet = dataUpgradeSellGet.get();
                }
            }
            // 0x302 covers isloading. Both booleans are computed only in this section, and they
            // are used only under the same mask below.
            if ((dirtyFlags & 0x302L) != 0) {
                if (data != null) {
                    // read data.isloading
                    dataIsloading = data.getLoading();
                }
                if (dataIsloading != null) {
                    dataIsloadingGet = dataIsloading.getBindable();
                }
                updateRegistration(1, dataIsloadingGet);
                if (dataIsloadingGet != null) {
                    // read data.isloading.get()
                    dataIsloadingGetGet = dataIsloadingGet.get();
                }
                // A null or missing isloading value unboxes to false, so the loading images get
                // false and the texts get true.
                isLoading = ViewDataBinding.safeUnbox(dataIsloadingGetGet);
                // isNotLoading is always the negation of isLoading. The safeUnbox call on a
                // primitive boolean leaves the value as it is.
                boolean dataIsloadingGetInverse = !isLoading;
                isNotLoading = ViewDataBinding.safeUnbox(dataIsloadingGetInverse);
            }
            // 0x320 is bit 0x20 (pillowRank) plus 0x300.
            if ((dirtyFlags & 0x320L) != 0) {
                if (data != null) {
                    // read data.pillowRank
                    dataPillowRank = data.getPillowRank();
                }
                if (dataPillowRank != null) {
                    dataPillowRankGet = dataPillowRank.getBindable();
                }
                updateRegistration(5, dataPillowRankGet);
                if (dataPillowRankGet != null) {
                    // read data.pillowRank.get()
                    dataPillowRankGetGet = dataPillowRankGet.get();
                }
            }
            // The local is named after currentTime, but the value comes from getUpdateTime(). It
            // is registered under id 3 and written to updateTimeText.
            if ((dirtyFlags & 0x308L) != 0) {
                if (data != null) {
                    // read data.currentTime
                    dataCurrentTime = data.getUpdateTime();
                }
                if (dataCurrentTime != null) {
                    dataCurrentTimeGet = dataCurrentTime.getBindable();
                }
                updateRegistration(3, dataCurrentTimeGet);
                if (dataCurrentTimeGet != null) {
                    // read data.currentTime.get()
                    dataCurrentTimeGetGet = dataCurrentTimeGet.get();
                }
            }
            // onItemClick is not observable. It is read again only when the view model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {
                // With a null view model, dataOnItemClick stays null, and the rows below lose any
                // listener set before.
                if (data != null) {
                    // read data.onItemClick
                    dataOnItemClick = data.getClickListener();
                }
            }
            // 0x380 is bit 0x80 (sellcard) plus 0x300.
            if ((dirtyFlags & 0x380L) != 0) {
                if (data != null) {
                    // read data.sellcard
                    dataSellcard = data.getSellcard();
                }
                if (dataSellcard != null) {
                    dataSellcardGet = dataSellcard.getBindable();
                }
                updateRegistration(7, dataSellcardGet);
                if (dataSellcardGet != null) {
                    // read data.sellcard.get()
                    dataSellcardGetGet = dataSellcardGet.get();
                }
            }
            // 0x304 is bit 0x4 (rewardPointRank) plus 0x300.
            if ((dirtyFlags & 0x304L) != 0) {
                if (data != null) {
                    // read data.rewardPointRank
                    dataRewardPointRank = data.getRewardPointRank();
                }
                if (dataRewardPointRank != null) {
                    dataRewardPointRankGet = dataRewardPointRank.getBindable();
                }
                updateRegistration(2, dataRewardPointRankGet);
                if (dataRewardPointRankGet != null) {
                    // read data.rewardPointRank.get()
                    dataRewardPointRankGetGet = dataRewardPointRankGet.get();
                }
            }
            // 0x301 is bit 0x1 (hourTicket) plus 0x300. For example, after invalidateAll() the
            // flags are 0x200, and 0x200 & 0x301 is not zero, so this section runs as every other
            // one does.
            if ((dirtyFlags & 0x301L) != 0) {
                if (data != null) {
                    // read data.hourTicket
                    dataHourTicket = data.getHourTicket();
                }
                if (dataHourTicket != null) {
                    dataHourTicketGet = dataHourTicket.getBindable();
                }
                updateRegistration(0, dataHourTicketGet);
                if (dataHourTicketGet != null) {
                    // read data.hourTicket.get()
                    dataHourTicketGetGet = dataHourTicketGet.get();
                }
            }
        }
        // The same listener, possibly null, goes on all five rows.
        if ((dirtyFlags & 0x300L) != 0) {
            // These five rows are the ConstraintLayouts from slots 14, 10, 7, 4 and 1. A click on
            // any of them goes to the same listener.
            this.rankPointsRow.setOnClickListener(dataOnItemClick);
            this.sellCardRow.setOnClickListener(dataOnItemClick);
            this.hourTicketRow.setOnClickListener(dataOnItemClick);
            this.pillowRow.setOnClickListener(dataOnItemClick);
            this.upgradeSellRow.setOnClickListener(dataOnItemClick);
        }
        // A change to isloading alone gives flags of 0x2. 0x2 & 0x302 is not zero, so only this
        // block and the isloading read section run, and no text is rewritten.
        if ((dirtyFlags & 0x302L) != 0) {
            // updateTimeText is not in this toggle. Its visibility does not follow isloading.
            VisibilityBinding.bindVisibility(this.sellCardLoadingImage, isLoading);
            VisibilityBinding.bindVisibility(this.rewardRankLoadingImage, isLoading);
            VisibilityBinding.bindVisibility(this.minePointsLoadingImage, isLoading);
            VisibilityBinding.bindVisibility(this.upgradeSellLoadingImage, isLoading);
            VisibilityBinding.bindVisibility(this.pillowLoadingImage, isLoading);
            VisibilityBinding.bindVisibility(this.hourTicketLoadingImage, isLoading);
            VisibilityBinding.bindVisibility(this.sellCardText, isNotLoading);
            VisibilityBinding.bindVisibility(this.upgradeSellText, isNotLoading);
            VisibilityBinding.bindVisibility(this.hourTicketText, isNotLoading);
            VisibilityBinding.bindVisibility(this.pillowRankText, isNotLoading);
            VisibilityBinding.bindVisibility(this.minePointsText, isNotLoading);
            VisibilityBinding.bindVisibility(this.rewardPointRankText, isNotLoading);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // When data or any step of the chain is null, the text is set to null.
            TextViewBindingAdapter.setText(this.sellCardText, dataSellcardGetGet);
        }
        // This write and each one below uses the same mask as the section that read its value, so
        // a skipped read never leaves null in the text.
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.upgradeSellText, dataUpgradeSellGetGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // An hourTicket change gives flags of 0x1. Among the view writes, this is the only one
            // whose mask includes 0x1.
            TextViewBindingAdapter.setText(this.hourTicketText, dataHourTicketGetGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.pillowRankText, dataPillowRankGetGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Here 0x310 pairs minePoints with minePointsText. If the mask and the read section's
            // mask differ, the text is set to a stale or null value.
            TextViewBindingAdapter.setText(this.minePointsText, dataMinePointsGetGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // updateTimeText gets its text here, but no visibility call in this method ever
            // touches it.
            TextViewBindingAdapter.setText(this.updateTimeText, dataCurrentTimeGetGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The last write in the pass. Once it returns, this snapshot is fully applied, and any
            // bits set in the meantime are still in mDirtyFlags for the next pass.
            TextViewBindingAdapter.setText(this.rewardPointRankText, dataRewardPointRankGetGet);
        }
    }

}
