/*
 * Resolves binding classes for this module's single data-bound layout and lists the other binding
 * mappers it depends on. getDataBinder looks the layout id up in INTERNAL_LAYOUT_IDS, checks the
 * root view's tag against the expected layout tag and builds a DialogFeeInputBindingImpl. Unknown
 * layouts yield null, so the returned dependency mappers can be consulted instead. The two inner
 * tables translate tags to layout ids and binding variable ids to names.
 */
package com.draroza.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.databinding.DialogFeeInputBindingImpl;

import res.Layouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // layout id -> internal binding number
  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(1);

  static {
    // Layouts missing from this table read back as 0 from SparseIntArray.get, which getDataBinder
    // treats as not belonging to this module.
    INTERNAL_LAYOUT_IDS.put(Layouts.dialog_fee_input, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wang.adapters.DataBinderMapperImpl());
    result.add(new com.wang.container.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        // A view without a tag cannot be bound, because the tag identifies which layout variant
        // was inflated.
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // Only the tag for variant 0 is accepted; any other tag fails, and the message includes
        // the received value.
        if (!"layout/dialog_fee_input_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_fee_input is invalid. Received: " + tag);
        }
        return new DialogFeeInputBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the table gives 0, just as a null tag does.
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout in this module is built from several root views, so this overload only checks the
    // tag and then returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/dialog_fee_input_0", Layouts.dialog_fee_input);
    }
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is the "_all" entry; ids 1 to 4 name the bindable variables.
     */
    public static final SparseArray<String> sKeys = new SparseArray<>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "price");
      sKeys.put(4, "title");
    }
  }
}
