/*
 * Wraps the views of the fragment_add_driver layout in one object whose final fields give typed
 * access to each child view. Callers get an instance through inflate, which builds the view tree
 * and hands it to bind, or through bind alone when the tree already exists. bind looks up five ids
 * under the root and turns the phone-number and loader subtrees into their own bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class AddDriverBinding {
  private final ConstraintLayout rootView;

  public final LocoButton addDriverButton;

  public final LocoTextInputEditText driverNameEdit;

  public final LocoTextInputLayout driverNameLayout;

  public final WidgetPhoneNumberBinding driverPhoneLayout;

  public final ViewLoaderBinding progressView;

  private AddDriverBinding(ConstraintLayout rootView,
      LocoButton addDriverButton, LocoTextInputEditText driverNameEdit,
      LocoTextInputLayout driverNameLayout,
      WidgetPhoneNumberBinding driverPhoneLayout,
      ViewLoaderBinding progressView) {
    this.rootView = rootView;
    this.addDriverButton = addDriverButton;
    this.driverNameEdit = driverNameEdit;
    this.driverNameLayout = driverNameLayout;
    this.driverPhoneLayout = driverPhoneLayout;
    this.progressView = progressView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddDriverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddDriverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which bind needs. If attachToParent is true, parent must not be null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_add_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddDriverBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.add_driver_button;
      // Lookups run in this order, so when several views are absent the error names the first one.
      // For example, with both driver_name_et and progress_view absent it reports driver_name_et.
      LocoButton addDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (addDriverButton == null) {
        break missingId;
      }

      id = R.id.driver_name_et;
      LocoTextInputEditText driverNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (driverNameEdit == null) {
        break missingId;
      }

      id = R.id.driver_name_til;
      LocoTextInputLayout driverNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverNameLayout == null) {
        break missingId;
      }

      id = R.id.driver_phone_no_layout;
      View driverPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneLayout == null) {
        break missingId;
      }
      // Runs only after the container was found, so the nested bind never gets null from this
      // path. Checking the container's own children is left to that call.
      WidgetPhoneNumberBinding binding_driverPhoneLayout = WidgetPhoneNumberBinding.bind(driverPhoneLayout);

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      return new AddDriverBinding((ConstraintLayout) rootView, addDriverButton, driverNameEdit,
          driverNameLayout, binding_driverPhoneLayout, binding_progressView);
    }
    // getResourceName turns the failed id into its full resource name, ending for example in
    // id/add_driver_button, and the message appends it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
