/*
 * Binds the landing screen's view tree, rooted at a CoordinatorLayout, into one object. The object
 * holds the screen's containers, action buttons, alert and service cards, progress indicator and
 * error text, plus three nested bindings for the pager, the bottom bar and the toolbar. bind walks
 * the children in a fixed order and records each id before its lookup, so the first absent view is
 * reported by resource name in a NullPointerException. A nested layout is handed to its own
 * binding's bind as soon as its root is found. The inflate overloads only produce the root view
 * and then defer to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoFloatingActionButton;

public final class LandingBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView addDocumentContainer;

  @NonNull
  public final LocoFloatingActionButton createSubscriptionFab;

  @NonNull
  public final CardView cvNewAlerts;

  /**
   * Built by PagerBinding.bind from the view under landing_view_pager rather than looked up as a
   * widget.
   */
  @NonNull
  public final PagerBinding landingViewPager;

  @NonNull
  public final ProceedLoaderBinding layoutBottomBar;

  @NonNull
  public final LocoFloatingActionButton mapOpenFab;

  @NonNull
  public final LocoPrimaryStickyButtonView noTrackingDeviceStickyButton;

  /**
   * The same object as the root, exposed under its own field name. bind assigns it from the root
   * without any lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final CardView cvServiceButtonBar;

  @NonNull
  public final AppCompatTextView textErrorString;

  /**
   * Bound from the view under the tool id, so the field name differs from that id.
   */
  @NonNull
  public final TabAppBarBinding toolbar;

  @NonNull
  public final LocoBrandColorTextView tvNewAlerts;

  private LandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView addDocumentContainer,
      @NonNull LocoFloatingActionButton createSubscriptionFab, @NonNull CardView cvNewAlerts,
      @NonNull PagerBinding landingViewPager, @NonNull ProceedLoaderBinding layoutBottomBar,
      @NonNull LocoFloatingActionButton mapOpenFab,
      @NonNull LocoPrimaryStickyButtonView noTrackingDeviceStickyButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingIndicatorView progressBar,
      @NonNull CardView cvServiceButtonBar, @NonNull AppCompatTextView textErrorString,
      @NonNull TabAppBarBinding toolbar, @NonNull LocoBrandColorTextView tvNewAlerts) {
    this.rootView = rootView;
    this.addDocumentContainer = addDocumentContainer;
    this.createSubscriptionFab = createSubscriptionFab;
    this.cvNewAlerts = cvNewAlerts;
    this.landingViewPager = landingViewPager;
    this.layoutBottomBar = layoutBottomBar;
    this.mapOpenFab = mapOpenFab;
    this.noTrackingDeviceStickyButton = noTrackingDeviceStickyButton;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.cvServiceButtonBar = cvServiceButtonBar;
    this.textErrorString = textErrorString;
    this.toolbar = toolbar;
    this.tvNewAlerts = tvNewAlerts;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and attaching separately keeps bind's argument the layout root
    // itself. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_document_container;
      FragmentContainerView addDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentContainer == null) {
        break missingId;
      }

      id = R.id.create_subscription_fab;
      LocoFloatingActionButton createSubscriptionFab = ViewBindings.findChildViewById(rootView, id);
      if (createSubscriptionFab == null) {
        break missingId;
      }

      id = R.id.cv_new_alerts;
      CardView cvNewAlerts = ViewBindings.findChildViewById(rootView, id);
      if (cvNewAlerts == null) {
        break missingId;
      }

      id = R.id.landing_view_pager;
      View landingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (landingViewPager == null) {
        break missingId;
      }
      // Binding the nested layout right after its lookup means anything PagerBinding.bind throws
      // propagates before the later ids are checked.
      PagerBinding binding_landingViewPager = PagerBinding.bind(landingViewPager);

      id = R.id.layout_bottom_bar;
      View layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }
      ProceedLoaderBinding binding_layoutBottomBar = ProceedLoaderBinding.bind(layoutBottomBar);

      id = R.id.map_open;
      LocoFloatingActionButton mapOpenFab = ViewBindings.findChildViewById(rootView, id);
      if (mapOpenFab == null) {
        break missingId;
      }

      id = R.id.no_tracking_device_sticky_button;
      LocoPrimaryStickyButtonView noTrackingDeviceStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (noTrackingDeviceStickyButton == null) {
        break missingId;
      }

      // No id is assigned for this step, so it cannot break out. The cast needs the root to be a
      // CoordinatorLayout, as the constructor call below does as well.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.service_button_bar_cv;
      CardView cvServiceButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceButtonBar == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      AppCompatTextView textErrorString = ViewBindings.findChildViewById(rootView, id);
      if (textErrorString == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      TabAppBarBinding binding_tool = TabAppBarBinding.bind(tool);

      id = R.id.tv_new_alerts;
      LocoBrandColorTextView tvNewAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAlerts == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups found a view. Otherwise control jumps past this
      // return with id holding the missing one.
      return new LandingBinding((CoordinatorLayout) rootView, addDocumentContainer, createSubscriptionFab, cvNewAlerts, binding_landingViewPager, binding_layoutBottomBar, mapOpenFab, noTrackingDeviceStickyButton, coordinatorLayout, progressBar, cvServiceButtonBar, textErrorString, binding_tool, tvNewAlerts);
    }
    // For example, if progress_bar is absent, id still holds R.id.progress_bar at this point, and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
