/*
 * Binds the fragment_trip_report layout: a card, a collapsible constraint layout, three fragment
 * containers, two loading indicators, a map button and two nested bindings built from child views.
 * inflate creates the tree, and bind resolves every child by id in a fixed order. bind constructs
 * the holder only when all are present and otherwise throws with the first missing id. rootLayout
 * and the private rootView end up as the same ConstraintLayout root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class FragmentTripReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomSheetCardview;

  @NonNull
  public final ConstraintLayout collapsableRl;

  @NonNull
  public final FragmentContainerView dateTimePicker;

  /**
   * The same instance as rootView; bind assigns it from the root by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView mapConfigContainer;

  @NonNull
  public final FragmentContainerView mapFragment;

  /**
   * A nested binding built by MovementDetailsBinding.bind from the partial_trip_report child.
   */
  @NonNull
  public final MovementDetailsBinding partialTripReport;

  @NonNull
  public final PlaybackControlBinding playerCard;

  @NonNull
  public final LoadingIndicatorView progressBarContent;

  @NonNull
  public final LoadingIndicatorView progressBarMap;

  @NonNull
  public final LocoFloatingActionButtonMap recenter;

  private FragmentTripReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomSheetCardview, @NonNull ConstraintLayout collapsableRl,
      @NonNull FragmentContainerView dateTimePicker, @NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView mapConfigContainer,
      @NonNull FragmentContainerView mapFragment,
      @NonNull MovementDetailsBinding partialTripReport,
      @NonNull PlaybackControlBinding playerCard,
      @NonNull LoadingIndicatorView progressBarContent,
      @NonNull LoadingIndicatorView progressBarMap,
      @NonNull LocoFloatingActionButtonMap recenter) {
    this.rootView = rootView;
    this.bottomSheetCardview = bottomSheetCardview;
    this.collapsableRl = collapsableRl;
    this.dateTimePicker = dateTimePicker;
    this.rootLayout = rootLayout;
    this.mapConfigContainer = mapConfigContainer;
    this.mapFragment = mapFragment;
    this.partialTripReport = partialTripReport;
    this.playerCard = playerCard;
    this.progressBarContent = progressBarContent;
    this.progressBarMap = progressBarMap;
    this.recenter = recenter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, so bind searches the
    // right tree. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_trip_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, with map_fragment missing, the block has
    // already passed the card, collapsible layout, date-time picker and map config container
    // before breaking with id set to R.id.map_fragment.
    missingId: {
      id = R.id.bottom_sheet_cardview;
      CardView bottomSheetCardview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCardview == null) {
        break missingId;
      }

      id = R.id.collapsable_rl;
      ConstraintLayout collapsableRl = ViewBindings.findChildViewById(rootView, id);
      if (collapsableRl == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, since ViewBindings.findChildViewById
      // looks only among the root's children and would not return the root. This cast runs before
      // the later lookups, so a root of the wrong type throws ClassCastException even if a child
      // is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.partial_trip_report;
      View partialTripReport = ViewBindings.findChildViewById(rootView, id);
      if (partialTripReport == null) {
        break missingId;
      }
      // Only reached once the child is known to exist; exceptions from the nested bind are not
      // caught and end this call.
      MovementDetailsBinding binding_partialTripReport = MovementDetailsBinding.bind(partialTripReport);

      id = R.id.player_card;
      View playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }
      // The same as above for the player card: only the resulting binding is stored.
      PlaybackControlBinding binding_playerCard = PlaybackControlBinding.bind(playerCard);

      id = R.id.progress_bar_content;
      LoadingIndicatorView progressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContent == null) {
        break missingId;
      }

      id = R.id.progress_bar_map;
      LoadingIndicatorView progressBarMap = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMap == null) {
        break missingId;
      }

      id = R.id.recenter;
      LocoFloatingActionButtonMap recenter = ViewBindings.findChildViewById(rootView, id);
      if (recenter == null) {
        break missingId;
      }

      // All children were found. rootView is cast again here, which cannot fail once the earlier
      // cast succeeded.
      return new FragmentTripReportBinding((ConstraintLayout) rootView, bottomSheetCardview,
          collapsableRl, dateTimePicker, rootLayout, mapConfigContainer, mapFragment,
          binding_partialTripReport, binding_playerCard, progressBarContent, progressBarMap,
          recenter);
    }
    // Reached only via a break; id names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
