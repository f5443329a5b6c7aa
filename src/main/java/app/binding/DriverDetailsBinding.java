/*
 * Gives typed, non-null references to the views of a driver details card, each looked up once from
 * a view the caller has already inflated. bind works through a fixed list of child ids in order
 * and stops at the first one that is absent. It then throws a NullPointerException naming that
 * id's resource entry; otherwise it passes every found view to the private constructor. The root
 * given to bind must be a CardView, because it is cast and kept twice: as the private root behind
 * getRoot and as the public cardView field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.DoubleTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DriverDetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocoBrandColorTextView assignVehicleTv;

  @NonNull
  public final LocoBrandColorTextView callDriverButton;

  @NonNull
  public final TextView documentsCountTv;

  @NonNull
  public final TextView documentsDotTv;

  @NonNull
  public final ConstraintLayout driverDetailsLayout;

  @NonNull
  public final ImageView driverLicenseIv;

  @NonNull
  public final TextView driverLicenseTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final ImageView driverPhoneIv;

  @NonNull
  public final TextView driverPhoneTv;

  @NonNull
  public final ImageView driverProfileIv;

  @NonNull
  public final ImageView driverVehicleIv;

  @NonNull
  public final TextView driverVehicleNoTv;

  @NonNull
  public final ImageView editDetailIv;

  /**
   * Not found by an id lookup but taken from the root by a cast, so it always refers to the same
   * instance getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final DoubleTextView guarantorNameLayout;

  @NonNull
  public final DoubleTextView guarantorNumberLayout;

  @NonNull
  public final FrameLayout showDocumentFl;

  @NonNull
  public final ImageView showDocumentsIv;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up view
   * for null before calling it; the constructor stores its arguments without checking them.
   */
  private DriverDetailsBinding(@NonNull CardView rootView,
      @NonNull LocoBrandColorTextView assignVehicleTv,
      @NonNull LocoBrandColorTextView callDriverButton, @NonNull TextView documentsCountTv,
      @NonNull TextView documentsDotTv, @NonNull ConstraintLayout driverDetailsLayout,
      @NonNull ImageView driverLicenseIv, @NonNull TextView driverLicenseTv,
      @NonNull TextView driverNameTv, @NonNull ImageView driverPhoneIv,
      @NonNull TextView driverPhoneTv, @NonNull ImageView driverProfileIv,
      @NonNull ImageView driverVehicleIv, @NonNull TextView driverVehicleNoTv,
      @NonNull ImageView editDetailIv, @NonNull CardView cardView,
      @NonNull DoubleTextView guarantorNameLayout, @NonNull DoubleTextView guarantorNumberLayout,
      @NonNull FrameLayout showDocumentFl, @NonNull ImageView showDocumentsIv) {
    this.rootView = rootView;
    this.assignVehicleTv = assignVehicleTv;
    this.callDriverButton = callDriverButton;
    this.documentsCountTv = documentsCountTv;
    this.documentsDotTv = documentsDotTv;
    this.driverDetailsLayout = driverDetailsLayout;
    this.driverLicenseIv = driverLicenseIv;
    this.driverLicenseTv = driverLicenseTv;
    this.driverNameTv = driverNameTv;
    this.driverPhoneIv = driverPhoneIv;
    this.driverPhoneTv = driverPhoneTv;
    this.driverProfileIv = driverProfileIv;
    this.driverVehicleIv = driverVehicleIv;
    this.driverVehicleNoTv = driverVehicleNoTv;
    this.editDetailIv = editDetailIv;
    this.cardView = cardView;
    this.guarantorNameLayout = guarantorNameLayout;
    this.guarantorNumberLayout = guarantorNumberLayout;
    this.showDocumentFl = showDocumentFl;
    this.showDocumentsIv = showDocumentsIv;
  }

  /**
   * Returns the root card stored at construction; never null for an instance built by bind.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Builds the binding over an existing view tree; there is no inflate variant here, so the caller
   * must inflate the layout first. It fails fast: the first absent id throws, and later ids are
   * not looked up at all.
   */
  @NonNull
  public static DriverDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block gives every lookup a single exit. A normal run returns from inside it,
    // while any break skips that return and falls through to the throw below, with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.assign_vehicle_tv;
      // findChildViewById searches the root's descendants and yields null when none has this id.
      // The result is assigned to the declared type without an explicit check, so a view with this
      // id but another class fails with a ClassCastException rather than the missing-view message.
      LocoBrandColorTextView assignVehicleTv = ViewBindings.findChildViewById(rootView, id);
      if (assignVehicleTv == null) {
        break missingId;
      }

      id = R.id.call_driver_button;
      LocoBrandColorTextView callDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (callDriverButton == null) {
        break missingId;
      }

      id = R.id.documents_count_tv;
      TextView documentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (documentsCountTv == null) {
        break missingId;
      }

      id = R.id.documents_dot_tv;
      TextView documentsDotTv = ViewBindings.findChildViewById(rootView, id);
      if (documentsDotTv == null) {
        break missingId;
      }

      id = R.id.driver_details_layout;
      ConstraintLayout driverDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsLayout == null) {
        break missingId;
      }

      id = R.id.driver_license_iv;
      ImageView driverLicenseIv = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseIv == null) {
        break missingId;
      }

      id = R.id.driver_license_tv;
      TextView driverLicenseTv = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.driver_phone_iv;
      ImageView driverPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneIv == null) {
        break missingId;
      }

      id = R.id.driver_phone_tv;
      TextView driverPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneTv == null) {
        break missingId;
      }

      id = R.id.driver_profile_iv;
      ImageView driverProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIv == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_iv;
      ImageView driverVehicleIv = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleIv == null) {
        break missingId;
      }

      id = R.id.driver_vehicle_no_tv;
      TextView driverVehicleNoTv = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleNoTv == null) {
        break missingId;
      }

      id = R.id.edit_detail_iv;
      ImageView editDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (editDetailIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a CardView this throws
      // ClassCastException here, after the fourteen earlier lookups have already succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.guarantor_name_layout;
      DoubleTextView guarantorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (guarantorNameLayout == null) {
        break missingId;
      }

      id = R.id.guarantor_number_layout;
      DoubleTextView guarantorNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (guarantorNumberLayout == null) {
        break missingId;
      }

      id = R.id.show_document_fl;
      FrameLayout showDocumentFl = ViewBindings.findChildViewById(rootView, id);
      if (showDocumentFl == null) {
        break missingId;
      }

      id = R.id.show_documents_iv;
      ImageView showDocumentsIv = ViewBindings.findChildViewById(rootView, id);
      if (showDocumentsIv == null) {
        break missingId;
      }

      // This cast is of the same object as cardView, so the binding holds that card in both the
      // private root and the public field.
      return new DriverDetailsBinding((CardView) rootView, assignVehicleTv, callDriverButton,
          documentsCountTv, documentsDotTv, driverDetailsLayout, driverLicenseIv, driverLicenseTv,
          driverNameTv, driverPhoneIv, driverPhoneTv, driverProfileIv, driverVehicleIv,
          driverVehicleNoTv, editDetailIv, cardView, guarantorNameLayout, guarantorNumberLayout,
          showDocumentFl, showDocumentsIv);
    }
    // id still holds the last value assigned before the break. For example, if driver_phone_tv is
    // absent while every id before it was found, the lookups stop there and the message names the
    // driver_phone_tv entry in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Every view field is declared non-null, so a missing view ends binding with this exception
    // instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
