package com.norronor.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.R;
import com.norronor.portal.ui.widget.AutoScaleTextView;
import com.norronor.portal.home2.RoomStatusViewModel;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Base binding for include_home_fragment_count. It holds six icons, six count rows, six count texts
 * and two label texts inside a flexbox, bound to a RoomStatusViewModel.
 */
public abstract class IncludeHomeFragmentCountBinding extends ViewDataBinding {

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final ImageView ivIconThree;

  @NonNull
  public final ImageView ivIconFour;

  @NonNull
  public final ImageView ivIconFive;

  @NonNull
  public final ImageView ivIconSix;

  @NonNull
  public final LinearLayout llCountFour;

  @NonNull
  public final LinearLayout llCountSix;

  @NonNull
  public final LinearLayout llCountFive;

  @NonNull
  public final LinearLayout llCountOne;

  @NonNull
  public final LinearLayout llCountTwo;

  @NonNull
  public final LinearLayout llCountThree;

  @NonNull
  public final AutoScaleTextView tvCountOne;

  @NonNull
  public final AutoScaleTextView tvCountTwo;

  @NonNull
  public final AutoScaleTextView tvCountThree;

  @NonNull
  public final AutoScaleTextView tvCountFour;

  @NonNull
  public final AutoScaleTextView tvCountFive;

  /**
   * tvLabelFive and tvLabelSix are plain TextView, while the counts are AutoScaleTextView.
   * A type declared here must match the view passed into the constructor.
   */
  @NonNull
  public final TextView tvLabelFive;

  @NonNull
  public final AutoScaleTextView tvCountSix;

  @NonNull
  public final TextView tvLabelSix;

  @Bindable
  protected RoomStatusViewModel data;

  /**
   * Parameter names do not follow the field names. iv5 and iv7 become ivIconFive and ivIconSix,
   * ll0 to ll2 become llCountOne to Three, and linearLayout10, 14 and 13 become llCountFour to
   * Six. tv5 and tv7 become tvCountFive and Six, and the labels tv6 and tv71 become tvLabelFive and
   * Six. Keep this order in step with every super call that passes these views.
   */
  protected IncludeHomeFragmentCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout fragmentCount, ImageView iv0, ImageView iv1,
      ImageView iv2, ImageView iv3, ImageView iv5, ImageView iv7,
      LinearLayout linearLayout10, LinearLayout linearLayout13, LinearLayout linearLayout14,
      LinearLayout ll0, LinearLayout ll1, LinearLayout ll2,
      AutoScaleTextView tv0, AutoScaleTextView tv1, AutoScaleTextView tv2,
      AutoScaleTextView tv3, AutoScaleTextView tv5, TextView tv6,
      AutoScaleTextView tv7, TextView tv71) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = fragmentCount;
    this.ivIconOne = iv0;
    this.ivIconTwo = iv1;
    this.ivIconThree = iv2;
    this.ivIconFour = iv3;
    this.ivIconFive = iv5;
    this.ivIconSix = iv7;
    this.llCountFour = linearLayout10;
    this.llCountSix = linearLayout13;
    this.llCountFive = linearLayout14;
    this.llCountOne = ll0;
    this.llCountTwo = ll1;
    this.llCountThree = ll2;
    this.tvCountOne = tv0;
    this.tvCountTwo = tv1;
    this.tvCountThree = tv2;
    this.tvCountFour = tv3;
    this.tvCountFive = tv5;
    this.tvLabelFive = tv6;
    this.tvCountSix = tv7;
    this.tvLabelSix = tv71;
  }

  public abstract void setData(@Nullable RoomStatusViewModel data);

  @Nullable
  public RoomStatusViewModel getData() {
    // Null until setData supplies a view model.
    return data;
  }

  @NonNull
  public static IncludeHomeFragmentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeFragmentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_home_fragment_count, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomeFragmentCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeFragmentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the view and supply its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_home_fragment_count, null, false, component);
  }

  public static IncludeHomeFragmentCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeFragmentCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from include_home_fragment_count.
    return (IncludeHomeFragmentCountBinding)ViewDataBinding.bind(component, view, R.layout.include_home_fragment_count);
  }
}
