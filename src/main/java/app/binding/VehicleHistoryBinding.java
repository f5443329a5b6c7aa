/*
 * Binds the vehicle history screen to typed references. The screen holds a bottom sheet, a
 * collapsible section, a date-time picker container, a map container and map configuration
 * container, a progress bar, a recenter button and an error text. Two included layouts are wrapped
 * through their own bindings: the bottom bar through VehiclePassbookBinding2 and the player card
 * through PlaybackControlBinding. inflate builds the tree detached and passes it to bind, which
 * resolves the children in a fixed order. The first missing child ends the process with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class VehicleHistoryBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout bottomSheet;

  /** The same view under its id's name. */
  public final FrameLayout bottomSheetLl;

  @NonNull
  public final RelativeLayout collapsableLayout;

  @NonNull
  public final FragmentContainerView dateTimePicker;

  @NonNull
  public final VehiclePassbookBinding2 vehicleBottomBar;

  /** The same view under its id's name. */
  public final VehiclePassbookBinding2 fragmentVehicleBottomBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView mapConfigContainer;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final PlaybackControlBinding playerCard;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LocoFloatingActionButtonMap recenterButton;

  @NonNull
  public final TextView errorText;

  /**
   * The constructor assigns each alias from the same argument as its partner: bottomSheetLl shares
   * bottomSheet, and fragmentVehicleBottomBar shares vehicleBottomBar.
   */
  private VehicleHistoryBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout bottomSheet,
      @NonNull RelativeLayout collapsableLayout, @NonNull FragmentContainerView dateTimePicker,
      @NonNull VehiclePassbookBinding2 vehicleBottomBar, @NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView mapConfigContainer,
      @NonNull FragmentContainerView mapFragment, @NonNull PlaybackControlBinding playerCard,
      @NonNull LoadingIndicatorView progressBar,
      @NonNull LocoFloatingActionButtonMap recenterButton, @NonNull TextView errorText) {
    this.root = root;
    this.bottomSheet = bottomSheet;
    this.bottomSheetLl = bottomSheet;
    this.collapsableLayout = collapsableLayout;
    this.dateTimePicker = dateTimePicker;
    this.vehicleBottomBar = vehicleBottomBar;
    this.fragmentVehicleBottomBar = vehicleBottomBar;
    this.rootLayout = rootLayout;
    this.mapConfigContainer = mapConfigContainer;
    this.mapFragment = mapFragment;
    this.playerCard = playerCard;
    this.progressBar = progressBar;
    this.recenterButton = recenterButton;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout_ attributes are not turned into
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and any add to the parent happens after the inflate returns;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookup order fixes which id a failure reports; for example, if both collapsable_rl and
      // map_fragment are missing, the message names collapsable_rl.
      id = R.id.bottom_sheet_ll;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.collapsable_rl;
      RelativeLayout collapsableLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsableLayout == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.fragmentVehicleBottomBar;
      // Only the included layout's root is found here, typed as a plain View; its inner views are
      // resolved by VehiclePassbookBinding2.bind on the next line.
      View vehicleBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBottomBar == null) {
        break missingId;
      }
      // This nested bind runs before the map lookups, so a failure inside the bottom bar is raised
      // ahead of any later missing view in this layout.
      VehiclePassbookBinding2 binding_vehicleBottomBar = VehiclePassbookBinding2.bind(vehicleBottomBar);

      // rootLayout is the root itself and takes no lookup, so this step sets no id and cannot
      // break out; it can only fail the cast.
      ConstraintLayout constraint_rootLayout = (ConstraintLayout) rootView;

      id = R.id.map_config_container;
      FragmentContainerView mapConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.player_card;
      // The player card is another included layout: its root is found here, and
      // PlaybackControlBinding resolves its children below.
      View playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }
      PlaybackControlBinding binding_playerCard = PlaybackControlBinding.bind(playerCard);

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recenter_fab;
      // The result is cast to LocoFloatingActionButtonMap at this assignment, so a view of another
      // type with this id throws ClassCastException instead of breaking out.
      LocoFloatingActionButtonMap recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      // This is the last lookup; reaching the constructor means every required view and both
      // included layouts were bound.
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public rootLayout, so
      // both refer to the same ConstraintLayout.
      return new VehicleHistoryBinding((ConstraintLayout) rootView, bottomSheet, collapsableLayout,
          dateTimePicker, binding_vehicleBottomBar, constraint_rootLayout, mapConfigContainer,
          mapFragment, binding_playerCard, progressBar, recenterButton, errorText);
    }
    // id still holds the resource id of the failed lookup; a failure inside either nested bind
    // throws from that call and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
