/*
 * Wraps the views of the dialog_contact_detail_bottom_sheet layout in typed final fields so
 * callers avoid repeated lookups. inflate builds the view tree and hands it to bind. bind finds
 * each required child by id, wraps the included phone section through
 * PhoneNumberLayoutBinding.bind, and either returns a filled instance or throws naming the first
 * id it could not find. Every field is set once in the private constructor, so an instance always
 * reflects the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ContactDetailBottomSheetBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Included phone-number layout, held as its PhoneNumberLayoutBinding wrapper rather than as a
   * raw view.
   */
  public final PhoneNumberLayoutBinding phoneNumberSection;

  public final LocoTextView descriptionText;

  /** The same view under its id's name. */
  public final LocoTextView descriptionTv;

  public final LocoTextView headerText;

  public final LocoPrimaryButton submitButton;

  private ContactDetailBottomSheetBinding(LinearLayoutCompat rootView,
      PhoneNumberLayoutBinding phoneNumberSection,
      LocoTextView descriptionText, LocoTextView headerText,
      LocoPrimaryButton submitButton) {
    this.rootView = rootView;
    this.phoneNumberSection = phoneNumberSection;
    this.descriptionText = descriptionText;
    // Both names hold one reference, so any call through either field acts on the same view.
    this.descriptionTv = descriptionText;
    this.headerText = headerText;
    this.submitButton = submitButton;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ContactDetailBottomSheetBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ContactDetailBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand lets a non-null parent supply the root's layout params
    // while the flag alone decides attachment; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_contact_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactDetailBottomSheetBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_phone_no;
      View phoneNumberSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSection == null) {
        break missingId;
      }
      // Reached only when the include exists; anything thrown inside PhoneNumberLayoutBinding.bind
      // leaves this method directly instead of through the missing-id message below.
      PhoneNumberLayoutBinding binding_phoneNumberSection = PhoneNumberLayoutBinding.bind(phoneNumberSection);

      id = R.id.description_tv;
      LocoTextView descriptionText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.header_tv;
      LocoTextView headerText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      LocoPrimaryButton submitButton = (LocoPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, otherwise ClassCastException is
      // thrown after every child lookup has succeeded.
      return new ContactDetailBottomSheetBinding((LinearLayoutCompat) rootView,
          binding_phoneNumberSection, descriptionText, headerText, submitButton);
    }
    // id still holds the last id tried, so the message names the first missing view in check
    // order; a tree lacking only header_tv gives a resource name ending in id/header_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
