/*
 * Wraps the inflated change-language dialog layout and gives typed access to its close icon, its
 * action text and its heading and description texts. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up every child by id before it builds the object, so a successfully returned instance
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class ChangeLanguageDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final LocoBrandColorTextView changeLanguageTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView headingTv;

  private ChangeLanguageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIv, @NonNull LocoBrandColorTextView changeLanguageTv,
      @NonNull TextView descriptionTv, @NonNull TextView headingTv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.changeLanguageTv = changeLanguageTv;
    this.descriptionTv = descriptionTv;
    this.headingTv = headingTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while
    // adding the view is left to the explicit addView below, so it happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.change_language_tv;
      LocoBrandColorTextView changeLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      return new ChangeLanguageDialogBinding((ConstraintLayout) rootView, cancelIv, changeLanguageTv,
          descriptionTv, headingTv);
    }
    // getResourceName gives the full package:type/entry name. If cancel_iv and change_language_tv
    // are found but description_tv is not, the exception message ends in description_tv's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
