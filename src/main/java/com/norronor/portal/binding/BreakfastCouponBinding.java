/*
 * Gives typed, non-null access to the child views of the breakfast coupon layout and holds the
 * presenter bound to it, using the Android data binding runtime. The static inflate and bind
 * methods get an instance from ViewDataBinding for R.layout.activity_breakfast_coupon and cast it
 * to this type. The runtime builds a concrete subclass of this type. The constructor stores each
 * child view in a final field, so every field is set as soon as an instance exists. The presenter
 * lives in viewModel and is read back through getViewModel.
 */
package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.home.BreakfastCouponPresenter;
import com.zhy.android.percent.support.PercentRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract, so instances come only from a subclass, such as the one the inflate and bind methods
 * return.
 */
public abstract class BreakfastCouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView breakfastCouponCount;

    @NonNull
    public final TextView button1;

    @NonNull
    public final TextView button2;

    @NonNull
    public final TextView button3;

    @NonNull
    public final TextView button4;

    @NonNull
    public final RelativeLayout buyButton;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout swipeCardLayout;
    @NonNull
    public final PercentRelativeLayout gifContainer;
    @NonNull
    public final GifImageView gifNfcScanning;
    @NonNull
    public final ImageView gmLine;

    /**
     * Filled from the constructor's view2 parameter and typed as a plain View, so only View
     * methods can be used without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView nfcStateImageView;

    @NonNull
    public final ImageView searchLoadingImage;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ConstraintLayout linearLayoutCard;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView queryText;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final TextView swipeCardText;

    @NonNull
    public final LinearLayout tabInputRoom;

    @NonNull
    public final LinearLayout tabSwipeCard;

    @NonNull
    public final TextView couponCountLabel;

    @NonNull
    public final TextView pickCountLabel;

    @NonNull
    public final LinearLayout tjLayout;

    @NonNull
    public final ImageView xfLine;

    @NonNull
    public final TextView xfText;

    @Bindable
    protected BreakfastCouponPresenter viewModel;

    /**
     * Arguments are matched by position, and their order does not follow the field order: view2,
     * the third-last view parameter, fills divider. Many neighbouring parameters share the type
     * TextView or ImageView, so swapping two of them still compiles but puts the wrong view in a
     * field.
     */
    protected BreakfastCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView breakfastCouponCountTv, TextView btn1, TextView btn2, TextView btn3, TextView btn4, RelativeLayout buyBtn, LinearLayout checkL1, ConstraintLayout constraintLayout, ConstraintLayout cslSwipeCard, PercentRelativeLayout gifContainer, GifImageView gifNfcScanning, ImageView gmLine, ImageView nfcStateImageView, ImageView searchLoadingImage, ImageView ivDelete, ConstraintLayout linearLayout, ImageView loadingImage, TextView nameTv, TextView queryTv, EditText seachEdt, FrameLayout seachTv, TextView swipeCardTv, LinearLayout tabInputRoom, LinearLayout tabSwipeCard, TextView couponCountLabel, TextView pickCountLabel, LinearLayout tjTv, View view2, ImageView xfLine, TextView xfTv) {
        // The super call has to come first, and it passes on the binding component, the root view
        // and the local field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.breakfastCouponCount = breakfastCouponCountTv;
        this.button1 = btn1;
        this.button2 = btn2;
        this.button3 = btn3;
        this.button4 = btn4;
        this.buyButton = buyBtn;
        this.checkLayout = checkL1;
        this.constraintLayout = constraintLayout;
        this.swipeCardLayout = cslSwipeCard;
        this.gifContainer = gifContainer;
        this.gifNfcScanning = gifNfcScanning;
        this.gmLine = gmLine;
        this.divider = view2;
        this.nfcStateImageView = nfcStateImageView;
        this.searchLoadingImage = searchLoadingImage;
        this.deleteIcon = ivDelete;
        this.linearLayoutCard = linearLayout;
        this.loadingImage = loadingImage;
        this.nameText = nameTv;
        this.queryText = queryTv;
        this.searchEdit = seachEdt;
        this.searchLayout = seachTv;
        this.swipeCardText = swipeCardTv;
        this.tabInputRoom = tabInputRoom;
        this.tabSwipeCard = tabSwipeCard;
        this.couponCountLabel = couponCountLabel;
        this.pickCountLabel = pickCountLabel;
        this.tjLayout = tjTv;
        this.xfLine = xfLine;
        this.xfText = xfTv;
    }

    /**
     * Has no body here, so the concrete subclass decides how a presenter is stored and applied to
     * the views. Null is allowed.
     */
    public abstract void setViewModel(@Nullable BreakfastCouponPresenter viewModel);

    @Nullable
    public BreakfastCouponPresenter getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root. Otherwise root only supplies layout parameters.
     */
    @NonNull
    public static BreakfastCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes an explicit component and the fixed layout id straight to inflateInternal. The cast
     * works because the runtime creates a subclass of this type for that layout.
     */
    @Deprecated
    @NonNull
    public static BreakfastCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BreakfastCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_breakfast_coupon, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by delegating with a null root and attachToRoot false, so the caller
     * has to add the returned root view to a hierarchy.
     */
    @NonNull
    public static BreakfastCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BreakfastCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BreakfastCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_breakfast_coupon, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_breakfast_coupon instead of inflating a new one,
     * using the default component.
     */
    public static BreakfastCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the one-argument bind, but with a caller-chosen component.
     */
    @Deprecated
    public static BreakfastCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (BreakfastCouponBinding)ViewDataBinding.bind(component, view, R.layout.activity_breakfast_coupon);
    }
}
