package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSwitchCompat;

/**
 * Holds the views of the map type card; unlike the other bindings here its root is a CardView.
 */
public final class MapTypeBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView satelliteIcon;

  @NonNull
  public final LinearLayout satelliteLayout;

  @NonNull
  public final TextView satelliteText;

  @NonNull
  public final ImageView terrainIcon;

  @NonNull
  public final LinearLayout terrainLayout;

  @NonNull
  public final TextView terrainText;

  @NonNull
  public final TextView headerLabelOne;

  @NonNull
  public final TextView headerLabelTwo;

  @NonNull
  public final ImageView trafficIcon;

  @NonNull
  public final LinearLayout trafficLayout;

  @NonNull
  public final TextView trafficText;

  @NonNull
  public final LocoSwitchCompat vehicleNumberSwitch;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  private MapTypeBinding(@NonNull CardView rootView, @NonNull ImageView satelliteIcon,
      @NonNull LinearLayout satelliteLayout, @NonNull TextView satelliteText,
      @NonNull ImageView terrainIcon, @NonNull LinearLayout terrainLayout,
      @NonNull TextView terrainText, @NonNull TextView headerLabelOne,
      @NonNull TextView headerLabelTwo, @NonNull ImageView trafficIcon,
      @NonNull LinearLayout trafficLayout, @NonNull TextView trafficText,
      @NonNull LocoSwitchCompat vehicleNumberSwitch, @NonNull AppCompatTextView vehicleNumberText) {
    this.rootView = rootView;
    this.satelliteIcon = satelliteIcon;
    this.satelliteLayout = satelliteLayout;
    this.satelliteText = satelliteText;
    this.terrainIcon = terrainIcon;
    this.terrainLayout = terrainLayout;
    this.terrainText = terrainText;
    this.headerLabelOne = headerLabelOne;
    this.headerLabelTwo = headerLabelTwo;
    this.trafficIcon = trafficIcon;
    this.trafficLayout = trafficLayout;
    this.trafficText = trafficText;
    this.vehicleNumberSwitch = vehicleNumberSwitch;
    this.vehicleNumberText = vehicleNumberText;
  }

  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On break, id names the first missing view in lookup order.
    missingId: {
      id = R.id.sattelite;
      // Every lookup is cast to a fixed type, so a view with the right id but another type fails
      // with a class cast rather than the missing-view message.
      ImageView satelliteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (satelliteIcon == null) {
        break missingId;
      }

      id = R.id.sattelite_ll;
      LinearLayout satelliteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (satelliteLayout == null) {
        break missingId;
      }

      id = R.id.sattelite_text;
      TextView satelliteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (satelliteText == null) {
        break missingId;
      }

      id = R.id.terrain;
      ImageView terrainIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (terrainIcon == null) {
        break missingId;
      }

      id = R.id.terrain_ll;
      LinearLayout terrainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (terrainLayout == null) {
        break missingId;
      }

      id = R.id.terrain_text;
      TextView terrainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (terrainText == null) {
        break missingId;
      }

      // The id names are kept as they stand; the fields give them readable names, and renaming the
      // id in the layout needs the same change here.
      id = R.id.textView17;
      TextView headerLabelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabelOne == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView headerLabelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabelTwo == null) {
        break missingId;
      }

      id = R.id.traffic;
      ImageView trafficIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trafficIcon == null) {
        break missingId;
      }

      id = R.id.traffic_ll;
      LinearLayout trafficLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trafficLayout == null) {
        break missingId;
      }

      id = R.id.traffic_text;
      TextView trafficText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_switch;
      LocoSwitchCompat vehicleNumberSwitch = (LocoSwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberSwitch == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      AppCompatTextView vehicleNumberText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // Reached only with all thirteen views present; a root that is not a CardView fails this
      // cast.
      return new MapTypeBinding((CardView) rootView, satelliteIcon, satelliteLayout, satelliteText,
          terrainIcon, terrainLayout, terrainText, headerLabelOne, headerLabelTwo, trafficIcon,
          trafficLayout, trafficText, vehicleNumberSwitch, vehicleNumberText);
    }
    // Turns the id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
