/*
 * Binds a step row layout with a step count, a title and a description, plus separators above and
 * below. inflate builds it from item_taltazo_empty_step and hands the root to bind. bind finds the
 * five children in a fixed order, fails on the first missing one, and wraps them with the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class TaltazoEmptyStepBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both separators are required children; a layout without either line fails bind.
   */
  @NonNull
  public final LocoSeparator stepLineBottom;

  @NonNull
  public final LocoSeparator stepLineTop;

  @NonNull
  public final LocoTextView tvDesc;

  @NonNull
  public final LocoTextView tvStepCount;

  @NonNull
  public final LocoTextView tvTitle;

  private TaltazoEmptyStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoSeparator stepLineBottom, @NonNull LocoSeparator stepLineTop,
      @NonNull LocoTextView tvDesc, @NonNull LocoTextView tvStepCount,
      @NonNull LocoTextView tvTitle) {
    this.rootView = rootView;
    this.stepLineBottom = stepLineBottom;
    this.stepLineTop = stepLineTop;
    this.tvDesc = tvDesc;
    this.tvStepCount = tvStepCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A parent argument is always required. Null is workable only with attachToParent false, since
   * addView is otherwise called on it.
   */
  @NonNull
  public static TaltazoEmptyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the only attach is the explicit addView below.
    View root = inflater.inflate(R.layout.item_taltazo_empty_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltazoEmptyStepBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The bottom line is looked up first, so a layout missing both separators reports
      // step_line_bottom.
      id = R.id.step_line_bottom;
      LocoSeparator stepLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (stepLineBottom == null) {
        break missingId;
      }

      id = R.id.step_line_top;
      LocoSeparator stepLineTop = ViewBindings.findChildViewById(rootView, id);
      if (stepLineTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      LocoTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      LocoTextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LocoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, after all
      // five lookups pass.
      return new TaltazoEmptyStepBinding((ConstraintLayout) rootView, stepLineBottom, stepLineTop,
          tvDesc, tvStepCount, tvTitle);
    }
    // Example: with tv_desc missing, both separators pass, id is R.id.tv_desc, and the message
    // names it. tv_step_count and tv_title are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
