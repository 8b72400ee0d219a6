/*
 * Abstract binding for the item_home_sell_card layout that exposes four child views as final
 * fields and holds one bindable DashboardViewModel. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The
 * shorter forms forward with DataBindingUtil's default component. A subclass must implement
 * setSellData.
 */
package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.home2.DashboardViewModel;
import com.norronor.portal.ui.myView.HorProBar;

public abstract class SellCardBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final HorProBar progressBar;
    /**
     * getSellData returns this field as stored, and it may be null.
     */
    @Bindable
    protected DashboardViewModel sellData;

    /**
     * Views are taken by position and kept under different names: linearLayout11 becomes
     * contentLayout, linearLayout12 becomes footerLayout, and progressViewHorizontal becomes
     * progressBar. Swapping the order of the arguments would swap the fields.
     */
    protected SellCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, LinearLayout linearLayout11, LinearLayout linearLayout12, HorProBar progressViewHorizontal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.contentLayout = linearLayout11;
        this.footerLayout = linearLayout12;
        this.progressBar = progressViewHorizontal;
    }

    public @Nullable
    DashboardViewModel getSellData() {
        return sellData;
    }

    public abstract void setSellData(@Nullable DashboardViewModel sellData);

    public static @NonNull
    SellCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    SellCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes item_home_sell_card is bound to a SellCardBinding subclass. With
        // attachToRoot true, the inflated view is added to root.
        return (SellCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_sell_card, root, attachToRoot, component);
    }

    public static @NonNull
    SellCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    SellCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false leave the view unattached, so the caller must add it to a parent
        // itself.
        return (SellCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_sell_card, null, false, component);
    }

    public static SellCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_home_sell_card.
        return (SellCardBinding) ViewDataBinding.bind(component, view, R.layout.item_home_sell_card);
    }
}
