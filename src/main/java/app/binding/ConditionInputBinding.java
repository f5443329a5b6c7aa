/*
 * Holds typed references to the views of a condition input layout, so callers reach them without
 * repeated id lookups. The static bind method is the only way to build one. It looks up each
 * required child of a given root in a fixed order, gives up at the first one absent, and otherwise
 * passes them all to the private constructor. The root must be a ConstraintLayout. It fills both
 * the private root field and itemConditionCl, so those two always refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ConditionInputBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in itemConditionCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView conditionSpinnerCv;

  /**
   * Filled from the view with id condition_title_tv, not from an id matching this field's name.
   */
  @NonNull
  public final TextView conditionLabelTv;

  @NonNull
  public final LocoTextInputEditText etCondition;

  @NonNull
  public final LocoTextInputLayout inputCondition;

  /**
   * Not a child lookup: bind stores the root layout here, so changes made through this field apply
   * to the whole bound layout.
   */
  @NonNull
  public final ConstraintLayout itemConditionCl;

  @NonNull
  public final LocoSpinner spinnerTimeInterval;

  private ConditionInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView conditionSpinnerCv, @NonNull TextView conditionTitleTv,
      @NonNull LocoTextInputEditText etCondition, @NonNull LocoTextInputLayout inputCondition,
      @NonNull ConstraintLayout inputConditionContainer,
      @NonNull LocoSpinner spinnerTimeInterval) {
    this.rootView = rootView;
    this.conditionSpinnerCv = conditionSpinnerCv;
    this.conditionLabelTv = conditionTitleTv;
    this.etCondition = etCondition;
    this.inputCondition = inputCondition;
    this.itemConditionCl = inputConditionContainer;
    this.spinnerTimeInterval = spinnerTimeInterval;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies an already inflated root, since this class has no inflate method. Each
   * lookup uses ViewBindings.findChildViewById on that root.
   */
  @NonNull
  public static ConditionInputBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.condition_spinner_cv;
      CardView conditionSpinnerCv = ViewBindings.findChildViewById(rootView, id);
      if (conditionSpinnerCv == null) {
        break missingId;
      }

      id = R.id.condition_title_tv;
      TextView conditionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitleTv == null) {
        break missingId;
      }

      id = R.id.et_condition;
      LocoTextInputEditText etCondition = ViewBindings.findChildViewById(rootView, id);
      if (etCondition == null) {
        break missingId;
      }

      id = R.id.input_condition;
      LocoTextInputLayout inputCondition = ViewBindings.findChildViewById(rootView, id);
      if (inputCondition == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout. It runs after
      // four lookups succeed, and spinner_time_interval is still checked after it.
      ConstraintLayout inputConditionContainer = (ConstraintLayout) rootView;

      id = R.id.spinner_time_interval;
      LocoSpinner spinnerTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeInterval == null) {
        break missingId;
      }

      return new ConditionInputBinding((ConstraintLayout) rootView, conditionSpinnerCv,
          conditionTitleTv, etCondition, inputCondition, inputConditionContainer,
          spinnerTimeInterval);
    }
    // id still holds the last id tried. For example, if the etCondition lookup fails, id is
    // R.id.et_condition and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
