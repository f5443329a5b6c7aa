/*
 * Binds a ConstraintLayout root holding a TextView and a LinearLayout, through bind only, throwing
 * a NullPointerException on the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

@SuppressWarnings("unchecked")
public final class ConditionLayoutBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id add_condition_tv, which bind passes in as addConditionTv, so the
   * field, parameter and id names all differ.
   */
  @NonNull
  public final TextView addConditionBtn;

  @NonNull
  public final LinearLayout conditionLl;

  private ConditionLayoutBinding(ConstraintLayout rootView, TextView addConditionTv,
      LinearLayout conditionLl) {
    this.rootView = rootView;
    this.addConditionBtn = addConditionTv;
    this.conditionLl = conditionLl;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ConditionLayoutBinding bind(@NonNull View view) {
    String missingIdMessage = "Missing required view with ID: ";
    int id = R.id.add_condition_tv;
    TextView addConditionTv = (TextView) ViewBindings.findChildViewById(view, R.id.add_condition_tv);
    if (addConditionTv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // This id is written in camel case, unlike the other ids here, and must match the layout
    // exactly.
    id = R.id.conditionLl;
    LinearLayout conditionLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.conditionLl);
    if (conditionLl == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }

    // A root other than a ConstraintLayout makes this cast throw a ClassCastException.
    return new ConditionLayoutBinding((ConstraintLayout) view, addConditionTv, conditionLl);
  }

}
