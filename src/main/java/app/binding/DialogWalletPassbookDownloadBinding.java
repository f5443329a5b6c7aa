/*
 * Gives typed access to a download dialog that offers email and PDF choices in a RadioGroup, with
 * a progress bar and a submit action. The inflate overloads build the tree from
 * R.layout.dialog_wallet_passbook_download and pass its root to bind. bind checks eight child ids
 * in a fixed order. It wraps the email_edit_layout child in an EmailInputBinding, so that nested
 * binding is checked during the same call. The root must be a ConstraintLayout. Any absent id
 * stops the bind with a NullPointerException that names the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.common.widget.LocoRadioButton;

public final class DialogWalletPassbookDownloadBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView closeDownloadDialog;

  public final TextView dialogHeading;

  /**
   * This is a nested binding over the email_edit_layout child, not the view itself.
   */
  public final EmailInputBinding emailEditLayout;

  public final LocoRadioButton emailRadioButton;

  public final LocoRadioButton pdfRadioButton;

  public final LocoProgressBar progressBar;

  public final RadioGroup radioGroup;

  public final LocoBrandColorTextView submitButton;

  private DialogWalletPassbookDownloadBinding(ConstraintLayout rootView,
      AppCompatImageView closeDownloadDialog, TextView dialogHeading,
      EmailInputBinding emailEditLayout, LocoRadioButton emailRadioButton,
      LocoRadioButton pdfRadioButton, LocoProgressBar progressBar,
      RadioGroup radioGroup, LocoBrandColorTextView submitButton) {
    this.rootView = rootView;
    this.closeDownloadDialog = closeDownloadDialog;
    this.dialogHeading = dialogHeading;
    this.emailEditLayout = emailEditLayout;
    this.emailRadioButton = emailRadioButton;
    this.pdfRadioButton = pdfRadioButton;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.submitButton = submitButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogWalletPassbookDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWalletPassbookDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_wallet_passbook_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWalletPassbookDownloadBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.close_download_dialog;
      AppCompatImageView closeDownloadDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDownloadDialog == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView dialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.email_edit_layout;
      // The lookup is kept as a plain View because it is only passed to EmailInputBinding.bind.
      // Any view class under that id passes this step.
      View emailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If EmailInputBinding.bind fails, the failure
      // propagates before email_radio_button and the later ids are checked.
      EmailInputBinding emailEditLayoutBinding = EmailInputBinding.bind(emailEditLayout);

      id = R.id.email_radio_button;
      LocoRadioButton emailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (emailRadioButton == null) {
        break missingId;
      }

      id = R.id.pdf_radio_button;
      LocoRadioButton pdfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfRadioButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LocoProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The two radio buttons are looked up separately from radioGroup. bind does not check that
      // they sit inside the group.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LocoBrandColorTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even after every child has been
      // found.
      return new DialogWalletPassbookDownloadBinding((ConstraintLayout) rootView,
          closeDownloadDialog, dialogHeading, emailEditLayoutBinding, emailRadioButton,
          pdfRadioButton, progressBar, radioGroup, submitButton);
    }
    // id is the id of the lookup that returned null, because each step sets id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
