/*
 * Binds an inflated expiry-and-renewal view, rooted at a ConstraintLayout, exposing the root under
 * the layout field and two text views found by id; a missing one stops bind with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * A view binding class for an expiry and renewal layout.
 */
@SuppressWarnings("unused")
public final class ExpireRenewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, assigned from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LocoTextView expireDateText;

  @NonNull
  public final LocoBrandColorTextView renewNowText;

  private ExpireRenewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull LocoTextView expireDateText, @NonNull LocoBrandColorTextView renewNowText) {
    this.rootView = rootView;
    this.layout = layout;
    this.expireDateText = expireDateText;
    this.renewNowText = renewNowText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireRenewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // lookup; the root itself cannot be found with findChildViewById, which searches only below
      // it.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.expire_date_tv;
      LocoTextView expireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTv == null) {
        break missingId;
      }

      id = R.id.renew_now_tv;
      LocoBrandColorTextView renewNowTv = ViewBindings.findChildViewById(rootView, id);
      if (renewNowTv == null) {
        break missingId;
      }

      // Reached only when both text views were found; the cast root is passed twice, once as
      // rootView and once as layout.
      return new ExpireRenewBinding((ConstraintLayout) rootView, layout, expireDateTv, renewNowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
