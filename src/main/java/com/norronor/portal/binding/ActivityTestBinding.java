/*
 * Declares the typed binding for the activity_test layout. It exposes the watermark image and the
 * XRecyclerView as final fields and holds a bindable TestRecyclerPresenter. Static inflate and
 * bind factories build it. Each factory without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated counterpart. That counterpart hands the
 * activity_test layout id to ViewDataBinding, which builds the concrete subclass. setData is left
 * for the subclass to implement.
 */
package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.norronor.portal.R;
import com.norronor.portal.ui.activity.TestRecyclerPresenter;

public abstract class ActivityTestBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final XRecyclerView recyclerView;

  @Bindable
  protected TestRecyclerPresenter data;

  /**
   * Subclasses pass in the views found in the inflated layout, and they must pass them in this
   * order: the ImageView first, then the XRecyclerView.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWatermark, XRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWatermark = ivWatermark;
    this.recyclerView = recyclerView;
  }

  public abstract void setData(@Nullable TestRecyclerPresenter data);

  @Nullable
  public TestRecyclerPresenter getData() {
    return data;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the returned root view is detached and has no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_test layout.
    return (ActivityTestBinding)ViewDataBinding.bind(component, view, R.layout.activity_test);
  }
}
