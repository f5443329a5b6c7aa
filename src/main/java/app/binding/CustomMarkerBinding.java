/*
 * Binds a marker layout whose ConstraintLayout root holds an included chip layout, a RichPathView
 * background and an ImageView. inflate hands the inflated root to bind. bind checks each child and
 * wraps the included chip in its own SingleTextViewBinding3. If a child is missing, bind throws
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.richpath.RichPathView;

public final class CustomMarkerBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, so customMarker and getRoot() return the identical
   * ConstraintLayout.
   */
  public final ConstraintLayout customMarker;

  /**
   * This is a nested binding rather than a view. The chip's root is passed through
   * SingleTextViewBinding3.bind, which checks the chip's own children.
   */
  public final SingleTextViewBinding3 layoutVehicleNumberChip;

  public final RichPathView markerBgRichPathView;

  public final ImageView markerImage;

  private CustomMarkerBinding(ConstraintLayout rootView, ConstraintLayout customMarker,
      SingleTextViewBinding3 layoutVehicleNumberChip, RichPathView markerBgRichPathView, ImageView markerImage) {
    this.rootView = rootView;
    this.customMarker = customMarker;
    this.layoutVehicleNumberChip = layoutVehicleNumberChip;
    this.markerBgRichPathView = markerBgRichPathView;
    this.markerImage = markerImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomMarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomMarkerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomMarkerBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout viewCustomMarker = (ConstraintLayout) rootView;

      id = R.id.layout_vehicle_number_chip;
      View layoutVehicleNumberChip = ViewBindings.findChildViewById(rootView, R.id.layout_vehicle_number_chip);
      if (layoutVehicleNumberChip == null) {
        break missingId;
      }
      // An exception thrown inside SingleTextViewBinding3.bind propagates directly from here; the
      // labeled block does not catch it.
      SingleTextViewBinding3 bindLayoutVehicleNumberChip = SingleTextViewBinding3.bind(layoutVehicleNumberChip);

      id = R.id.marker_bg_rich_path_view;
      RichPathView markerBgRichPathView = ViewBindings.findChildViewById(rootView, R.id.marker_bg_rich_path_view);
      if (markerBgRichPathView == null) {
        break missingId;
      }

      id = R.id.marker_image;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, R.id.marker_image);
      if (markerImage == null) {
        break missingId;
      }

      return new CustomMarkerBinding((ConstraintLayout) rootView, viewCustomMarker,
          bindLayoutVehicleNumberChip, markerBgRichPathView, markerImage);
    }
    // id holds the last ID assigned before the break. For example, if the chip is found but
    // marker_bg_rich_path_view is not, id is R.id.marker_bg_rich_path_view and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
