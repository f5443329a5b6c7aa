/*
 * Inflates fragment_vehicle_list under a FrameLayout root. It collects a loader, a no-data text, a
 * placeholder image, a recycler and two included layouts that are bound through their own binding
 * classes. inflate attaches the view when asked and then calls bind, which resolves six ids in
 * order and throws, naming the first missing one. An included layout that lacks its own children
 * fails inside its nested bind. loaderLayout and llLoader are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class VehicleListBinding {
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the action_widget view, not the view itself.
   */
  public final NoVehicleLayoutBinding actionWidget;

  public final LinearLayout loaderLayout;

  /** The same view under its id's name. */
  public final LinearLayout llLoader;

  public final LocoTextView noDataView;

  public final LocoImageView placeholder;

  /**
   * This is also a binding rather than a view: the tv_disclaimer_message child is passed through
   * SingleTextViewBinding2.bind.
   */
  public final SingleTextViewBinding2 disclaimerView;

  public final RecyclerView vehicleRecycler;

  private VehicleListBinding(FrameLayout rootView, NoVehicleLayoutBinding actionWidget,
      LinearLayout loaderLayout, LocoTextView noDataView, LocoImageView placeholder,
      SingleTextViewBinding2 disclaimerView, RecyclerView vehicleRecycler) {
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.loaderLayout = loaderLayout;
    this.llLoader = loaderLayout;
    this.noDataView = noDataView;
    this.placeholder = placeholder;
    this.disclaimerView = disclaimerView;
    this.vehicleRecycler = vehicleRecycler;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static VehicleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_widget;
      View actionWidget = ViewBindings.findChildViewById(rootView, id);
      if (actionWidget == null) {
        break missingId;
      }
      // The nested bind runs right away, so a missing child inside action_widget throws before
      // ll_loader is checked.
      NoVehicleLayoutBinding binding_actionWidget = NoVehicleLayoutBinding.bind(actionWidget);

      id = R.id.ll_loader;
      // Fetched as a LinearLayout and stored in both loaderLayout and llLoader.
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      LocoTextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LocoImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_message;
      // Fetched as a plain View because it is handed to a nested bind that takes a View.
      View disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }
      SingleTextViewBinding2 binding_disclaimerView = SingleTextViewBinding2.bind(disclaimerView);

      id = R.id.vehicle_recycler;
      RecyclerView vehicleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all six lookups, so a wrong root type throws
      // ClassCastException, not the missing-view message.
      return new VehicleListBinding((FrameLayout) rootView, binding_actionWidget, loaderLayout,
          noDataView, placeholder, binding_disclaimerView, vehicleRecycler);
    }
    // For example, if placeholder is missing, the three lookups before it succeeded and id holds
    // R.id.placeholder, so the message names placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
