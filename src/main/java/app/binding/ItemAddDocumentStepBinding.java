/*
 * Binds the item_add_document_step layout into four typed fields: two LocoSeparator views and two
 * LocoTextView views. inflate creates the tree and passes it to bind. bind looks each view up once
 * and either builds the binding or throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemAddDocumentStepBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoSeparator lowerSeparator;

  @NonNull
  public final LocoTextView stepNumber;

  @NonNull
  public final LocoTextView stepText;

  @NonNull
  public final LocoSeparator upperSeparator;

  /**
   * Parameter names follow the layout ids, not the fields: stepCountTv (id step_count_tv) is
   * stored as stepNumber and stepTextTv (id step_text_tv) as stepText.
   */
  private ItemAddDocumentStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoSeparator lowerSeparator, @NonNull LocoTextView stepCountTv,
      @NonNull LocoTextView stepTextTv, @NonNull LocoSeparator upperSeparator) {
    this.rootView = rootView;
    this.lowerSeparator = lowerSeparator;
    this.stepNumber = stepCountTv;
    this.stepText = stepTextTv;
    this.upperSeparator = upperSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDocumentStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDocumentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root, while false keeps the return
    // value the root itself; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_add_document_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDocumentStepBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out, so id names the missing view. Example: lower_separator is
    // found but step_count_tv is not; the message ends in id/step_count_tv and step_text_tv is
    // never looked up.
    missingId: {
      id = R.id.lower_separator;
      LocoSeparator lowerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lowerSeparator == null) {
        break missingId;
      }

      id = R.id.step_count_tv;
      LocoTextView stepCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stepCountTv == null) {
        break missingId;
      }

      id = R.id.step_text_tv;
      LocoTextView stepTextTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTextTv == null) {
        break missingId;
      }

      id = R.id.upper_separator;
      LocoSeparator upperSeparator = ViewBindings.findChildViewById(rootView, id);
      if (upperSeparator == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemAddDocumentStepBinding((ConstraintLayout) rootView, lowerSeparator,
          stepCountTv, stepTextTv, upperSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
