/*
 * Holds typed references to the views of the fragment_eta layout, so callers read them as fields
 * instead of looking each one up. Callers either use inflate, which builds the layout and hands
 * its root to bind, or call bind on a root they already have. bind looks up each required child by
 * id and constructs the holder only when all of them are found. All fields are final, and getRoot
 * returns the same root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentEtaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocoBrandColorTextView changeLocation;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout editLocation;

  @NonNull
  public final FragmentContainerView etaMap;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final FragmentContainerView mapConfigContainer;

  /**
   * Same object as the root view, cast to RelativeLayout, so this field and getRoot return one
   * instance.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView time;

  private FragmentEtaBinding(@NonNull RelativeLayout rootView,
      @NonNull LocoBrandColorTextView changeLocation, @NonNull TextView destination,
      @NonNull TextView distance, @NonNull LinearLayout editLocation,
      @NonNull FragmentContainerView etaMap, @NonNull LinearLayout heading,
      @NonNull FragmentContainerView mapConfigContainer, @NonNull RelativeLayout rootLayout,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.changeLocation = changeLocation;
    this.destination = destination;
    this.distance = distance;
    this.editLocation = editLocation;
    this.etaMap = etaMap;
    this.heading = heading;
    this.mapConfigContainer = mapConfigContainer;
    this.rootLayout = rootLayout;
    this.time = time;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. Attaching happens below only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_eta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEtaBinding bind(@NonNull View rootView) {
    // After an early break, this holds the id of the first required view that was not found. The
    // checks run in a fixed order, so that first one is the id that gets reported.
    int id;
    missingId: {
      id = R.id.change_location;
      LocoBrandColorTextView changeLocation = ViewBindings.findChildViewById(rootView, id);
      if (changeLocation == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.edit_location;
      LinearLayout editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.eta_map;
      FragmentContainerView etaMap = ViewBindings.findChildViewById(rootView, id);
      if (etaMap == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FragmentContainerView mapConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      // The root itself is the RelativeLayout. A root of any other type fails here with a
      // ClassCastException, before the time view is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new FragmentEtaBinding((RelativeLayout) rootView, changeLocation, destination,
          distance, editLocation, etaMap, heading, mapConfigContainer, rootLayout, time);
    }
    // Reached only by a break. The missing id becomes its resource name, in the form
    // package:id/entry, and the method fails at once instead of returning a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
