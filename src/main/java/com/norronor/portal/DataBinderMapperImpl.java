/*
 * Maps layout resource ids and root view tags to the binding classes for this module's
 * data-binding layouts. getDataBinder turns an R.layout id into a local id from 1 to 11 through
 * LAYOUT_ID_MAP, checks that the root view's tag names the same layout, and builds the matching
 * binding. getLayoutId works the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names BR ids. Layouts and ids not listed here give
 * null, 0 or a null name; collectDependencies supplies the library mappers that cover those.
 */
package com.norronor.portal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norronor.portal.binding.ActivityTestBindingImpl;
import com.norronor.portal.binding.CoffeeVerifyBindingImpl;
import com.norronor.portal.binding.BreakfastCouponBindingImpl;
import com.norronor.portal.binding.HonourItemBindingImpl;
import com.norronor.portal.binding.HotelScoreBinding;
import com.norronor.portal.binding.ItemHomeShopZoologyBindingImpl;
import com.norronor.portal.binding.ItemTestBindingImpl;
import com.norronor.portal.binding.MyStoreMemberBindingImpl;
import com.norronor.portal.binding.IncludeHomeFragmentCountBindingImpl;
import com.norronor.portal.binding.SaleCardBinding;
import com.norronor.portal.binding.StatsCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder() treats
   * 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITY_BREAKFAST_COUPON = 1;
  private static final int LAYOUT_ACTIVITY_COFFEE_VERIFY = 2;
  private static final int LAYOUT_ACTIVITY_TEST = 3;
  private static final int LAYOUT_INCLUDE_HOME_FRAGMENT_COUNT = 4;
  /**
   * Constant names need not match layout file names: LAYOUT_ITEMDOSSENHONOUR is registered for
   * item_norronor_honour, and LAYOUT_ITEMHOMEDOSSENINDEX for item_home_norronor_index.
   */
  private static final int LAYOUT_ITEMDOSSENHONOUR = 5;
  private static final int LAYOUT_ITEMHOMEDOSSENINDEX = 6;
  private static final int LAYOUT_ITEMHOMEMYSTOREMEMBER = 7;
  private static final int LAYOUT_ITEMHOMESELLCARD = 8;
  private static final int LAYOUT_ITEMHOMESHOPZOOLOGY = 9;
  private static final int LAYOUT_ITEMTEST = 10;
  private static final int LAYOUT_ITEMYEILDMANAGEMENT = 11;
  /**
   * The capacity of 11 matches the eleven entries below. A new layout needs a constant, an entry
   * here, a case in getDataBinder() and a tag in LAYOUT_TAGS.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(11);
  static {
    // SparseIntArray keeps one value per key, so registering the same R.layout id twice would keep
    // only the later local id.
    LAYOUT_ID_MAP.put(R.layout.activity_breakfast_coupon, LAYOUT_ACTIVITY_BREAKFAST_COUPON);
    LAYOUT_ID_MAP.put(R.layout.activity_coffee_verify, LAYOUT_ACTIVITY_COFFEE_VERIFY);
    LAYOUT_ID_MAP.put(R.layout.activity_test, LAYOUT_ACTIVITY_TEST);
    LAYOUT_ID_MAP.put(R.layout.include_home_fragment_count, LAYOUT_INCLUDE_HOME_FRAGMENT_COUNT);
    LAYOUT_ID_MAP.put(R.layout.item_norronor_honour, LAYOUT_ITEMDOSSENHONOUR);
    LAYOUT_ID_MAP.put(R.layout.item_home_norronor_index, LAYOUT_ITEMHOMEDOSSENINDEX);
    LAYOUT_ID_MAP.put(R.layout.item_home_my_store_member, LAYOUT_ITEMHOMEMYSTOREMEMBER);
    LAYOUT_ID_MAP.put(R.layout.item_home_sell_card, LAYOUT_ITEMHOMESELLCARD);
    LAYOUT_ID_MAP.put(R.layout.item_home_shop_zoology, LAYOUT_ITEMHOMESHOPZOOLOGY);
    LAYOUT_ID_MAP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    LAYOUT_ID_MAP.put(R.layout.item_yeild_management, LAYOUT_ITEMYEILDMANAGEMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId maps to 0, and getDataBinder() returns null without looking at the tag.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // The tag check runs only for listed layouts: a null tag throws RuntimeException, and a tag
    // naming another layout reaches the IllegalArgumentException in its case.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names; for example, item_home_sell_card
        // builds SaleCardBinding. Keep each case paired with its own tag and class.
        case  LAYOUT_ACTIVITY_BREAKFAST_COUPON: {
          // For example, a view tagged "layout/item_test_0" passed with
          // R.layout.activity_breakfast_coupon maps to local id 1 and throws here, because the tag
          // and the layout disagree.
          if("layout/activity_breakfast_coupon_0".equals(tag)) {
            return new BreakfastCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breakfast_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COFFEE_VERIFY: {
          if("layout/activity_coffee_verify_0".equals(tag)) {
            return new CoffeeVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coffee_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_HOME_FRAGMENT_COUNT: {
          if("layout/include_home_fragment_count_0".equals(tag)) {
            return new IncludeHomeFragmentCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_fragment_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOSSENHONOUR: {
          if("layout/item_norronor_honour_0".equals(tag)) {
            return new HonourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_norronor_honour is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEDOSSENINDEX: {
          if("layout/item_home_norronor_index_0".equals(tag)) {
            // HotelScoreBinding, SaleCardBinding and StatsCardBinding are built directly, with no
            // Impl suffix, unlike the other cases.
            return new HotelScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_norronor_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMYSTOREMEMBER: {
          if("layout/item_home_my_store_member_0".equals(tag)) {
            return new MyStoreMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_my_store_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESELLCARD: {
          if("layout/item_home_sell_card_0".equals(tag)) {
            return new SaleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_sell_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESHOPZOOLOGY: {
          if("layout/item_home_shop_zoology_0".equals(tag)) {
            return new ItemHomeShopZoologyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_shop_zoology is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYEILDMANAGEMENT: {
          if("layout/item_yeild_management_0".equals(tag)) {
            return new StatsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yeild_management is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unmapped layoutId, because every mapped case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // The tag of views[0] is still checked, but no case builds a binding from several views, so
    // the View[] getDataBinder() always returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both give 0, the value for no layout; matching is exact, so
    // "layout/item_test" without "_0" also gives 0.
    Integer tmpVal = InnerLayoutIdLookup.LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only BR._all and BR.data get names.
    return InnerBrLookup.ID_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base adapters library and of xdroidmvp, which handle the layouts
    // and BR ids for which this mapper returns null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.droidlover.xdroidmvp.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> ID_NAMES = new SparseArray<String>(2);

    static {
      ID_NAMES.put(BR._all, "_all");
      ID_NAMES.put(BR.data, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings compared in getDataBinder() exactly, "_0" suffix included.
     */
    static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(11);

    static {
      // Round trip: "layout/item_home_sell_card_0" gives R.layout.item_home_sell_card, which
      // LAYOUT_ID_MAP turns into local id 8, whose case builds SaleCardBinding.
      LAYOUT_TAGS.put("layout/activity_breakfast_coupon_0", R.layout.activity_breakfast_coupon);
      LAYOUT_TAGS.put("layout/activity_coffee_verify_0", R.layout.activity_coffee_verify);
      LAYOUT_TAGS.put("layout/activity_test_0", R.layout.activity_test);
      LAYOUT_TAGS.put("layout/include_home_fragment_count_0", R.layout.include_home_fragment_count);
      LAYOUT_TAGS.put("layout/item_norronor_honour_0", R.layout.item_norronor_honour);
      LAYOUT_TAGS.put("layout/item_home_norronor_index_0", R.layout.item_home_norronor_index);
      LAYOUT_TAGS.put("layout/item_home_my_store_member_0", R.layout.item_home_my_store_member);
      LAYOUT_TAGS.put("layout/item_home_sell_card_0", R.layout.item_home_sell_card);
      LAYOUT_TAGS.put("layout/item_home_shop_zoology_0", R.layout.item_home_shop_zoology);
      LAYOUT_TAGS.put("layout/item_test_0", R.layout.item_test);
      LAYOUT_TAGS.put("layout/item_yeild_management_0", R.layout.item_yeild_management);
    }
  }
}
