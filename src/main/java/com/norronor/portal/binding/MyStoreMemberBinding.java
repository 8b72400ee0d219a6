/*
 * Abstract binding for the item_home_my_store_member layout that holds one bindable GetMemberTotal
 * value. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The shorter overloads pass
 * DataBindingUtil's default component on to the longer ones. A subclass must supply
 * setMemberTotal, while getMemberTotal returns whatever was last stored, which may be null.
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
import com.norronor.portal.bean.GetMemberTotal;

public abstract class MyStoreMemberBinding extends ViewDataBinding {
    @Bindable
    protected GetMemberTotal memberTotal;

    protected MyStoreMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public @Nullable
    GetMemberTotal getMemberTotal() {
        return memberTotal;
    }

    public abstract void setMemberTotal(@Nullable GetMemberTotal memberTotal);

    public static @NonNull
    MyStoreMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    MyStoreMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding, and the cast assumes this layout is bound to
        // a MyStoreMemberBinding subclass. With attachToRoot true, the new view is added to root.
        return (MyStoreMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_my_store_member, root, attachToRoot, component);
    }

    public static @NonNull
    MyStoreMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    MyStoreMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false leaves the inflated view without a parent, so the caller
        // must add it somewhere.
        return (MyStoreMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_my_store_member, null, false, component);
    }

    public static MyStoreMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyStoreMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyStoreMemberBinding) ViewDataBinding.bind(component, view, R.layout.item_home_my_store_member);
    }
}
