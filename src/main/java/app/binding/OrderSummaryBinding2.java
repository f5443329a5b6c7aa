/*
 * Binds an order summary bar: a ConstraintLayout root with a header label, a selected quantity
 * label, a shadow view, a loader for the total amount and a view-summary button. Only bind is
 * offered, so the caller supplies an already inflated root. bind checks five ids in a fixed order
 * and throws a NullPointerException with the resource name of the first one not found. The
 * quantity label is exposed twice, under two fields that alias one view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class OrderSummaryBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView headerText;

  @NonNull
  public final LocoTextView selectedQuantityText;

  /** The same view under its id's name. */
  public final LocoTextView selectedQuantityTv;

  /**
   * Typed as a plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final LocoProgressBar totalAmountLoader;

  @NonNull
  public final LocoPrimaryButton viewSummaryButton;

  private OrderSummaryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView headerText, @NonNull LocoTextView selectedQuantityText,
      @NonNull View shadowView, @NonNull LocoProgressBar totalAmountLoader,
      @NonNull LocoPrimaryButton viewSummaryButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.selectedQuantityText = selectedQuantityText;
    // The same instance as selectedQuantityText.
    this.selectedQuantityTv = selectedQuantityText;
    this.shadowView = shadowView;
    this.totalAmountLoader = totalAmountLoader;
    this.viewSummaryButton = viewSummaryButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_tv;
      LocoTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.selected_quantity_tv;
      LocoTextView selectedQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (selectedQuantityText == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.total_amount_loader;
      LocoProgressBar totalAmountLoader = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLoader == null) {
        break missingId;
      }

      id = R.id.view_summary_button;
      LocoPrimaryButton viewSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSummaryButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout for the
      // cast to pass.
      return new OrderSummaryBinding2((ConstraintLayout) rootView, headerText, selectedQuantityText,
          shadowView, totalAmountLoader, viewSummaryButton);
    }
    // For example, a layout that lacks total_amount_loader passes the shadow view check and then
    // breaks out with id left at R.id.total_amount_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
