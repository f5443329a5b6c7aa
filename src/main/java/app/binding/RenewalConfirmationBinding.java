/*
 * Gives typed access to the fragment_renewal_confirmation layout: a tick image plus title, details
 * and error texts, all under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which looks up four ids and throws a NullPointerException naming the first absent one. The
 * details and error texts also appear under second field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class RenewalConfirmationBinding {
  private final ConstraintLayout rootView;

  public final ImageView tickIcon;

  /**
   * Found at tv_details. tvDetails is the same object, so text set through one field is seen
   * through the other.
   */
  public final TextView detailsText;

  /** The same view under its id's name. */
  public final TextView tvDetails;

  public final TextView errorText;

  /** The same view under its id's name. */
  public final TextView tvError;

  public final TextView titleText;

  private RenewalConfirmationBinding(ConstraintLayout rootView,
      ImageView tickIcon, TextView detailsText, TextView errorText,
      TextView titleText) {
    this.rootView = rootView;
    this.tickIcon = tickIcon;
    this.detailsText = detailsText;
    this.tvDetails = detailsText;
    this.errorText = errorText;
    this.tvError = errorText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RenewalConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RenewalConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root. addView then
    // attaches it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_renewal_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RenewalConfirmationBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run in the order iv_tick, tv_details, tv_error, tv_title. A layout lacking both
      // tv_error and tv_title reports tv_error.
      id = R.id.iv_tick;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RenewalConfirmationBinding((ConstraintLayout) rootView, tickIcon, detailsText,
          errorText, titleText);
    }
    // The id still holds the failed lookup, and its resource name completes the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
