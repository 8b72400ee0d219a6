/*
 * Keeps the score row's views in step with a HotelScoreViewModel. Setting a view model, or any of
 * its four observed text fields reporting a change, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and refreshes only the views they
 * cover. The data binding runtime calls onFieldChange with the local ids that executeBindings
 * registers, so those ids must stay matched to the dirty bits and to the onChange handlers.
 */
package com.norronor.portal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;
import com.norronor.portal.R;
import com.norronor.portal.home2.HotelScoreViewModel;

/**
 * Binds one HotelScoreViewModel to the score row. Bits 0x1 to 0x8 track the four observable
 * fields with local ids 0 to 3, 0x10 tracks a new view model, and 0x20 tracks invalidateAll().
 */
public class HotelScoreBinding extends ItemHomeNorronorIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 5 in the mapped bindings array is the progress view, which is handed to the
        // superclass; indexes 0 to 4 are the layout's tagged views that the constructor reads.
        sViewsWithIds.put(R.id.progress_view, 5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces this with 0x20,
     * so the first pass still binds every view.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout scoreLayout;
    @NonNull
    private final TextView currentTimeText;
    @NonNull
    private final TextView totalScoreText;
    @NonNull
    private final TextView basicScoreText;
    @NonNull
    private final TextView pushishmentScoreText;

    public HotelScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the five bound views plus the progress view at index 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HotelScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 4
            , (com.norronor.portal.ui.widget.CircleProgressView) bindings[5]
            );
        this.scoreLayout = (android.widget.LinearLayout) bindings[0];
        this.scoreLayout.setTag(null);
        this.currentTimeText = (android.widget.TextView) bindings[1];
        this.currentTimeText.setTag(null);
        this.totalScoreText = (android.widget.TextView) bindings[2];
        this.totalScoreText.setTag(null);
        this.basicScoreText = (android.widget.TextView) bindings[3];
        this.basicScoreText.setTag(null);
        this.pushishmentScoreText = (android.widget.TextView) bindings[4];
        this.pushishmentScoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone passes every mask in executeBindings, so
            // all four texts and the click listener are re-read.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
        // Only the data variable is accepted; any other id returns false, so the caller knows the
        // variable was not set here.
        if (com.norronor.portal.BR.data == variableId) {
            setData((com.norronor.portal.home2.HotelScoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.norronor.portal.home2.HotelScoreViewModel Data) {
        this.boundData = Data;
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings, so a new view model re-reads
            // every field and moves each observer registration to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.norronor.portal.BR.data);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 punishment, 1 current time, 2
        // total, 3 basic. An unknown id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeHotelPushishmentScore((ObservableField) object, fieldId);
            case 1 :
                return onChangeCurrentTime((ObservableField) object, fieldId);
            case 2 :
                return onChangeTotalScore((ObservableField) object, fieldId);
            case 3 :
                return onChangeHotelBasicScore((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHotelPushishmentScore(ObservableField<java.lang.String> Data, int fieldId) {
        // Only a whole-object change marks the field dirty; ObservableField.set reports its change
        // as BR._all. Any other property id returns false, and no rebind is scheduled.
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentTime(ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalScore(ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelBasicScore(ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == com.norronor.portal.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHotelPushishmentScoreGetGet = null;
        BehaviorValue<java.lang.String> dataHotelPushishmentScore = null;
        BehaviorValue<java.lang.String> dataTotalScore = null;
        ObservableField<java.lang.String> dataHotelBasicScoreGet = null;
        BehaviorValue<java.lang.String> dataCurrentTime = null;
        ObservableField<java.lang.String> dataHotelPushishmentScoreGet = null;
        java.lang.String dataCurrentTimeGetGet = null;
        ObservableField<java.lang.String> dataTotalScoreGet = null;
        java.lang.String dataTotalScoreGetGet = null;
        android.view.View.OnClickListener dataOnItemClick = null;
        BehaviorValue<java.lang.String> dataHotelBasicScore = null;
        java.lang.String dataHotelBasicScoreGetGet = null;
        ObservableField<java.lang.String> dataCurrentTimeGet = null;

        HotelScoreViewModel data = this.boundData;

        // Each group's mask is 0x30 plus its own field bit, so the group runs on invalidateAll, on
        // a new view model, or on its own field's change. Example: if only the total score field
        // changed, dirtyFlags is 0x4; 0x34 & 0x4 is nonzero while 0x31, 0x38 and 0x32 give zero,
        // so only totalScoreText is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (data != null) {
                    // read data.onItemClick
                    dataOnItemClick = data.getClickListener();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (data != null) {
                    // read data.totalScore
                    dataTotalScore = data.getTotalScore();
                }
                if (dataTotalScore != null) {
                    dataTotalScoreGet = dataTotalScore.getBindable();
                }
                // Called even when the field is null, so a slot that pointed at the previous view
                // model's field is moved or cleared and that old field stops marking this binding
                // dirty.
                updateRegistration(2, dataTotalScoreGet);
                if (dataTotalScoreGet != null) {
                    // read data.totalScore.get()
                    dataTotalScoreGetGet = dataTotalScoreGet.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.hotelPushishmentScore
                    dataHotelPushishmentScore = data.getPunishmentScore();
                }
                if (dataHotelPushishmentScore != null) {
                    dataHotelPushishmentScoreGet = dataHotelPushishmentScore.getBindable();
                }
                updateRegistration(0, dataHotelPushishmentScoreGet);
                if (dataHotelPushishmentScoreGet != null) {
                    // read data.hotelPushishmentScore.get()
                    dataHotelPushishmentScoreGetGet = dataHotelPushishmentScoreGet.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (data != null) {
                    // read data.hotelBasicScore
                    dataHotelBasicScore = data.getBasicScore();
                }
                if (dataHotelBasicScore != null) {
                    dataHotelBasicScoreGet = dataHotelBasicScore.getBindable();
                }
                updateRegistration(3, dataHotelBasicScoreGet);
                if (dataHotelBasicScoreGet != null) {
                    // read data.hotelBasicScore.get()
                    dataHotelBasicScoreGetGet = dataHotelBasicScoreGet.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    // read data.currentTime
                    dataCurrentTime = data.getUpdateTime();
                }
                if (dataCurrentTime != null) {
                    dataCurrentTimeGet = dataCurrentTime.getBindable();
                }
                updateRegistration(1, dataCurrentTimeGet);
                if (dataCurrentTimeGet != null) {
                    // read data.currentTime.get()
                    dataCurrentTimeGetGet = dataCurrentTimeGet.get();
                }
            }
        }
        // With a null view model every local stays null, so the click listener is removed and each
        // text below is set to null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.scoreLayout.setOnClickListener(dataOnItemClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.currentTimeText, dataCurrentTimeGetGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.totalScoreText, dataTotalScoreGetGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.basicScoreText, dataHotelBasicScoreGetGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.pushishmentScoreText, dataHotelPushishmentScoreGetGet);
        }
    }

}
