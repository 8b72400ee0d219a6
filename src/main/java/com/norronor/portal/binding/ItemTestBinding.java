/*
 * Abstract binding for the item_test layout. It holds a TitledItemPresenter as its bindable data
 * and exposes eight views as public final fields set once by the constructor. The factories
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated variants, which
 * inflate or bind item_test through ViewDataBinding and cast the result. setData is left to a
 * subclass.
 */
package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.base.TitledItemPresenter;
import com.norronor.portal.ui.myView.RoundedLayout;

public abstract class ItemTestBinding extends ViewDataBinding {
  @Bindable
  protected TitledItemPresenter data;
  @NonNull
  public final RoundedLayout cardLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView hotelText;

  @NonNull
  public final TextView serialNumText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Views arrive by position and are stored in declaration order. Swapping two TextView arguments
   * still compiles but puts each text in the other's view.
   */
  protected ItemTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedLayout rlyCard, Space space, TextView tvCreatetime, TextView tvHotel,
      TextView tvSerialNum, TextView tvTime, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = rlyCard;
    this.spacer = space;
    this.createTimeText = tvCreatetime;
    this.hotelText = tvHotel;
    this.serialNumText = tvSerialNum;
    this.timeText = tvTime;
    this.titleText = tvTitle;
    this.typeText = tvType;
  }

  public abstract void setData(@Nullable TitledItemPresenter data);

  /**
   * Null until setData has been given a presenter.
   */
  @Nullable public TitledItemPresenter getData() {
    return data;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the cast
    // relies on the layout's binding being this type.
    return (ItemTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, unlike the three-argument factory, which can add the
    // view to root.
    return (ItemTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_test, null, false, component);
  }

  public static ItemTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_test for the cast to hold.
    return (ItemTestBinding) ViewDataBinding.bind(component, view, R.layout.item_test);
  }
}
