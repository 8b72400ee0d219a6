/*
 * Abstract binding for the item_home_shop_zoology layout. It keeps a HomeShopViewModel in the
 * bindable data field and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and that counterpart does
 * the work through ViewDataBinding. setData is left to a subclass.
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
import com.norronor.portal.home2.HomeShopViewModel;

public abstract class ItemHomeShopZoologyBinding extends ViewDataBinding {
  @Bindable
  protected HomeShopViewModel data;

  /**
   * _localFieldCount is the number of observable-field slots the subclass can watch; the subclass
   * in this document passes 12.
   */
  protected ItemHomeShopZoologyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable HomeShopViewModel data);

  /**
   * Returns whatever setData last stored, or null before any call.
   */
  public @Nullable HomeShopViewModel getData() {
    return data;
  }

  public static @NonNull ItemHomeShopZoologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ItemHomeShopZoologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. The cast
    // holds only if the layout's binding is this type.
    return (ItemHomeShopZoologyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_shop_zoology, root, attachToRoot, component);
  }

  public static @NonNull ItemHomeShopZoologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ItemHomeShopZoologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout parameters are applied.
    return (ItemHomeShopZoologyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_shop_zoology, null, false, component);
  }

  public static ItemHomeShopZoologyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeShopZoologyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_home_shop_zoology for the cast to hold.
    return (ItemHomeShopZoologyBinding) ViewDataBinding.bind(component, view, R.layout.item_home_shop_zoology);
  }
}
