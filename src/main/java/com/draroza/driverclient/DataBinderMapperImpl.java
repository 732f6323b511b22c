/*
 * Maps Android layout resources to binding classes for the androidx data binding library. A static
 * table turns each layout resource id into a private index from 1 to 23. getDataBinder switches on
 * that index, checks the root view's tag and constructs the matching binding. getLayoutId runs the
 * other way, from a tag string to a resource id, and convertBrIdToString turns a numeric
 * binding-variable id into its name; the lookup tables are filled once in static initializers and
 * then only read. collectDependencies returns the mappers of four other modules, so layouts that
 * are not in this table can be resolved by those mappers.
 */
package com.draroza.driverclient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroza.driverclient.databinding.ActivityAssessmentStatisticsBindingImpl;
import com.draroza.driverclient.databinding.ActivityOrderDetailBindingImpl;
import com.draroza.driverclient.databinding.ActivityOrderFeeConfirmBindingImpl;
import com.draroza.driverclient.databinding.ActivityOrderOnGoingBindingImpl;
import com.draroza.driverclient.databinding.ActivityOrderWaitBeginBindingImpl;
import com.draroza.driverclient.databinding.ActivityVehicleInventoryDetailBindingImpl;
import com.draroza.driverclient.databinding.FragmentHomeBindingImpl;
import com.draroza.driverclient.databinding.FragmentHomeTopBindingImpl;
import com.draroza.driverclient.databinding.FragmentMineBindingImpl;
import com.draroza.driverclient.databinding.ItemCancleOrderBindingImpl;
import com.draroza.driverclient.databinding.ItemCarimgBindingImpl;
import com.draroza.driverclient.databinding.ItemComplaintOrderBindingImpl;
import com.draroza.driverclient.databinding.ItemFeeConfirmBindingImpl;
import com.draroza.driverclient.databinding.ItemFeeRuleBindingImpl;
import com.draroza.driverclient.databinding.ItemInventoryDetailBindingImpl;
import com.draroza.driverclient.databinding.ItemOrderCostBindingImpl;
import com.draroza.driverclient.databinding.ItemOrderDetailBindingImpl;
import com.draroza.driverclient.databinding.ItemOrderListBindingImpl;
import com.draroza.driverclient.databinding.ItemSystemMsgBindingImpl;
import com.draroza.driverclient.databinding.ItemVehicleInventoryBindingImpl;
import com.draroza.driverclient.databinding.LayoutOrderDetailHeaderBindingImpl;
import com.draroza.driverclient.databinding.LayoutOrderFeeConfirmHeaderBindingImpl;
import com.draroza.driverclient.databinding.LayoutOrderTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; all state lives in static tables, so every instance gives the same
 * answers and a new one can be created at any time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this table does not know. Each value must stay distinct and
   * must match exactly one case label in the switch below.
   */
  private static final int LAYOUT_ACTIVITYASSESSMENTSTATISTICS = 1;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYORDERFEECONFIRM = 3;

  private static final int LAYOUT_ACTIVITYORDERONGOING = 4;

  private static final int LAYOUT_ACTIVITYORDERWAITBEGIN = 5;

  private static final int LAYOUT_ACTIVITYVEHICLEINVENTORYDETAIL = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTHOMETOP = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_ITEMCANCLEORDER = 10;

  private static final int LAYOUT_ITEMCARIMG = 11;

  private static final int LAYOUT_ITEMCOMPLAINTORDER = 12;

  private static final int LAYOUT_ITEMFEECONFIRM = 13;

  private static final int LAYOUT_ITEMFEERULE = 14;

  private static final int LAYOUT_ITEMINVENTORYDETAIL = 15;

  private static final int LAYOUT_ITEMORDERCOST = 16;

  private static final int LAYOUT_ITEMORDERDETAIL = 17;

  private static final int LAYOUT_ITEMORDERLIST = 18;

  private static final int LAYOUT_ITEMSYSTEMMSG = 19;

  private static final int LAYOUT_ITEMVEHICLEINVENTORY = 20;

  private static final int LAYOUT_LAYOUTORDERDETAILHEADER = 21;

  private static final int LAYOUT_LAYOUTORDERFEECONFIRMHEADER = 22;

  /**
   * The highest index equals the entry count, 23, which is also the capacity given to the lookup
   * table and to the tag map. Adding a layout means adding a constant, a put, a case and a tag
   * entry together.
   */
  private static final int LAYOUT_LAYOUTORDERTOP = 23;

  /**
   * Keyed by R.layout resource id and valued by the private index above. The field is public and
   * mutable, so a put from outside this class changes what every later lookup sees.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs one layout resource with its index. A layout left out here gets 0 from get
    // and ends at return null in getDataBinder, even if a binding class exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment_statistics, LAYOUT_ACTIVITYASSESSMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_fee_confirm, LAYOUT_ACTIVITYORDERFEECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_on_going, LAYOUT_ACTIVITYORDERONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_wait_begin, LAYOUT_ACTIVITYORDERWAITBEGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_inventory_detail, LAYOUT_ACTIVITYVEHICLEINVENTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_top, LAYOUT_FRAGMENTHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancle_order, LAYOUT_ITEMCANCLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carimg, LAYOUT_ITEMCARIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_order, LAYOUT_ITEMCOMPLAINTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fee_confirm, LAYOUT_ITEMFEECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fee_rule, LAYOUT_ITEMFEERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_detail, LAYOUT_ITEMINVENTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_cost, LAYOUT_ITEMORDERCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_msg, LAYOUT_ITEMSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_inventory, LAYOUT_ITEMVEHICLEINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_header, LAYOUT_LAYOUTORDERDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_fee_confirm_header, LAYOUT_LAYOUTORDERFEECONFIRMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_top, LAYOUT_LAYOUTORDERTOP);
  }

  /**
   * Resolves the binding for a layout with a single root view. The layout id picks the case and
   * the view's tag confirms the variant before the binding is constructed over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home yields 7 (LAYOUT_FRAGMENTHOME). A resource id from another
    // module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to return null, so no exception
    // is raised for a layout this class does not own.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Its value selects which
      // binding may be built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag cannot be matched to any variant. This
        // case fails hard rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<name>_0", build the binding
      // on a match, and otherwise throw with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSESSMENTSTATISTICS: {
          // Trace: index 1 with tag "layout/activity_assessment_statistics_0" builds
          // ActivityAssessmentStatisticsBindingImpl. equals is called on the literal, so a tag
          // that is not a String, or a String with another suffix, fails the match and reaches the
          // throw.
          if ("layout/activity_assessment_statistics_0".equals(tag)) {
            return new ActivityAssessmentStatisticsBindingImpl(component, view);
          }
          // Thrown only for a known layout with a non-null but unexpected tag; the message carries
          // the tag that was found, to show which view was passed in.
          throw new IllegalArgumentException("The tag for activity_assessment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERFEECONFIRM: {
          if ("layout/activity_order_fee_confirm_0".equals(tag)) {
            return new ActivityOrderFeeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_fee_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERONGOING: {
          if ("layout/activity_order_on_going_0".equals(tag)) {
            return new ActivityOrderOnGoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_on_going is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERWAITBEGIN: {
          if ("layout/activity_order_wait_begin_0".equals(tag)) {
            return new ActivityOrderWaitBeginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_wait_begin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEINVENTORYDETAIL: {
          if ("layout/activity_vehicle_inventory_detail_0".equals(tag)) {
            return new ActivityVehicleInventoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_inventory_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOP: {
          if ("layout/fragment_home_top_0".equals(tag)) {
            return new FragmentHomeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCLEORDER: {
          if ("layout/item_cancle_order_0".equals(tag)) {
            return new ItemCancleOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancle_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARIMG: {
          if ("layout/item_carimg_0".equals(tag)) {
            return new ItemCarimgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carimg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLAINTORDER: {
          if ("layout/item_complaint_order_0".equals(tag)) {
            return new ItemComplaintOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complaint_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEECONFIRM: {
          if ("layout/item_fee_confirm_0".equals(tag)) {
            return new ItemFeeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fee_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEERULE: {
          if ("layout/item_fee_rule_0".equals(tag)) {
            return new ItemFeeRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fee_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVENTORYDETAIL: {
          if ("layout/item_inventory_detail_0".equals(tag)) {
            return new ItemInventoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inventory_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCOST: {
          if ("layout/item_order_cost_0".equals(tag)) {
            return new ItemOrderCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new ItemOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMSG: {
          if ("layout/item_system_msg_0".equals(tag)) {
            return new ItemSystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEINVENTORY: {
          if ("layout/item_vehicle_inventory_0".equals(tag)) {
            return new ItemVehicleInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERDETAILHEADER: {
          if ("layout/layout_order_detail_header_0".equals(tag)) {
            return new LayoutOrderDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERFEECONFIRMHEADER: {
          if ("layout/layout_order_fee_confirm_header_0".equals(tag)) {
            return new LayoutOrderFeeConfirmHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_fee_confirm_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERTOP: {
          if ("layout/layout_order_top_0".equals(tag)) {
            return new LayoutOrderTopBindingImpl(component, view);
          }
          // Last case. The switch has no default branch, so an index without a case would leave
          // the switch and reach return null.
          throw new IllegalArgumentException("The tag for layout_order_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids mapped to 0, meaning not in the table. Callers must handle a null
    // binding.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. Only the first view's tag is ever
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from going
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same 0-means-unknown rule applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views play no part in the result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for any known layout whose first view has a tag, control
      // leaves it and returns null. None of the 23 layouts is built through this overload.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layouts and, given the empty switch, for known ones as well.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a root-view tag string back into its R.layout
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value used for an unknown tag, so callers test one sentinel
    // for both cases.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_carimg_0" gives R.layout.item_carimg. A tag with another suffix, such
    // as "_1", is not a key, so get returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; without it an unknown tag would raise
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a numeric binding-variable id into its name through InnerBrLookup; the method does no
   * checking of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: id 7 gives "item". Ids outside 0..14 return null, because SparseArray.get yields
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules. A new list and new mapper instances are created on each
   * call, so callers may keep or change the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below; a fifth dependency would only grow the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper comes first, followed by three mappers from library
    // modules in other packages, in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draroza.library.DataBinderMapperImpl());
    result.add(new com.wang.adapters.DataBinderMapperImpl());
    result.add(new com.wang.container.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable id to variable name. It has 15 entries with consecutive ids from 0
   * to 14.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 15 equals the number of puts below. The field is public and mutable like the
     * other tables.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is "_all". The variable names from id 1 onward run in alphabetical order with
      // consecutive ids, so a new name shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "distance");
      sKeys.put(4, "driverInfo");
      sKeys.put(5, "entity");
      sKeys.put(6, "homeInfo");
      sKeys.put(7, "item");
      sKeys.put(8, "orderEntity");
      sKeys.put(9, "orderPrice");
      sKeys.put(10, "price");
      sKeys.put(11, "time");
      sKeys.put(12, "title");
      sKeys.put(13, "totalfee");
      sKeys.put(14, "traveledMiles");
    }
  }

  /**
   * Table from tag string to R.layout resource id, read only by getLayoutId. Each key equals the
   * literal checked in the matching case of getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP, 23 in all. Tags are unique, so no
     * put overwrites another.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys follow the form "layout/<resource name>_0". Changing a key without changing the
      // matching case literal makes getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_assessment_statistics_0", com.draroza.driverclient.R.layout.activity_assessment_statistics);
      sKeys.put("layout/activity_order_detail_0", com.draroza.driverclient.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_fee_confirm_0", com.draroza.driverclient.R.layout.activity_order_fee_confirm);
      sKeys.put("layout/activity_order_on_going_0", com.draroza.driverclient.R.layout.activity_order_on_going);
      sKeys.put("layout/activity_order_wait_begin_0", com.draroza.driverclient.R.layout.activity_order_wait_begin);
      sKeys.put("layout/activity_vehicle_inventory_detail_0", com.draroza.driverclient.R.layout.activity_vehicle_inventory_detail);
      sKeys.put("layout/fragment_home_0", com.draroza.driverclient.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_top_0", com.draroza.driverclient.R.layout.fragment_home_top);
      sKeys.put("layout/fragment_mine_0", com.draroza.driverclient.R.layout.fragment_mine);
      sKeys.put("layout/item_cancle_order_0", com.draroza.driverclient.R.layout.item_cancle_order);
      sKeys.put("layout/item_carimg_0", com.draroza.driverclient.R.layout.item_carimg);
      sKeys.put("layout/item_complaint_order_0", com.draroza.driverclient.R.layout.item_complaint_order);
      sKeys.put("layout/item_fee_confirm_0", com.draroza.driverclient.R.layout.item_fee_confirm);
      sKeys.put("layout/item_fee_rule_0", com.draroza.driverclient.R.layout.item_fee_rule);
      sKeys.put("layout/item_inventory_detail_0", com.draroza.driverclient.R.layout.item_inventory_detail);
      sKeys.put("layout/item_order_cost_0", com.draroza.driverclient.R.layout.item_order_cost);
      sKeys.put("layout/item_order_detail_0", com.draroza.driverclient.R.layout.item_order_detail);
      sKeys.put("layout/item_order_list_0", com.draroza.driverclient.R.layout.item_order_list);
      sKeys.put("layout/item_system_msg_0", com.draroza.driverclient.R.layout.item_system_msg);
      sKeys.put("layout/item_vehicle_inventory_0", com.draroza.driverclient.R.layout.item_vehicle_inventory);
      sKeys.put("layout/layout_order_detail_header_0", com.draroza.driverclient.R.layout.layout_order_detail_header);
      sKeys.put("layout/layout_order_fee_confirm_header_0", com.draroza.driverclient.R.layout.layout_order_fee_confirm_header);
      sKeys.put("layout/layout_order_top_0", com.draroza.driverclient.R.layout.layout_order_top);
    }
  }
}
