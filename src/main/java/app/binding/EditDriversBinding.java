/*
 * Binds the fragment_edit_drivers layout: text-input layouts with their edit texts, a checked-text
 * row, two phone-number widgets and a submit button. inflate builds the tree and calls bind, which
 * looks up thirteen ids in a fixed order. bind wraps three included views in their own nested
 * bindings and uses the FrameLayout root itself as container. The first id with no view aborts
 * binding with a NullPointerException naming it. Only the three-argument inflate exists, so
 * callers always pass a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class EditDriversBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocoTextInputLayout assignedLayout;

  @NonNull
  public final LocoTextInputEditText assignedText;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final WidgetPhoneNumberBinding driverPhoneLayout;

  @NonNull
  public final WidgetPhoneNumberBinding guarantorPhoneLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LocoTextInputLayout guarantorLayout;

  @NonNull
  public final LocoTextInputEditText guarantorText;

  @NonNull
  public final LocoTextInputLayout licenseLayout;

  @NonNull
  public final LocoTextInputEditText licenseText;

  @NonNull
  public final LocoTextInputLayout nameLayout;

  /** The same view under its id's name. */
  public final LocoTextInputLayout name;

  @NonNull
  public final LocoTextInputEditText nameText;

  @NonNull
  public final ItemButtonBinding submitButton;

  /**
   * Positional and heavy with repeated types, four LocoTextInputLayout and four
   * LocoTextInputEditText parameters, so the call in bind must keep this exact order; swapping two
   * same-typed arguments would still compile but wire the wrong views.
   */
  private EditDriversBinding(@NonNull FrameLayout rootView,
      @NonNull LocoTextInputLayout assignedLayout, @NonNull LocoTextInputEditText assignedText,
      @NonNull LinearLayout checkLayout, @NonNull CheckedTextView checkedText,
      @NonNull WidgetPhoneNumberBinding driverPhoneLayout,
      @NonNull WidgetPhoneNumberBinding guarantorPhoneLayout, @NonNull FrameLayout container,
      @NonNull LocoTextInputLayout guarantorLayout, @NonNull LocoTextInputEditText guarantorText,
      @NonNull LocoTextInputLayout licenseLayout, @NonNull LocoTextInputEditText licenseText,
      @NonNull LocoTextInputLayout nameLayout, @NonNull LocoTextInputEditText nameText,
      @NonNull ItemButtonBinding submitButton) {
    this.rootView = rootView;
    this.assignedLayout = assignedLayout;
    this.assignedText = assignedText;
    this.checkLayout = checkLayout;
    this.checkedText = checkedText;
    this.driverPhoneLayout = driverPhoneLayout;
    this.guarantorPhoneLayout = guarantorPhoneLayout;
    this.container = container;
    this.guarantorLayout = guarantorLayout;
    this.guarantorText = guarantorText;
    this.licenseLayout = licenseLayout;
    this.licenseText = licenseText;
    this.nameLayout = nameLayout;
    this.name = nameLayout;
    this.nameText = nameText;
    this.submitButton = submitButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching happens through addView, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDriversBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first; if both check and name_text were absent, the break after
      // check leaves id at R.id.check, and only that one is reported.
      id = R.id.assigned;
      LocoTextInputLayout assignedLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to;
      LocoTextInputEditText assignedText = ViewBindings.findChildViewById(rootView, id);
      if (assignedText == null) {
        break missingId;
      }

      id = R.id.check;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkedTextView;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.cl_driver_phone_no;
      View driverPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneLayout == null) {
        break missingId;
      }
      // Both phone widgets use the same WidgetPhoneNumberBinding type and are told apart only by
      // the cl_driver_phone_no and cl_gurantor_phone_no ids used to find them.
      WidgetPhoneNumberBinding binding_driverPhoneLayout = WidgetPhoneNumberBinding.bind(driverPhoneLayout);

      id = R.id.cl_gurantor_phone_no;
      View guarantorPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (guarantorPhoneLayout == null) {
        break missingId;
      }
      WidgetPhoneNumberBinding binding_guarantorPhoneLayout = WidgetPhoneNumberBinding.bind(guarantorPhoneLayout);

      // The container is the root view cast, never looked up, so it cannot trigger the
      // missing-view path; the root must be a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.guarantor;
      LocoTextInputLayout guarantorLayout = ViewBindings.findChildViewById(rootView, id);
      if (guarantorLayout == null) {
        break missingId;
      }

      id = R.id.guarantor_text;
      LocoTextInputEditText guarantorText = ViewBindings.findChildViewById(rootView, id);
      if (guarantorText == null) {
        break missingId;
      }

      id = R.id.license;
      LocoTextInputLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.license_text;
      LocoTextInputEditText licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      id = R.id.name;
      LocoTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      LocoTextInputEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // submit_button is an included layout: the found view becomes the root of an
      // ItemButtonBinding rather than being stored directly.
      ItemButtonBinding binding_submitButton = ItemButtonBinding.bind(submitButton);

      // Root and container are the same FrameLayout, passed twice.
      return new EditDriversBinding((FrameLayout) rootView, assignedLayout, assignedText, checkLayout, checkedText, binding_driverPhoneLayout, binding_guarantorPhoneLayout, container, guarantorLayout, guarantorText, licenseLayout, licenseText, nameLayout, nameText, binding_submitButton);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
