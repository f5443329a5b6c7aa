/*
 * Holds typed references to a vendor entry form under a ConstraintLayout root: a name field and
 * its layout, a nested phone number widget, a nested loader and an add button. Either inflate
 * overload loads R.layout.fragment_vendor_details and calls bind. bind finds each child by id and
 * wraps the two included views in their own bindings before building this one. progressView and
 * vendorName hold the same objects as progressBinding and vendorNameInput.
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
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class VendorDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addVendorButton;

  /**
   * Wraps the view under R.id.progress_view, whose inner views come from ViewLoaderBinding.bind.
   */
  @NonNull
  public final ViewLoaderBinding progressBinding;

  /** The loader under its id's name (progress_view). */
  public final ViewLoaderBinding progressView;

  /**
   * Wraps the view under R.id.vendor_contact through WidgetPhoneNumberBinding.bind.
   */
  @NonNull
  public final WidgetPhoneNumberBinding vendorContactBinding;

  @NonNull
  public final LocoTextInputEditText vendorNameInput;

  /** The same view under its id's name. */
  public final LocoTextInputEditText vendorName;

  @NonNull
  public final LocoTextInputLayout vendorNameLayout;

  private VendorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addVendorButton, @NonNull ViewLoaderBinding progressBinding,
      @NonNull WidgetPhoneNumberBinding vendorContactBinding,
      @NonNull LocoTextInputEditText vendorNameInput,
      @NonNull LocoTextInputLayout vendorNameLayout) {
    this.rootView = rootView;
    this.addVendorButton = addVendorButton;
    this.progressBinding = progressBinding;
    this.progressView = progressBinding;
    this.vendorContactBinding = vendorContactBinding;
    this.vendorNameInput = vendorNameInput;
    this.vendorName = vendorNameInput;
    this.vendorNameLayout = vendorNameLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_vendor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.add_vendor_button;
      LocoButton addVendorButton = ViewBindings.findChildViewById(rootView, id);
      if (addVendorButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Any exception from ViewLoaderBinding.bind is not caught and leaves this method before
      // vendor_contact or vendor_name is checked.
      ViewLoaderBinding progressBinding = ViewLoaderBinding.bind(progressView);

      id = R.id.vendor_contact;
      View vendorContact = ViewBindings.findChildViewById(rootView, id);
      if (vendorContact == null) {
        break missingId;
      }
      WidgetPhoneNumberBinding vendorContactBinding = WidgetPhoneNumberBinding.bind(vendorContact);

      id = R.id.vendor_name;
      LocoTextInputEditText vendorNameInput = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameInput == null) {
        break missingId;
      }

      id = R.id.vendor_name_layout;
      LocoTextInputLayout vendorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameLayout == null) {
        break missingId;
      }

      return new VendorDetailsBinding((ConstraintLayout) rootView, addVendorButton, progressBinding,
          vendorContactBinding, vendorNameInput, vendorNameLayout);
    }
    // Covers only the ids looked up in this method, never views inside the two nested layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
