/*
 * Keeps the breakfast-coupon screen's views in step with a BreakfastCouponPresenter. Each
 * presenter value is a wrapper whose getBindable() ObservableField is registered under a fixed id.
 * A change to that field sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the fields whose masks match, and
 * writes the matching views. setViewModel and invalidateAll set the two high bits that force every
 * field to be read again. searchEdit's text flows the other way through searchTextListener, which
 * writes typed text back into the presenter's searchText field.
 */
package com.norronor.portal.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norronor.portal.BR;
import com.norronor.portal.R;
import com.norronor.portal.home.BreakfastCouponPresenter;

/**
 * Binds a BreakfastCouponPresenter to activity_breakfast_coupon. Each of ten observable fields owns one
 * dirty bit, and a change to any field refreshes only the views that depend on it.
 */
public class BreakfastCouponBindingImpl extends BreakfastCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds only views that have an id but no binding expression. Bound views are left out because
     * their slots come from their binding index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot is filled from this layout's own views.
        sIncludes = null;
        // These views have ids but no binding expressions. They fill slots 17 to 32 of the
        // bindings array, after the bound views in slots 0 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkL1, 17);
        sViewsWithIds.put(R.id.tab_swipe_card, 18);
        sViewsWithIds.put(R.id.swipe_card_tv, 19);
        sViewsWithIds.put(R.id.tab_input_room, 20);
        sViewsWithIds.put(R.id.xfTv, 21);
        sViewsWithIds.put(R.id.tjTv, 22);
        sViewsWithIds.put(R.id.gif_container, 23);
        sViewsWithIds.put(R.id.gif_nfc_scanning, 24);
        sViewsWithIds.put(R.id.linearLayout, 25);
        sViewsWithIds.put(R.id.constraintLayout, 26);
        sViewsWithIds.put(R.id.iv_delete, 27);
        sViewsWithIds.put(R.id.view2, 28);
        sViewsWithIds.put(R.id.textView2, 29);
        sViewsWithIds.put(R.id.textView3, 30);
        sViewsWithIds.put(R.id.buy_btn, 31);
        sViewsWithIds.put(R.id.loading_image, 32);
    }
    /**
     * Bit layout: 0x1 to 0x200 are observed fields 0 to 9 (bit = 1 << id), 0x400 is the viewModel,
     * and 0x800 is a full invalidation. For example, field 5 (searchText) is 0x20. Starting at -1
     * marks everything dirty until invalidateAll() replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout in slot 0. It has no binding expression and is held here only so its tag
     * can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 6 LinearLayout, shown only while nfcPage is false, together with xfLine.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Slot 5 TextView, the only view that shows nfcStateText.
     */
    @NonNull
    private final TextView mboundView5;

    /**
     * mapBindings walks root once and fills a 33-entry array. Each bound view goes to its binding
     * index, and each view in sViewsWithIds goes to the slot mapped there. The private constructor
     * then casts each slot to its view type.
     */
    public BreakfastCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the total number of slots, 0 to 32. It must cover the highest index used in
        // sViewsWithIds and in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot in the layout, or inflation throws
     * ClassCastException. The order of the view arguments follows the parameter order of
     * BreakfastCouponBinding's constructor, which assigns the named view fields used throughout
     * this class.
     */
    private BreakfastCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed fields. It must match the ids 0 to 9 handled in
        // onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 10
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zhy.android.percent.support.PercentRelativeLayout) bindings[23]
            , (pl.droidsonroids.gif.GifImageView) bindings[24]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (ImageView) bindings[32]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (EditText) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[22]
            , (View) bindings[28]
            , (ImageView) bindings[2]
            , (TextView) bindings[21]
            );
        // Clearing the layout tags on bound views keeps them from being mapped or bound again
        // later.
        this.breakfastCouponCount.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.swipeCardLayout.setTag(null);
        this.gmLine.setTag(null);
        this.nfcStateImageView.setTag(null);
        this.searchLoadingImage.setTag(null);
        // mboundView0, 5 and 6 are taken from the array here because the parent class has no
        // fields for them.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.nameText.setTag(null);
        this.queryText.setTag(null);
        this.searchEdit.setTag(null);
        this.searchLayout.setTag(null);
        this.xfLine.setTag(null);
        // Tags the root view with this binding so that the binding can be found again from that
        // view.
        setRootTag(root);
        // Schedules the first binding pass, so views are filled even if no viewModel is ever set.
        invalidateAll();
    }

    /**
     * A full invalidation also attaches the searchEdit text watcher, the only step gated on 0x800
     * alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Only 0x800 is needed, because every update mask below
            // includes it.
            mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write of mDirtyFlags, so it never sees a
        // half-updated long.
        synchronized(this) {
            // Any bit set, including a lone field bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets a variable by its BR id rather than through setViewModel. This is the path for callers
     * that know only the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is viewModel. Any other id leaves state unchanged and returns false, so
        // the caller can tell the variable is not part of this layout.
        if (BR.data == variableId) {
            // The cast throws ClassCastException for any other object type. A null passes and
            // clears the viewModel.
            setViewModel((BreakfastCouponPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BreakfastCouponPresenter ViewModel) {
        // Assigned outside the lock. The bit set next makes sure the following pass reads this
        // value.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every update mask, so a new viewModel re-reads all fields and the
            // click listener.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that variable 1 changed, separately from scheduling
        // the view update.
        notifyPropertyChanged(BR.data);
        // Calls the parent's requestRebind directly. Like invalidateAll, this only schedules the
        // pass.
        super.requestRebind();
    }

    /**
     * Called by the library's listeners when a registered field notifies. Returning true makes the
     * library request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration. Each case ORs in that id's bit, and
        // an unknown id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBtn3State((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeNfcStateImg((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeNfcStateStr((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeBtn1State((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeIsNfcPage((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeBtn2State((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeBtn4State((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeHasBreakfastInfo((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtn3State(ObservableField<String> btn3State, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Any other fieldId returns
        // false and triggers no rebind. The same rule holds for every onChange method below.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 matches only the 0xc01 masks, so button3's state is the only view
                // rewritten.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableField<Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 matches the 0xc02 masks, which drive searchLoadingImage, queryText, and
                // searchLayout's clickability and background.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNfcStateImg(ObservableField<Drawable> NfcStateImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4: the 0xc04 masks reload the drawable shown in nfcStateImageView.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNfcStateStr(ObservableField<String> nfcStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8: the 0xc08 masks rewrite mboundView5's text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtn1State(ObservableField<String> btn1State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10: only button1's state is rewritten, through the 0xc10 masks.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableField<String> searchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x20: searchEdit's text is rewritten through the 0xc20 masks, including
                // after the user's own typing is written back.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsNfcPage(ObservableField<Boolean> IsNfcPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40: all four NFC-page visibilities are recomputed together through the
                // 0xc40 masks.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtn2State(ObservableField<String> btn2State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x80: only button2's state is rewritten, through the 0xc80 masks.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtn4State(ObservableField<String> Btn4State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x100: only button4's state is rewritten, through the 0xd00 masks.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasBreakfastInfo(ObservableField<Boolean> HasBreakfastInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x200: the text colour of breakfastCouponCount and nameText is rewritten,
                // through the 0xe00 masks.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: typing into searchEdit leaves only 0x20 set. The snapshot is 0x20 and the outer
     * 0xfff test passes. Of all the masks only 0xc20 matches, so searchText is read again and
     * searchEdit is the only view written. Each read block uses the same mask as the write block
     * that consumes its result, so keep the two equal when changing either. A matched view is
     * written again even when its value is unchanged.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A field that changes during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. A read block that is skipped leaves its locals
        // at these defaults, and because its write block has the same mask, those defaults never
        // reach a view.
        cn.droidlover.xdroidmvp.rx.BehaviorValue<String> btn3State = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<java.lang.Boolean> isLoading = null;
        java.lang.String viewModelSearchTextGetBindableGet = null;
        java.lang.String viewModelBtn3StateGetBindableGet = null;
        java.lang.String viewModelBtn4StateGetBindableGet = null;
        ObservableField<java.lang.Boolean> isLoadingGet = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<String> btn1State = null;
        java.lang.String viewModelBtn2StateGetBindableGet = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<android.graphics.drawable.Drawable> nfcStateImage = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<java.lang.Boolean> nfcPage = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<java.lang.String> btn4State = null;
        boolean hasBreakfastInfoValue = false;
        ObservableField<java.lang.String> btn2StateGet = null;
        ObservableField<java.lang.String> btn1StateGet = null;
        java.lang.Boolean isLoadingBoxed = null;
        java.lang.String viewModelBtn1StateGetBindableGet = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<java.lang.Boolean> hasBreakfastInfo = null;
        int isNfcPageGoneVisible = 0;
        ObservableField<java.lang.Boolean> isNfcPageGet = null;
        ObservableField<java.lang.String> btn4StateGet = null;
        boolean isLoadingValue = false;
        int hasBreakfastInfoTextColor = 0;
        boolean isNotLoading = false;
        ObservableField<java.lang.String> searchTextGet = null;
        java.lang.Boolean isNfcPageBoxed = null;
        boolean isNfcPageValue = false;
        java.lang.String viewModelNfcStateTextGetBindableGet = null;
        boolean isNotLoadingValue = false;
        ObservableField<android.graphics.drawable.Drawable> nfcStateImageGet = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<String> nfcStateText = null;
        android.graphics.drawable.Drawable searchLayoutBackground = null;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<String> btn2State = null;
        int isLoadingVisibleGone = 0;
        int isLoadingGoneVisible = 0;
        int isNfcPageVisibleGone = 0;
        cn.droidlover.xdroidmvp.rx.BehaviorValue<String> searchText = null;
        android.graphics.drawable.Drawable nfcStateImageGetBindableGet = null;
        ObservableField<java.lang.String> nfcStateTextGet = null;
        android.view.View.OnClickListener viewModelCreateButtonClickListener = null;
        ObservableField<Boolean> hasBreakfastInfoGet = null;
        ObservableField<String> btn3StateGet = null;
        // Read once, so every block in this pass uses the same viewModel even if setViewModel runs
        // meanwhile. That call sets 0x400 and causes another pass.
        BreakfastCouponPresenter viewModel = this.viewModel;
        java.lang.Boolean viewModelHasBreakfastInfoGet = null;

        // 0xfff covers every field bit plus the viewModel and full-invalidate bits. If none are
        // set, no value is read.
        if ((dirtyFlags & 0xfffL) != 0) {
        // Each mask is 0xc00 plus one field bit. For example, 0xd00 = 0x800 | 0x400 | 0x100 for
        // btn4State (field 8). That field is re-read when it changes, when the viewModel changes,
        // or on a full invalidation.
        if ((dirtyFlags & 0xd00L) != 0) {


                // With a null viewModel every wrapper stays null. Each String view then gets null
                // text, each flag reads false and the click listener is cleared.
                if (viewModel != null) {
                    // read viewModel.btn4State
                    btn4State = viewModel.getBtn4State();
                }


                // getBindable() may return null. Each step of the chain is guarded, so a null
                // stops further reads, but the registration and the write below still run with
                // null.
                if (btn4State != null) {
                    // read viewModel.btn4State.getBindable()
                    btn4StateGet = btn4State.getBindable();
                }
                // Registers even when the value is null. A null drops the listener on whatever
                // field was registered under id 8 before, so a replaced viewModel stops driving
                // these views.
                updateRegistration(8, btn4StateGet);


                if (btn4StateGet != null) {
                    // read viewModel.btn4State.getBindable().get()
                    viewModelBtn4StateGetBindableGet = btn4StateGet.get();
                }
            }
        // A null viewModel or null field leaves the result false via safeUnbox. The views then
        // show the not-loading state.
        if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    isLoading = viewModel.getLoading();
                }


                // Only the ObservableField from getBindable() is registered and read. The wrapper
                // around it is not observed, so only a change to that field's value sets bit 0x2.
                if (isLoading != null) {
                    // read viewModel.loading.getBindable()
                    isLoadingGet = isLoading.getBindable();
                }
                updateRegistration(1, isLoadingGet);


                if (isLoadingGet != null) {
                    // read viewModel.loading.getBindable().get()
                    isLoadingBoxed = isLoadingGet.get();
                }
                // unbox viewModel.loading.getBindable().get(), null counts as false
                isLoadingValue = safeUnbox(isLoadingBoxed);
        if((dirtyFlags & 0xc02L) != 0) {
                if(isLoadingValue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
                // loading ? View.VISIBLE : View.GONE
                isLoadingVisibleGone = (isLoadingValue) ? (View.VISIBLE) : (View.GONE);
                // While loading, the search box is not clickable, the query text is hidden, the
                // loading image is shown, and the alternate background is used.
                isNotLoading = !isLoadingValue;
                // loading ? home_rounded_rectangle_shape17_2 : home_rounded_rectangle_shape17
                searchLayoutBackground = isLoadingValue ? AppCompatResources.getDrawable(searchLayout.getContext(), R.drawable.home_rounded_rectangle_shape17_2) : AppCompatResources.getDrawable(searchLayout.getContext(), R.drawable.home_rounded_rectangle_shape17);
                // loading ? View.GONE : View.VISIBLE
                isLoadingGoneVisible = isLoadingValue ? View.GONE : View.VISIBLE;
                // Worked values: loading true makes searchLoadingImage VISIBLE (0), queryText GONE
                // (8) and searchLayout not clickable. False or null gives the reverse.
                isNotLoadingValue = safeUnbox(isNotLoading);
            }
        // As with every other String field, a null anywhere in the chain binds null text rather
        // than skipping the update.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (viewModel != null) {
                    // read viewModel.btn3State
                    btn3State = viewModel.getBtn3State();
                }


                if (btn3State != null) {
                    // read viewModel.btn3State.getBindable()
                    btn3StateGet = btn3State.getBindable();
                }
                // Id 0 and bit 0x1 belong to btn3State even though it is read third. The ids
                // follow the onFieldChange cases, not the order of these blocks.
                updateRegistration(0, btn3StateGet);


                if (btn3StateGet != null) {
                    // read viewModel.btn3State.getBindable().get()
                    viewModelBtn3StateGetBindableGet = btn3StateGet.get();
                }
            }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchText
                    searchText = viewModel.getSeachEdtText();
                }


                if (searchText != null) {
                    // read viewModel.searchText.getBindable()
                    searchTextGet = searchText.getBindable();
                }
                updateRegistration(5, searchTextGet);


                if (searchTextGet != null) {
                    // read viewModel.searchText.getBindable().get()
                    viewModelSearchTextGetBindableGet = searchTextGet.get();
                }
            }
        if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.btn1State
                    btn1State = viewModel.getBtn1State();
                }


                if (btn1State != null) {
                    // read viewModel.btn1State.getBindable()
                    btn1StateGet = btn1State.getBindable();
                }
                updateRegistration(4, btn1StateGet);


                if (btn1StateGet != null) {
                    // read viewModel.btn1State.getBindable().get()
                    viewModelBtn1StateGetBindableGet = btn1StateGet.get();
                }
            }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.btn2State
                    btn2State = viewModel.getBtn2State();
                }


                if (btn2State != null) {
                    // read viewModel.btn2State.getBindable()
                    btn2StateGet = btn2State.getBindable();
                }
                updateRegistration(7, btn2StateGet);


                if (btn2StateGet != null) {
                    // read viewModel.btn2State.getBindable().get()
                    viewModelBtn2StateGetBindableGet = btn2StateGet.get();
                }
            }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nfcStateText
                    nfcStateText = viewModel.getNfcStateText();
                }


                if (nfcStateText != null) {
                    // read viewModel.nfcStateText.getBindable()
                    nfcStateTextGet = nfcStateText.getBindable();
                }
                updateRegistration(3, nfcStateTextGet);


                if (nfcStateTextGet != null) {
                    // read viewModel.nfcStateText.getBindable().get()
                    viewModelNfcStateTextGetBindableGet = nfcStateTextGet.get();
                }
            }
        // nfcPage switches between two groups of views. swipeCardLayout and gmLine are shown on the
        // NFC page. mboundView6 and xfLine are shown otherwise. The two groups are never visible
        // at the same time.
        if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nfcPage
                    nfcPage = viewModel.getNfcPage();
                }


                if (nfcPage != null) {
                    // read viewModel.nfcPage.getBindable()
                    isNfcPageGet = nfcPage.getBindable();
                }
                // Registering id 6 here is what later routes a change of nfcPage to
                // onChangeIsNfcPage and bit 0x40.
                updateRegistration(6, isNfcPageGet);


                if (isNfcPageGet != null) {
                    // read viewModel.nfcPage.getBindable().get()
                    isNfcPageBoxed = isNfcPageGet.get();
                }
                // unbox viewModel.nfcPage.getBindable().get(), null counts as false
                isNfcPageValue = safeUnbox(isNfcPageBoxed);
        if((dirtyFlags & 0xc40L) != 0) {
                if(isNfcPageValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // nfcPage ? View.GONE : View.VISIBLE
                isNfcPageGoneVisible = (isNfcPageValue) ? (View.GONE) : (View.VISIBLE);
                // nfcPage ? View.VISIBLE : View.GONE
                isNfcPageVisibleGone = (isNfcPageValue) ? (View.VISIBLE) : (View.GONE);
            }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nfcStateImage
                    nfcStateImage = viewModel.getNfcStateImage();
                }


                if (nfcStateImage != null) {
                    // read viewModel.nfcStateImage.getBindable()
                    nfcStateImageGet = nfcStateImage.getBindable();
                }
                updateRegistration(2, nfcStateImageGet);


                if (nfcStateImageGet != null) {
                    // read viewModel.nfcStateImage.getBindable().get()
                    nfcStateImageGetBindableGet = nfcStateImageGet.get();
                }
            }
        // The listener is re-read only when the viewModel changes or on a full invalidation,
        // because it has no observed field of its own.
        if ((dirtyFlags & 0xc00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.createButtonClickListener()
                    viewModelCreateButtonClickListener = viewModel.createButtonClickListener();
                }
            }
        // 0xe00 = 0x800 | 0x400 | 0x200 for hasBreakfastInfo (field 9). A null value counts as
        // false and selects the grey colour.
        if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasBreakfastInfo
                    hasBreakfastInfo = viewModel.getHasBreakfastInfo();
                }


                if (hasBreakfastInfo != null) {
                    // read viewModel.hasBreakfastInfo.getBindable()
                    hasBreakfastInfoGet = hasBreakfastInfo.getBindable();
                }
                // Id 9 must stay equal to the onFieldChange case that sets 0x200. The ids passed
                // to updateRegistration and the switch cases are paired one to one.
                updateRegistration(9, hasBreakfastInfoGet);


                if (hasBreakfastInfoGet != null) {
                    // read viewModel.hasBreakfastInfo.getBindable().get()
                    viewModelHasBreakfastInfoGet = hasBreakfastInfoGet.get();
                }
                // unbox viewModel.hasBreakfastInfo.getBindable().get(), null counts as false
                hasBreakfastInfoValue = safeUnbox(viewModelHasBreakfastInfoGet);
        if((dirtyFlags & 0xe00L) != 0) {
                if(hasBreakfastInfoValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // hasBreakfastInfo ? #FF4646E6 : #FFAEAFBE
                hasBreakfastInfoTextColor = hasBreakfastInfoValue ? 0xff4646e6 : 0xffaeafbe;
            }
            }


        // One listener object is shared by all four buttons. With a null viewModel, null is set,
        // which clears any earlier listener.
        if ((dirtyFlags & 0xc00L) != 0) {

            // Runs on every pass that matches 0xc00, even when the listener object is the same as
            // before.
            this.button1.setOnClickListener(viewModelCreateButtonClickListener);
            this.button2.setOnClickListener(viewModelCreateButtonClickListener);
            this.button3.setOnClickListener(viewModelCreateButtonClickListener);
            this.button4.setOnClickListener(viewModelCreateButtonClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // BindingKit.setState receives the raw String, which is null whenever the viewModel,
            // the wrapper or its field is null.
            cn.droidlover.xdroidmvp.kit.BindingKit.setState(this.button1, viewModelBtn1StateGetBindableGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            cn.droidlover.xdroidmvp.kit.BindingKit.setState(this.button2, viewModelBtn2StateGetBindableGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            cn.droidlover.xdroidmvp.kit.BindingKit.setState(this.button3, viewModelBtn3StateGetBindableGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            cn.droidlover.xdroidmvp.kit.BindingKit.setState(this.button4, viewModelBtn4StateGetBindableGet);
        }
        // Both visibilities are always written together, so the two groups stay mutually
        // exclusive.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.swipeCardLayout.setVisibility(isNfcPageVisibleGone);
            this.gmLine.setVisibility(isNfcPageVisibleGone);
            this.mboundView6.setVisibility(isNfcPageGoneVisible);
            this.xfLine.setVisibility(isNfcPageGoneVisible);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // A null drawable is passed through too, so a missing nfcStateImage clears the icon.
            ImageViewBindingAdapter.setImageDrawable(this.nfcStateImageView, nfcStateImageGetBindableGet);
        }
        // Visibility, clickability and background all come from the same loading value in one
        // pass, so they cannot disagree.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.searchLoadingImage.setVisibility(isLoadingVisibleGone);
            this.queryText.setVisibility(isLoadingGoneVisible);
            this.searchLayout.setClickable(isNotLoadingValue);
            ViewBindingAdapter.setBackground(this.searchLayout, searchLayoutBackground);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Null text is passed through as is, and the adapter shows it as empty.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNfcStateTextGetBindableGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // contents as the current one. The echo of the user's own typing therefore does not
            // reset the text or the cursor.
            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextGetBindableGet);
        }
        // The colours are opaque ARGB values (alpha 0xff). Both text views always get the same
        // colour.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.breakfastCouponCount.setTextColor(hasBreakfastInfoTextColor);
            this.nameText.setTextColor(hasBreakfastInfoTextColor);
        }
        // The text watcher is attached only on a full invalidation (0x800), not on every viewModel
        // change. The listener reads the viewModel when the user edits, so it follows later
        // setViewModel calls without being re-attached.
        if ((dirtyFlags & 0x800L) != 0) {

            // The three null arguments are the before-, on- and after-text-changed callbacks, so
            // searchTextListener is the only callback attached.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextListener);
        }
    }
    // writes the edited search text back into viewModel.searchText
    private InverseBindingListener searchTextListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Two-way binding: text typed into searchEdit is written back to the search field,
            // which in turn marks field 5 dirty.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            BreakfastCouponPresenter viewModel = BreakfastCouponBindingImpl.this.viewModel;
            // viewModel.searchText.getBindable() != null
            boolean viewModelSearchTextGetBindableJavaLangObjectNull = false;
            // viewModel.searchText.getBindable()
            ObservableField<java.lang.String> viewModelSearchTextGetBindable = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            cn.droidlover.xdroidmvp.rx.BehaviorValue<java.lang.String> viewModelSearchText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the viewModel, its searchText, or that field's getBindable() value is null, the edit is
            // dropped. Nothing is written and no exception is thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSearchText = viewModel.getSeachEdtText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // getBindable() is called again here rather than reusing the field registered
                    // in executeBindings, so the text goes to whatever field the wrapper returns
                    // now.
                    viewModelSearchTextGetBindable = viewModelSearchText.getBindable();

                    viewModelSearchTextGetBindableJavaLangObjectNull = (viewModelSearchTextGetBindable) != (null);
                    if (viewModelSearchTextGetBindableJavaLangObjectNull) {




                        // Writing the same text back triggers another rebind of searchEdit with
                        // the value it already holds.
                        viewModelSearchTextGetBindable.set(callbackArg_0);
                    }
                }
            }
        }
    };
}
