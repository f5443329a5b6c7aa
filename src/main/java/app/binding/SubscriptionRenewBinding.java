/*
 * Binds an already inflated subscription-renewal view whose root is a ConstraintLayout, exposing
 * its edit-schedule text, heading and renew-subscription text. bind looks up the three children in
 * order, casts the root for container, and throws with the name of the first missing id. Several
 * views have more than one field: the root as rootView, container and renewLayout, the
 * edit-schedule text as editScheduleText and renewButton, and the renew text as
 * renewSubscriptionText and renewSubscriptionTv.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class SubscriptionRenewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView editScheduleText;

  @NonNull
  public final TextView renewHeadingText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LocoBrandColorTextView renewSubscriptionText;

  /** The same view under its id's name. */
  public final LocoBrandColorTextView renewSubscriptionTv;

  /** The root under its id's name (renew_layout), as the schedule header reads it. */
  public final ConstraintLayout renewLayout;

  /** The edit-schedule text under the name the schedule header reads it by. */
  public final LocoBrandColorTextView renewButton;

  private SubscriptionRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView editScheduleText, @NonNull TextView renewHeadingText,
      @NonNull ConstraintLayout container,
      @NonNull LocoBrandColorTextView renewSubscriptionText) {
    this.rootView = rootView;
    this.editScheduleText = editScheduleText;
    this.renewHeadingText = renewHeadingText;
    this.container = container;
    this.renewSubscriptionText = renewSubscriptionText;
    this.renewSubscriptionTv = renewSubscriptionText;
    // These aliases are set from the constructor arguments rather than looked up again, and all
    // fields are final, so an alias can never point to a different view than its primary field.
    this.renewLayout = rootView;
    this.renewButton = editScheduleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionRenewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_schedule_tv;
      LocoBrandColorTextView editScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (editScheduleText == null) {
        break missingId;
      }

      id = R.id.renew_heading_tv;
      TextView renewHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (renewHeadingText == null) {
        break missingId;
      }

      // The root is cast between lookups, so a missing heading is still reported by name, but a
      // root of the wrong type fails here with ClassCastException before renew_subscription_tv is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.renew_subscription_tv;
      LocoBrandColorTextView renewSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (renewSubscriptionText == null) {
        break missingId;
      }

      return new SubscriptionRenewBinding((ConstraintLayout) rootView, editScheduleText, renewHeadingText, container, renewSubscriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
