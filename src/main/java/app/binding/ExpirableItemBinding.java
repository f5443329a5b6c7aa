package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCustomCheckBox;

/**
 * Holds the views of an expirable list row. There is no inflate method, so callers inflate the row
 * and pass its root to bind.
 */
public final class ExpirableItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoCustomCheckBox checkbox;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView expiredLabel;

  @NonNull
  public final TextView expiringLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LocoBrandColorTextView resetText;

  private ExpirableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoCustomCheckBox checkbox, @NonNull View separator,
      @NonNull TextView expiredLabel, @NonNull TextView expiringLabel, @NonNull TextView nameText,
      @NonNull LocoBrandColorTextView resetText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.separator = separator;
    this.expiredLabel = expiredLabel;
    this.expiringLabel = expiringLabel;
    this.nameText = nameText;
    this.resetText = resetText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpirableItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_checkbox;
      LocoCustomCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Typed as plain View, so the separator can be any widget class in the layout.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_label_expired;
      TextView expiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiredLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_expiring;
      TextView expiringLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiringLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      LocoBrandColorTextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      return new ExpirableItemBinding((ConstraintLayout) rootView, checkbox, separator,
          expiredLabel, expiringLabel, nameText, resetText);
    }
    // Resolves the failed ID to its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
