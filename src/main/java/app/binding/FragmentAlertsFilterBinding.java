/*
 * Gives typed access to the alerts filter fragment layout: a dual button bar, a fragment
 * container, a date range text view, a nested scroll view, two linear layouts, and an included
 * loader bound through ViewLoaderBinding. Callers either inflate the layout or bind an existing
 * tree, and both routes end in bind. bind checks the seven children in order and builds the
 * instance only when all of them are present. The first absent child stops bind with a
 * NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class FragmentAlertsFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoDualHorizontalButtons bottomButtonBar;

  /**
   * A FragmentContainerView; this holder only references the container, not any fragment placed in
   * it.
   */
  @NonNull
  public final FragmentContainerView datePickerLayout;

  @NonNull
  public final LocoTextView dateRangeTv;

  @NonNull
  public final NestedScrollView filterListNsv;

  @NonNull
  public final LinearLayout layoutOtherFiltersLl;

  @NonNull
  public final LinearLayout layoutVehicleSelectionLl;

  /**
   * Binding of the included progress layout. It is resolved last in bind, after the six plain
   * views.
   */
  @NonNull
  public final ViewLoaderBinding progressView;

  private FragmentAlertsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoDualHorizontalButtons bottomButtonBar,
      @NonNull FragmentContainerView datePickerLayout, @NonNull LocoTextView dateRangeTv,
      @NonNull NestedScrollView filterListNsv, @NonNull LinearLayout layoutOtherFiltersLl,
      @NonNull LinearLayout layoutVehicleSelectionLl, @NonNull ViewLoaderBinding progressView) {
    this.rootView = rootView;
    this.bottomButtonBar = bottomButtonBar;
    this.datePickerLayout = datePickerLayout;
    this.dateRangeTv = dateRangeTv;
    this.filterListNsv = filterListNsv;
    this.layoutOtherFiltersLl = layoutOtherFiltersLl;
    this.layoutVehicleSelectionLl = layoutVehicleSelectionLl;
    this.progressView = progressView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent.
    // The parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_alerts_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsFilterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // On a null lookup the break leaves id pointing at the missing view, which the code after the
    // block reports.
    missingId: {
      id = R.id.bottom_button_bar;
      LocoDualHorizontalButtons bottomButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBar == null) {
        break missingId;
      }

      id = R.id.date_picker_layout;
      FragmentContainerView datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.date_range_tv;
      LocoTextView dateRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTv == null) {
        break missingId;
      }

      id = R.id.filter_list_nsv;
      NestedScrollView filterListNsv = ViewBindings.findChildViewById(rootView, id);
      if (filterListNsv == null) {
        break missingId;
      }

      id = R.id.layout_other_filters_ll;
      LinearLayout layoutOtherFiltersLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherFiltersLl == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_selection_ll;
      LinearLayout layoutVehicleSelectionLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleSelectionLl == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The nested bind receives only a view that has already passed the null check above.
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      // The cast to ConstraintLayout happens only after every lookup has succeeded. A different
      // root type fails here with ClassCastException.
      return new FragmentAlertsFilterBinding((ConstraintLayout) rootView, bottomButtonBar,
          datePickerLayout, dateRangeTv, filterListNsv, layoutOtherFiltersLl,
          layoutVehicleSelectionLl, binding_progressView);
    }
    // getResourceName yields the full package:type/entry name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
