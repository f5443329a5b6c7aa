/*
 * Binds the geofence creation screen. A RelativeLayout root holds two fragment containers for the
 * map and its configuration, a card of input fields for name, address and radius, a radius seek
 * bar, a recenter button and a loading indicator. bind looks up the nine children one after
 * another in a fixed order. The first lookup that returns null leaves the labelled block and
 * becomes a NullPointerException naming that id, so only the first missing view is reported. Both
 * inflate overloads inflate without attaching and then call bind, and callers get every child as a
 * typed final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;
import com.ixlevio.common.widget.LocoSeekBar;
import com.ixlevio.common.widget.LocoTextInputEditText;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateGeofenceBinding {
  private final RelativeLayout rootView;

  public final LocoTextInputEditText addressEt;

  /** The same view under its id's name. */
  public final LocoTextInputEditText address;

  public final LoadingIndicatorView centerProgress;

  public final CardView inputDetail;

  public final LocoTextInputEditText geofenceNameEt;

  /**
   * Holds a FragmentContainerView, which hosts a fragment rather than content of its own, like
   * mapFragment below.
   */
  public final FragmentContainerView mapConfigContainer;

  public final FragmentContainerView mapFragment;

  public final LocoTextInputEditText radiusValueEt;

  public final LocoFloatingActionButtonMap recenterFab;

  public final LocoSeekBar radiusSeekBar;

  private FragmentCreateGeofenceBinding(RelativeLayout rootView,
      LocoTextInputEditText addressEt, LoadingIndicatorView centerProgress,
      CardView inputDetail, LocoTextInputEditText geofenceNameEt,
      FragmentContainerView mapConfigContainer,
      FragmentContainerView mapFragment,
      LocoTextInputEditText radiusValueEt,
      LocoFloatingActionButtonMap recenterFab, LocoSeekBar radiusSeekBar) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.address = addressEt;
    this.centerProgress = centerProgress;
    this.inputDetail = inputDetail;
    this.geofenceNameEt = geofenceNameEt;
    this.mapConfigContainer = mapConfigContainer;
    this.mapFragment = mapFragment;
    this.radiusValueEt = radiusValueEt;
    this.recenterFab = recenterFab;
    this.radiusSeekBar = radiusSeekBar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateGeofenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateGeofenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateGeofenceBinding bind(View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error
    int id;
    missingId: {
      // The address field's id is address while the field name is addressEt; both fields set from
      // it refer to this one view.
      id = R.id.address;
      LocoTextInputEditText addressEt = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.center_progress;
      LoadingIndicatorView centerProgress = (LoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (centerProgress == null) {
        break missingId;
      }

      id = R.id.input_detail;
      CardView inputDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (inputDetail == null) {
        break missingId;
      }

      id = R.id.input_Geofence_name;
      LocoTextInputEditText geofenceNameEt = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameEt == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FragmentContainerView mapConfigContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      // Field names differ from the ids they come from: radius_value gives radiusValueEt, recenter
      // gives recenterFab and sb_radius gives radiusSeekBar. Search the layout by the id, not the
      // field name.
      id = R.id.radius_value;
      LocoTextInputEditText radiusValueEt = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (radiusValueEt == null) {
        break missingId;
      }

      id = R.id.recenter;
      LocoFloatingActionButtonMap recenterFab = (LocoFloatingActionButtonMap) ViewBindings.findChildViewById(rootView, id);
      if (recenterFab == null) {
        break missingId;
      }

      id = R.id.sb_radius;
      LocoSeekBar radiusSeekBar = (LocoSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekBar == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the bound view is not a RelativeLayout, even
      // after every child was found.
      return new FragmentCreateGeofenceBinding((RelativeLayout) rootView, addressEt, centerProgress,
          inputDetail, geofenceNameEt, mapConfigContainer, mapFragment, radiusValueEt, recenterFab,
          radiusSeekBar);
    }
    // If, for example, center_progress and sb_radius are both missing, id still holds
    // center_progress here, because the block broke out before sb_radius was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
