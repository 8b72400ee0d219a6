/*
 * Ties the activity_coffee_verify layout to a CoffeeVerifyDetail through Android data binding. The
 * static inflate methods build the view hierarchy from that layout, and bind wraps a view that is
 * already inflated. Both return an instance whose four final fields hold the layout's views.
 * Callers then pass the detail to setVerifyDetail, which a concrete subclass must implement, and
 * can read it back with getVerifyDetail.
 */
package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.bean.CoffeeVerifyDetail;

public abstract class CoffeeVerifyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout verifyLayout;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final TextView grayButton;
    @NonNull
    public final TextView verifyButton;

    @Bindable
    protected CoffeeVerifyDetail verifyDetail;

    protected CoffeeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flVerify
        , ImageView ivBtnLoading
        , TextView tvBtnGray
        , TextView tvVerify
        ) {
        // The parent constructor stores the binding component, the root view and the count of
        // observed local fields before the view references are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyLayout = flVerify;
        this.loadingImage = ivBtnLoading;
        this.grayButton = tvBtnGray;
        this.verifyButton = tvVerify;
    }

    /**
     * A concrete subclass implements this. Null is accepted, as its annotation shows.
     */
    public abstract void setVerifyDetail(@Nullable CoffeeVerifyDetail verifyDetail);

    @Nullable
    public CoffeeVerifyDetail getVerifyDetail() {
        return verifyDetail;
    }

    @NonNull
    public static CoffeeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component. When attachToRoot is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoffeeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coffee_verify, root, attachToRoot, component);
    }

    @NonNull
    public static CoffeeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoffeeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coffee_verify, null, false, component);
    }

    public static CoffeeVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoffeeVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from activity_coffee_verify, since the binding is
        // looked up by that layout id.
        return (CoffeeVerifyBinding)ViewDataBinding.bind(component, view, R.layout.activity_coffee_verify);
    }
}
