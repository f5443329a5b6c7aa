/*
 * Binds a view tree that is already inflated, with a ConstraintLayout at its root, to a linear
 * layout, a text input and the input layout around it, all found by id. There is no inflate
 * helper, so the caller must pass a root that contains all three ids. bind checks the ids in a
 * fixed order and throws on the first missing one, naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ConditionScheduleBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout conditionLl;

  public final LocoTextInputEditText startDateTv;

  public final LocoTextInputLayout startDateTil;

  private ConditionScheduleBinding(ConstraintLayout rootView, LinearLayout conditionLayout,
      LocoTextInputEditText serviceDateInput, LocoTextInputLayout scheduleDateInput) {
    this.rootView = rootView;
    this.conditionLl = conditionLayout;
    // startDateTv is filled from the et_service_date view and startDateTil from
    // input_schedule_date, so trace these fields by their ids, not their names.
    this.startDateTv = serviceDateInput;
    this.startDateTil = scheduleDateInput;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConditionScheduleBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conditionLl;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.et_service_date;
      LocoTextInputEditText serviceDateInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateInput == null) {
        break missingId;
      }

      id = R.id.input_schedule_date;
      LocoTextInputLayout scheduleDateInput = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDateInput == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root fails with ClassCastException
      // only after all three children have been found.
      return new ConditionScheduleBinding((ConstraintLayout) rootView, conditionLayout,
          serviceDateInput, scheduleDateInput);
    }
    // getResourceName turns the int id back into its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
