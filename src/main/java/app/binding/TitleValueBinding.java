package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a reusable title/value pair; it only binds an existing view and has no inflate
 * method.
 */
public final class TitleValueBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView titleText;

  @NonNull
  public final LocoTextView valueText;

  private TitleValueBinding(@NonNull ConstraintLayout rootView, @NonNull LocoTextView titleText,
      @NonNull LocoTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleValueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The title is checked before the value; whichever is missing first is named.
    missingId: {
      id = R.id.title_tv;
      LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_tv;
      LocoTextView valueText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout.
      return new TitleValueBinding((ConstraintLayout) rootView, titleText, valueText);
    }
    // Gives the resource name of the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
