/*
 * Binds the renewal contact-details layout, rooted at a ConstraintLayout, with a title, a name
 * field and its input layout, and an included phone-number widget wrapped in its own binding. Both
 * inflate overloads end in bind, which finds the children by id in order, wraps the include, and
 * returns the binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class RenewalContactDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id cl_phone_no is bound as a WidgetPhoneNumberBinding, so that id must point at an
   * include of that layout.
   */
  @NonNull
  public final WidgetPhoneNumberBinding clPhoneNo;

  @NonNull
  public final LocoTextInputEditText etName;

  /**
   * The edit text and its input layout are found separately by id, so each lookup succeeds or
   * fails on its own.
   */
  @NonNull
  public final LocoTextInputLayout nameInputTextField;

  @NonNull
  public final TextView tvTitle;

  private RenewalContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetPhoneNumberBinding clPhoneNo, @NonNull LocoTextInputEditText etName,
      @NonNull LocoTextInputLayout nameInputTextField, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPhoneNo = clPhoneNo;
    this.etName = etName;
    this.nameInputTextField = nameInputTextField;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewalContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachment, if asked for, follows via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_renewal_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalContactDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so an absent phone widget is reported before any other id.
      id = R.id.cl_phone_no;
      View clPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNo == null) {
        break missingId;
      }
      // The include is bound right away, so a failure inside it surfaces before et_name is looked
      // up.
      WidgetPhoneNumberBinding binding_clPhoneNo = WidgetPhoneNumberBinding.bind(clPhoneNo);

      id = R.id.et_name;
      LocoTextInputEditText etName = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.name_input_textField;
      LocoTextInputLayout nameInputTextField = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputTextField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new RenewalContactDetailsBinding((ConstraintLayout) rootView, binding_clPhoneNo,
          etName, nameInputTextField, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
