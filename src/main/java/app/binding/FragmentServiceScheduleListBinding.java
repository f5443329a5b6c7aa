/*
 * Wraps the fragment_service_schedule_list layout. inflate builds it and passes its root to bind,
 * which checks seven child ids in order and throws on the first one that is absent. The
 * no_service_schedule_layout include becomes a nested LayoutNoDataBinding rather than a view. Four
 * members are also exposed under a second field that points at the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class FragmentServiceScheduleListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final ImageView filterButtonIcon;

  @NonNull
  public final TextView filtersCountText;

  /** The same view under its id's name. */
  public final TextView filtersCountTv;

  @NonNull
  public final LinearLayout loaderLayout;

  /** The same view under its id's name. */
  public final LinearLayout llLoader;

  @NonNull
  public final LayoutNoDataBinding noServiceSchedule;

  /** The empty state under its id's name (no_service_schedule_layout). */
  public final LayoutNoDataBinding noServiceScheduleLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView serviceScheduleList;

  /** The same view under its id's name. */
  public final RecyclerView serviceScheduleRv;

  private FragmentServiceScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton continueButton, @NonNull ImageView filterButtonIcon,
      @NonNull TextView filtersCountText, @NonNull LinearLayout loaderLayout,
      @NonNull LayoutNoDataBinding noServiceSchedule, @NonNull SearchView searchView,
      @NonNull RecyclerView serviceScheduleList) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.filterButtonIcon = filterButtonIcon;
    this.filtersCountText = filtersCountText;
    this.filtersCountTv = filtersCountText;
    this.loaderLayout = loaderLayout;
    this.llLoader = loaderLayout;
    this.noServiceSchedule = noServiceSchedule;
    // Like the other alias fields, this one lacks @NonNull but always receives the same non-null
    // argument as its partner, so both names share one LayoutNoDataBinding instance.
    this.noServiceScheduleLayout = noServiceSchedule;
    this.searchView = searchView;
    this.serviceScheduleList = serviceScheduleList;
    this.serviceScheduleRv = serviceScheduleList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the layout root rather than the parent; the
    // root is added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_service_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceScheduleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that could not be
      // found.
      id = R.id.continue_button;
      LocoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.filter_button_iv;
      ImageView filterButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonIcon == null) {
        break missingId;
      }

      id = R.id.filters_count_tv;
      TextView filtersCountText = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountText == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_service_schedule_layout;
      View noServiceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (noServiceSchedule == null) {
        break missingId;
      }
      // The include is wrapped as soon as its root is found, so whatever LayoutNoDataBinding.bind
      // does with that view happens before search_view and service_schedule_rv are checked.
      LayoutNoDataBinding binding_noServiceSchedule = LayoutNoDataBinding.bind(noServiceSchedule);

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.service_schedule_rv;
      // Looked up last; the result is stored in serviceScheduleList and mirrored by
      // serviceScheduleRv.
      RecyclerView serviceScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (serviceScheduleList == null) {
        break missingId;
      }

      // Cast only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentServiceScheduleListBinding((ConstraintLayout) rootView, continueButton,
          filterButtonIcon, filtersCountText, loaderLayout, binding_noServiceSchedule, searchView,
          serviceScheduleList);
    }
    // With search_view absent, id is R.id.search_view at the break, and the message reads Missing
    // required view with ID: followed by package:id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
