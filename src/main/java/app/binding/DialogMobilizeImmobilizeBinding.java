/*
 * Holds typed references to the views of the dialog_mobilize_immobilize layout, so callers reach
 * its text views, buttons and separator without repeated lookups. Both inflate methods build the
 * view tree and pass its root to bind, and callers that already have a tree call bind directly.
 * bind finds the eight required children by id and only then calls the private constructor. If any
 * child is absent it throws before an instance exists, so every field of a returned holder is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoMultiStateButton;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DialogMobilizeImmobilizeBinding {
  /**
   * The top-level view of the layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView confirmationTv;

  @NonNull
  public final LocoSecondaryButton doneBtn;

  @NonNull
  public final LocoTextView inProgressTv;

  @NonNull
  public final LocoMultiStateButton mobilizeImmobilizeBtn;

  @NonNull
  public final LocoTextView mobilizeTv;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView vehicleNumberTv;

  @NonNull
  public final LocoTertiaryButton viewLogsBtn;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private DialogMobilizeImmobilizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView confirmationTv, @NonNull LocoSecondaryButton doneBtn,
      @NonNull LocoTextView inProgressTv, @NonNull LocoMultiStateButton mobilizeImmobilizeBtn,
      @NonNull LocoTextView mobilizeTv, @NonNull LocoSeparator separator,
      @NonNull LocoTextView vehicleNumberTv, @NonNull LocoTertiaryButton viewLogsBtn) {
    this.rootView = rootView;
    this.confirmationTv = confirmationTv;
    this.doneBtn = doneBtn;
    this.inProgressTv = inProgressTv;
    this.mobilizeImmobilizeBtn = mobilizeImmobilizeBtn;
    this.mobilizeTv = mobilizeTv;
    this.separator = separator;
    this.vehicleNumberTv = vehicleNumberTv;
    this.viewLogsBtn = viewLogsBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobilizeImmobilizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are built for the root from its layout attributes, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobilizeImmobilizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the layout's root, and bind needs the root. The parent only supplies the root's
    // LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_mobilize_immobilize, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobilizeImmobilizeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null, so the code after
    // the block sees the id of the first missing view. Lookups run in the order written, so when
    // several views are missing only the first one is reported.
    missingId: {
      id = R.id.confirmation_tv;
      // findChildViewById searches the views below rootView, not rootView itself.
      LocoTextView confirmationTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      LocoSecondaryButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.in_progress_tv;
      LocoTextView inProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTv == null) {
        break missingId;
      }

      id = R.id.mobilize_immobilize_btn;
      LocoMultiStateButton mobilizeImmobilizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mobilizeImmobilizeBtn == null) {
        break missingId;
      }

      id = R.id.mobilize_tv;
      LocoTextView mobilizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mobilizeTv == null) {
        break missingId;
      }

      id = R.id.separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.view_logs_btn;
      LocoTertiaryButton viewLogsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewLogsBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all eight lookups have passed.
      return new DialogMobilizeImmobilizeBinding((ConstraintLayout) rootView, confirmationTv,
          doneBtn, inProgressTv, mobilizeImmobilizeBtn, mobilizeTv, separator, vehicleNumberTv,
          viewLogsBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing done_btn
    // is reported by its full name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
