/*
 * Binds the item_yeild_management layout to a DashboardViewModel and exposes six of its child
 * views as final fields, set once in the constructor. The static inflate and bind overloads call
 * ViewDataBinding's inflateInternal or bind with that layout id and cast the result to this type.
 * The overloads without a component pass DataBindingUtil's default component. A subclass supplies
 * setItem, and getItem reads the protected item field.
 */
package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.home2.DashboardViewModel;
import com.norronor.portal.ui.widget.CircleProgressBar;

public abstract class ItemYieldManagementBinding extends ViewDataBinding {


    /**
     * Marked Bindable so data binding can track this property. It stays null until something
     * assigns it, and getItem returns it unchanged.
     */
    @androidx.databinding.Bindable
    protected DashboardViewModel item;

    protected ItemYieldManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CircleProgressBar progressBar, Guideline guideline, ImageView totalOccLoadingImage, TextView monthTabText, TextView dayTabText, View divider) {
        // The super call must run first, so the view fields are assigned only after the base
        // binding holds the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.guideline = guideline;
        this.totalOccLoadingImage = totalOccLoadingImage;
        this.monthTabText = monthTabText;
        this.dayTabText = dayTabText;
        this.divider = divider;
    }

    public abstract void setItem(@Nullable DashboardViewModel item);


    @Nullable
    public DashboardViewModel getItem() {
        return item;
    }

    @NonNull
    public static ItemYieldManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYieldManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects inflateInternal to build a binding for this layout id. root and
        // attachToRoot go straight through to inflation.
        return (ItemYieldManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_yeild_management, root, attachToRoot, component);
    }

    @NonNull
    public static ItemYieldManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYieldManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attaching, so the inflated view is detached and the
        // caller must add it to a parent.
        return (ItemYieldManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_yeild_management, null, false, component);
    }

    public static ItemYieldManagementBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemYieldManagementBinding bind(@NonNull View view, @Nullable Object component) {
        // Use this for a view already inflated from this layout rather than inflating a new one.
        return (ItemYieldManagementBinding) ViewDataBinding.bind(component, view, R.layout.item_yeild_management);
    }

    @NonNull
    public final CircleProgressBar progressBar;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView totalOccLoadingImage;

    @NonNull
    public final TextView monthTabText;

    @NonNull
    public final TextView dayTabText;

    @NonNull
    public final View divider;
}
