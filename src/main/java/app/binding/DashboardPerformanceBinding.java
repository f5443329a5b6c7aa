/*
 * Inflates the dashboard performance layout and binds its ten views into final typed fields, so a
 * fragment can reach the date picker, sort card, list, progress bar, refresh container and error
 * text without its own lookups. inflate calls bind once the view exists, and bind can also be used
 * on a view inflated elsewhere. bind checks every required child in a fixed order and stops at the
 * first one missing, so a returned binding has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCardView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class DashboardPerformanceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView dateTimePicker;

  @NonNull
  public final LinearLayout dateTimePickerLayout;

  /**
   * Refers to the same view as getRoot(), because bind sets it from a cast of the root rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final LocoProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LocoCardView spinnerSort;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView errorText;

  private DashboardPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView dateTimePicker,
      @NonNull LinearLayout dateTimePickerLayout, @NonNull ConstraintLayout container,
      @NonNull LinearLayout heading, @NonNull LocoProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LocoCardView spinnerSort,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.dateTimePickerLayout = dateTimePickerLayout;
    this.container = container;
    this.heading = heading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerSort = spinnerSort;
    this.swipeContainer = swipeContainer;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view; with no parent, the layout's root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only supplies
    // layout params, and attaching is done below so bind sees the layout root rather than the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_dashboard_performance, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.date_time_picker_layout;
      LinearLayout dateTimePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the root is the container. A root that is
      // not a ConstraintLayout throws ClassCastException here, but only after the two date picker
      // lookups pass.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.heading;
      LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LocoProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      LocoCardView spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new DashboardPerformanceBinding((ConstraintLayout) rootView, dateTimePicker,
          dateTimePickerLayout, container, heading, progressBar, recyclerView, spinnerSort,
          swipeContainer, errorText);
    }
    // Reached only through break. It turns the recorded id into its resource name in
    // package:type/entry form, for example ending in id/heading when the heading lookup failed, so
    // the crash names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
