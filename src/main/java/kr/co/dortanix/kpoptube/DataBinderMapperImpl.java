/*
 * Maps layout resource ids to the data binding classes of three list-item layouts, and maps layout
 * tags and property ids back to their names. A lookup first turns the resource id into a small
 * local constant, then the view's tag is checked against the expected string before the binding
 * class is built. getLayoutId and convertBrIdToString read two nested holder classes whose tables
 * are filled when each is first used, and collectDependencies adds the library's base adapters
 * mapper to the chain.
 */
package kr.co.dortanix.kpoptube;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.dortanix.kpoptube.databinding.ActMainKpopContRvItemBindingImpl;
import kr.co.dortanix.kpoptube.databinding.ActPlayListYouTubeItemBindingImpl;
import kr.co.dortanix.kpoptube.databinding.ActSearchListYouTubeItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, which is
   * how unknown layouts are told apart.
   */
  private static final int LAYOUT_ACTMAINKPOPCONTRVITEM = 1;

  private static final int LAYOUT_ACTPLAYLISTYOUTUBEITEM = 2;

  private static final int LAYOUT_ACTSEARCHLISTYOUTUBEITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dortanix.kpoptube.R.layout.act_main_kpop_cont_rv_item, LAYOUT_ACTMAINKPOPCONTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dortanix.kpoptube.R.layout.act_play_list_you_tube_item, LAYOUT_ACTPLAYLISTYOUTUBEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dortanix.kpoptube.R.layout.act_search_list_you_tube_item, LAYOUT_ACTSEARCHLISTYOUTUBEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout not in the table this yields 0, so the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so it fails
      // loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTMAINKPOPCONTRVITEM: {
          // The tag must name this layout's variant exactly; a tag from another layout or variant
          // raises IllegalArgumentException.
          if ("layout/act_main_kpop_cont_rv_item_0".equals(tag)) {
            return new ActMainKpopContRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_main_kpop_cont_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPLAYLISTYOUTUBEITEM: {
          if ("layout/act_play_list_you_tube_item_0".equals(tag)) {
            return new ActPlayListYouTubeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_play_list_you_tube_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSEARCHLISTYOUTUBEITEM: {
          if ("layout/act_search_list_you_tube_item_0".equals(tag)) {
            return new ActSearchListYouTubeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_search_list_you_tube_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts has a case here, so even a known layout with a tagged first view
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys mirror the constants in BR, so the two must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "duration");
      sKeys.put(3, "imageUrl");
      sKeys.put(4, "items");
      sKeys.put(5, "viewCount");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each expected tag string maps to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/act_main_kpop_cont_rv_item_0", kr.co.dortanix.kpoptube.R.layout.act_main_kpop_cont_rv_item);
      sKeys.put("layout/act_play_list_you_tube_item_0", kr.co.dortanix.kpoptube.R.layout.act_play_list_you_tube_item);
      sKeys.put("layout/act_search_list_you_tube_item_0", kr.co.dortanix.kpoptube.R.layout.act_search_list_you_tube_item);
    }
  }
}
