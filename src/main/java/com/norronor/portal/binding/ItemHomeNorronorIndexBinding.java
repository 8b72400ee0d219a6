/*
 * Defines the common shape of bindings for the item_home_norronor_index layout: the progress view,
 * the bound HotelScoreViewModel, and static factories that inflate or bind the layout through the
 * data binding runtime. The runtime picks the concrete subclass for the layout, and the factories
 * return it cast to this type.
 */
package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.home2.HotelScoreViewModel;
import com.norronor.portal.ui.widget.CircleProgressView;

/**
 * Base type for bindings of item_home_norronor_index. It exposes the progress view and the bound
 * HotelScoreViewModel.
 */
public abstract class ItemHomeNorronorIndexBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressView progressView;

    /**
     * Marked bindable so that setData implementations can notify BR.data; subclasses write this
     * field and read it during their binding pass.
     */
    @Bindable
    protected HotelScoreViewModel boundData;

    protected ItemHomeNorronorIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView progressView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is accepted.
     */
    public abstract void setData(@Nullable HotelScoreViewModel Data);
    @Nullable
    public HotelScoreViewModel getBoundData() {
        return boundData;
    }

    @NonNull
    public static ItemHomeNorronorIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeNorronorIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while item_home_norronor_index is bound by a subclass of this type.
        return (ItemHomeNorronorIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_norronor_index, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeNorronorIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeNorronorIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return (ItemHomeNorronorIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_norronor_index, null, false, component);
    }

    public static ItemHomeNorronorIndexBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout, such as a list item's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeNorronorIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_home_norronor_index layout.
        return (ItemHomeNorronorIndexBinding)ViewDataBinding.bind(component, view, R.layout.item_home_norronor_index);
    }
}
