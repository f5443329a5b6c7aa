/*
 * Binds a map screen layout. bind resolves, by id, a heading layout, a fragment container, a
 * nested error-heading subtree, the radius controls, a recenter button and a list. It returns the
 * holder once all seven are found, or throws a NullPointerException that names the first missing
 * id. No inflate is offered, so the tree must already exist.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class VehicleMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headingLayout;

  @NonNull
  public final FragmentContainerView mapFragment;

  /**
   * Built by ErrorHeadingBinding.bind from the view under no_data_layout, rather than kept as a
   * raw view.
   */
  @NonNull
  public final ErrorHeadingBinding noDataBinding;

  @NonNull
  public final CardView radiusFab;

  @NonNull
  public final LocoBrandColorTextView radiusText;

  @NonNull
  public final LocoFloatingActionButtonMap recenterButton;

  @NonNull
  public final RecyclerView vehicleList;

  private VehicleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headingLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull ErrorHeadingBinding noDataBinding, @NonNull CardView radiusFab,
      @NonNull LocoBrandColorTextView radiusText,
      @NonNull LocoFloatingActionButtonMap recenterButton,
      @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.headingLayout = headingLayout;
    this.mapFragment = mapFragment;
    this.noDataBinding = noDataBinding;
    this.radiusFab = radiusFab;
    this.radiusText = radiusText;
    this.recenterButton = recenterButton;
    this.vehicleList = vehicleList;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.heading_layout;
      LinearLayout headingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      // mapFragment is the container view only; the fragment inside it is not touched here.
      FragmentContainerView mapFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // Found as a plain View and then wrapped; presence is all this method checks.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // This runs before the radius, recenter and list lookups, so an exception from
      // ErrorHeadingBinding.bind leaves this method before those ids are checked.
      ErrorHeadingBinding noDataBinding = ErrorHeadingBinding.bind(noDataLayout);

      id = R.id.radius_fab;
      CardView radiusFab = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (radiusFab == null) {
        break missingId;
      }

      id = R.id.radius_tv;
      LocoBrandColorTextView radiusText = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      id = R.id.recenter;
      // Split over two lines but behaves like the other lookups: a wrong type throws
      // ClassCastException, and absence breaks out.
      LocoFloatingActionButtonMap recenterButton =
          (LocoFloatingActionButtonMap) ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.rv_vehicles;
      RecyclerView vehicleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is not checked and throws ClassCastException if
      // the root is anything else.
      return new VehicleMapBinding((ConstraintLayout) rootView, headingLayout, mapFragment,
          noDataBinding, radiusFab, radiusText, recenterButton, vehicleList);
    }
    // id still holds the value set just before the failed lookup, which becomes the resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
