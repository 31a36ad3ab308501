/*
 * Creates data-binding objects for two layouts, keyed by layout resource ID. layoutIds turns a
 * layout ID into case 1 or 2; an unknown ID gives 0 and the method returns null. For a known
 * layout it checks the root's tag string and collects the tagged views into an array with
 * mapBindings. It then builds the binding from array slots, stores it on the root under a tag key,
 * and requests a rebind. Included sub-layouts are checked child by child and fail with the missing
 * view's resource name.
 */
package com.jalnolin.docxviewer.documenteditor;

import bindings.ViewBindingHelper;

import databinding.ActivityMergeBinding;
import databinding.ActivityPdfPickerBinding;

import header.HeaderBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnolin.docxviewer.documenteditor.Utility.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key. That is why the checks below test for a value
   * greater than 0.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(2131558450, 1);
    layoutIds.put(2131558452, 2);
  }

  @Override
  public final List collectDependencies() {
    // Adds the base-adapters mapper from the data-binding library as a dependency of this one.
    ArrayList<DataBinderMapper> _result = new ArrayList<DataBinderMapper>(1);
    _result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return _result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag string on the root. Without it a RuntimeException is
      // thrown instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. Any other value throws IllegalArgumentException, and the
          // message includes the received tag.
          if ("layout/activity_merge_0".equals(tag)) {
            SparseIntArray viewsWithIds = ActivityMergeBinding.viewsWithIds;
            // Eight slots, filled by mapBindings from viewsWithIds and the views' tags. Indices 0
            // to 7 are read below by position, so slot meanings are fixed.
            Object[] bindings = new Object[8];
            ViewDataBinding.mapBindings(view, bindings, viewsWithIds, true);
            Object headerView = bindings[3];
            HeaderBinding header;
            // Binds the included header layout, failing if one of its required children is missing
            headerBlock: {
              if (headerView != null) {
                View headerRoot = (View) headerView;
                // Tracks the child being checked so the exception names the first missing one.
                int missingId = 2131361955;
                if ((LottieAnimationView) ViewBindingHelper.findChildViewById(headerRoot, 2131361955) != null) {
                  missingId = 2131362046;
                  if ((CardView) ViewBindingHelper.findChildViewById(headerRoot, 2131362046) != null) {
                    missingId = 2131362196;
                    if ((ImageView) ViewBindingHelper.findChildViewById(headerRoot, 2131362196) != null) {
                      missingId = 2131362202;
                      if ((ImageView) ViewBindingHelper.findChildViewById(headerRoot, 2131362202) != null) {
                        missingId = 2131362413;
                        TextView headerTitle = (TextView) ViewBindingHelper.findChildViewById(headerRoot, 2131362413);
                        if (headerTitle != null) {
                          missingId = 2131362552;
                          if ((RecyclerViewEmptySupport) ViewBindingHelper.findChildViewById(headerRoot, 2131362552) != null) {
                            missingId = 2131362720;
                            if ((LinearLayout) ViewBindingHelper.findChildViewById(headerRoot, 2131362720) != null) {
                              LinearLayout headerLayout = (LinearLayout) headerRoot;
                              // All seven children are checked, but only the title view and the
                              // value 3 are kept in the header binding.
                              header = new HeaderBinding(3, headerTitle);
                              break headerBlock;
                            }
                          }
                        }
                      }
                    }
                  }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(headerRoot.getResources().getResourceName(missingId)));
              }
              // A null header slot is allowed and leaves header null rather than failing.
              header = null;
            }
            ImageView image = (ImageView) bindings[5];
            ProgressBar progress = (ProgressBar) bindings[7];
            Toolbar toolbar = (Toolbar) bindings[4];
            TextView title = (TextView) bindings[6];
            ActivityMergeBinding binding = new ActivityMergeBinding(view, header, image, progress, title);
            // -1 sets every dirty bit while the binding is being put together.
            binding.dirtyFlags = -1L;
            Object ratingView = bindings[2];
            // Verifies the included rating layout has its required children
            ratingBlock: {
              if (ratingView != null) {
                View ratingRoot = (View) ratingView;
                // The rating children are checked for presence only; no object for them is kept in
                // the binding.
                FrameLayout ratingLayout = (FrameLayout) ratingRoot;
                int missingId = 2131362134;
                if ((LinearLayout) ViewBindingHelper.findChildViewById(ratingRoot, 2131362134) != null) {
                  missingId = 2131362449;
                  if ((RatingBar) ViewBindingHelper.findChildViewById(ratingRoot, 2131362449) != null) {
                    break ratingBlock;
                  }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(ratingRoot.getResources().getResourceName(missingId)));
              }
            }
            ((LinearLayout) bindings[0]).setTag(null);
            ((RelativeLayout) bindings[1]).setTag(null);
            // Storing the binding on the root under this key lets the binding be fetched again
            // from the view.
            view.setTag(2131362048, binding);
            synchronized (binding) {
              // Set under the binding's monitor, leaving one dirty bit before requestRebind
              // schedules the pending bindings.
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_merge is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_pdf_picker_0".equals(tag)) {
            SparseIntArray viewsWithIds = ActivityPdfPickerBinding.viewsWithIds;
            // Twelve slots, indices 0 to 11, each read once below by position.
            Object[] bindings = new Object[12];
            ViewDataBinding.mapBindings(view, bindings, viewsWithIds, true);
            ProgressBar progress = (ProgressBar) bindings[9];
            EditText searchText = (EditText) bindings[7];
            ImageView firstImage = (ImageView) bindings[1];
            ImageView secondImage = (ImageView) bindings[3];
            CheckBox checkBox = (CheckBox) bindings[6];
            LinearLayout firstLayout = (LinearLayout) bindings[2];
            LinearLayout secondLayout = (LinearLayout) bindings[10];
            LinearLayout thirdLayout = (LinearLayout) bindings[5];
            RecyclerView list = (RecyclerView) bindings[8];
            TextView firstText = (TextView) bindings[11];
            TextView secondText = (TextView) bindings[4];
            ActivityPdfPickerBinding binding = new ActivityPdfPickerBinding(view, progress, searchText, firstImage, secondImage, checkBox, firstLayout, secondLayout, thirdLayout, list, firstText, secondText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(2131362048, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_pdf_picker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
