package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.home2.HonourViewModel;

/**
 * Base type for the item_norronor_honour layout. It holds the views by field and the data variable,
 * and leaves setData to the concrete binding.
 */
public abstract class HonourItemBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView mIconLeft;
  
  @NonNull
  public final ImageView mIconRight;
  
  @NonNull
  public final ConstraintLayout mRowFive;
  
  @NonNull
  public final ConstraintLayout mRowFour;
  
  @NonNull
  public final ConstraintLayout mRowOne;
  
  @NonNull
  public final ConstraintLayout mRowThree;
  
  @NonNull
  public final ConstraintLayout mRowTwo;
  
  @NonNull
  public final TextView mTextEight;
  
  @NonNull
  public final TextView mTextEleven;
  
  @NonNull
  public final TextView mTextFive;
  
  @NonNull
  public final TextView mTextFour;
  
  @NonNull
  public final TextView mTextFourteen;
  
  @NonNull
  public final TextView mTextNine;
  
  @NonNull
  public final TextView mTextOne;
  
  @NonNull
  public final TextView mTextSeven;
  
  @NonNull
  public final TextView mTextSix;
  
  @NonNull
  public final TextView mTextTen;
  
  @NonNull
  public final TextView mTextThirteen;
  
  @NonNull
  public final TextView mTextThree;
  
  @NonNull
  public final TextView mTextTwelve;
  
  @NonNull
  public final TextView mTextTwo;
  
  @Bindable
  protected HonourViewModel data;
  
  /**
   * The parameter names do not match the fields. Callers must pass views in the order the
   * assignments below expect, for example imageView11 becomes mIconLeft and textView5 becomes
   * mTextTwelve.
   */
  protected HonourItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView11, ImageView imageView9, ConstraintLayout linearLayout5, ConstraintLayout linearLayout6, ConstraintLayout linearLayout7, ConstraintLayout linearLayout8, ConstraintLayout linearLayout9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView20, TextView textView21, TextView textView22, TextView textView5, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIconLeft = imageView11;
    this.mIconRight = imageView9;
    this.mRowOne = linearLayout5;
    this.mRowTwo = linearLayout6;
    this.mRowThree = linearLayout7;
    this.mRowFour = linearLayout8;
    this.mRowFive = linearLayout9;
    this.mTextOne = textView10;
    this.mTextTwo = textView11;
    this.mTextThree = textView12;
    this.mTextFour = textView13;
    this.mTextFive = textView14;
    this.mTextSix = textView15;
    this.mTextSeven = textView16;
    this.mTextEight = textView17;
    this.mTextNine = textView20;
    this.mTextTen = textView21;
    this.mTextEleven = textView22;
    this.mTextTwelve = textView5;
    this.mTextThirteen = textView8;
    this.mTextFourteen = textView9;
  }
  
  /**
   * The concrete binding stores data and schedules a rebind.
   */
  public abstract void setData(@Nullable HonourViewModel data);
  
  @Nullable
  public HonourViewModel getData() {
    return this.data;
  }
  
  @NonNull
  public static HonourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static HonourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while item_norronor_honour maps to a subclass of this type.
    return (HonourItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_norronor_honour, root, attachToRoot, component);
  }
  
  @NonNull
  public static HonourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static HonourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HonourItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_norronor_honour, null, false, component);
  }
  
  /**
   * The view must be the root of an inflated item_norronor_honour layout.
   */
  public static HonourItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static HonourItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HonourItemBinding)ViewDataBinding.bind(component, view, R.layout.item_norronor_honour);
  }
}
