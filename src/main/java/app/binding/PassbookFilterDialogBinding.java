/*
 * Holds typed references to the views of the passbook_filter_dialog layout, either by inflating it
 * or by binding an existing tree. bind looks up seven child views and one included layout by id,
 * in order. The included layout_bottom_bar is wrapped in its own ProceedLoaderBinding as soon as
 * it is found. Any missing id stops binding with a NullPointerException that names the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class PassbookFilterDialogBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilterClose;

  /**
   * A nested binding rather than a view, built by ProceedLoaderBinding.bind from the child found
   * under layout_bottom_bar.
   */
  @NonNull
  public final ProceedLoaderBinding layoutBottomBar;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final RecyclerView recyclerSubfilter;

  @NonNull
  public final TextView tvFiltersText;

  @NonNull
  public final CardView vehicleSelectionFilter;

  @NonNull
  public final TextView vehicleSelectionFilterTv;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View view5;

  private PassbookFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilterClose, @NonNull ProceedLoaderBinding layoutBottomBar,
      @NonNull RecyclerView recyclerFilter, @NonNull RecyclerView recyclerSubfilter,
      @NonNull TextView tvFiltersText, @NonNull CardView vehicleSelectionFilter,
      @NonNull TextView vehicleSelectionFilterTv, @NonNull View view5) {
    this.rootView = rootView;
    this.ivFilterClose = ivFilterClose;
    this.layoutBottomBar = layoutBottomBar;
    this.recyclerFilter = recyclerFilter;
    this.recyclerSubfilter = recyclerSubfilter;
    this.tvFiltersText = tvFiltersText;
    this.vehicleSelectionFilter = vehicleSelectionFilter;
    this.vehicleSelectionFilterTv = vehicleSelectionFilterTv;
    this.view5 = view5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassbookFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassbookFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, and when attachToParent is true the view is added afterwards.
    // That case needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.passbook_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassbookFilterDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_filter_close;
      ImageView ivFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      // Fetched as a plain View because it only feeds ProceedLoaderBinding.bind.
      View layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the nested bind throws, that exception leaves from
      // here, even when later ids such as recycler_filter are also missing.
      ProceedLoaderBinding binding_layoutBottomBar = ProceedLoaderBinding.bind(layoutBottomBar);

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.recycler_subfilter;
      RecyclerView recyclerSubfilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubfilter == null) {
        break missingId;
      }

      id = R.id.tv_filters_text;
      TextView tvFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersText == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_filter;
      CardView vehicleSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionFilter == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_filter_tv;
      TextView vehicleSelectionFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionFilterTv == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to ConstraintLayout here,
      // so a root of another type throws ClassCastException at the very end.
      return new PassbookFilterDialogBinding((ConstraintLayout) rootView, ivFilterClose,
          binding_layoutBottomBar, recyclerFilter, recyclerSubfilter, tvFiltersText,
          vehicleSelectionFilter, vehicleSelectionFilterTv, view5);
    }
    // id still holds the failing lookup, for example R.id.tv_filters_text when the first four
    // lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
