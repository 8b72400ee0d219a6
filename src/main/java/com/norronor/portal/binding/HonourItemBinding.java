/*
 * Holds typed references to the views of the item_norronor_honour layout, plus one bindable
 * HonourViewModel that a concrete subclass applies through setData. The static inflate methods
 * create a new view tree from that layout and the bind methods attach to a tree that already
 * exists. Both hand the work to ViewDataBinding and cast the result to this type. Methods without
 * a component argument pass DataBindingUtil's default component into the overloads that take one.
 */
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
  public final ImageView titleLine;
  
  @NonNull
  public final ImageView infoIcon;
  
  @NonNull
  public final ConstraintLayout upgradeSellRow;
  
  @NonNull
  public final ConstraintLayout pillowRow;
  
  @NonNull
  public final ConstraintLayout rankPointsRow;
  
  @NonNull
  public final ConstraintLayout hourTicketRow;
  
  @NonNull
  public final ConstraintLayout sellCardRow;
  
  @NonNull
  public final TextView sellCardLabel;
  
  @NonNull
  public final TextView minePointsText;
  
  @NonNull
  public final TextView pillowRankText;
  
  @NonNull
  public final TextView hourTicketText;
  
  @NonNull
  public final TextView rewardPointRankText;
  
  @NonNull
  public final TextView rewardRankLabel;
  
  @NonNull
  public final TextView sellCardText;
  
  @NonNull
  public final TextView hourTicketLabel;
  
  @NonNull
  public final TextView pillowLabel;
  
  @NonNull
  public final TextView minePointsLabel;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView upgradeSellText;
  
  @NonNull
  public final TextView updateTimeText;
  
  @NonNull
  public final TextView upgradeSellLabel;
  
  @Bindable
  protected HonourViewModel data;
  
  /**
   * The parameter names do not match the fields. Callers must pass views in the order the
   * assignments below expect, for example imageView11 becomes titleLine and textView5 becomes
   * updateTimeText.
   */
  protected HonourItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView11, ImageView imageView9, ConstraintLayout linearLayout5, ConstraintLayout linearLayout6, ConstraintLayout linearLayout7, ConstraintLayout linearLayout8, ConstraintLayout linearLayout9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView20, TextView textView21, TextView textView22, TextView textView5, TextView textView8, TextView textView9) {
    // The component, root view and local field count go to ViewDataBinding before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are set by argument position, not by name. Moving one argument silently wires the
    // wrong view to a field with no compile error whenever both views share a type.
    this.titleLine = imageView11;
    this.infoIcon = imageView9;
    // The rows are assigned in a different order from their declarations: linearLayout5 through
    // linearLayout9 become rankPointsRow, sellCardRow, hourTicketRow, pillowRow and
    // upgradeSellRow.
    this.rankPointsRow = linearLayout5;
    this.sellCardRow = linearLayout6;
    this.hourTicketRow = linearLayout7;
    this.pillowRow = linearLayout8;
    this.upgradeSellRow = linearLayout9;
    this.sellCardText = textView10;
    this.upgradeSellLabel = textView11;
    this.upgradeSellText = textView12;
    this.hourTicketText = textView13;
    this.pillowRankText = textView14;
    this.pillowLabel = textView15;
    this.hourTicketLabel = textView16;
    this.sellCardLabel = textView17;
    this.rewardRankLabel = textView20;
    this.minePointsLabel = textView21;
    this.minePointsText = textView22;
    this.updateTimeText = textView5;
    this.titleText = textView8;
    this.rewardPointRankText = textView9;
  }
  
  /**
   * Null is allowed by the annotation, so an item can be bound with no model.
   */
  public abstract void setData(@Nullable HonourViewModel data);
  
  @Nullable
  public HonourViewModel getData() {
    // Returns whatever was last stored in data, which is null until something assigns it.
    return this.data;
  }
  
  @NonNull
  public static HonourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave the same as the deprecated
    // four-argument form called with DataBindingUtil.getDefaultComponent().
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
    // Creates the view tree with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static HonourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout parameters
    // declared on the layout's root view until it is added to a parent.
    return (HonourItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_norronor_honour, null, false, component);
  }
  
  /**
   * The view must be the root of an inflated item_norronor_honour layout.
   */
  public static HonourItemBinding bind(@NonNull View view) {
    // Uses the default component, so it matches the two-argument bind called with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static HonourItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against the item_norronor_honour layout id before the
    // result is cast to this type.
    return (HonourItemBinding)ViewDataBinding.bind(component, view, R.layout.item_norronor_honour);
  }
}
