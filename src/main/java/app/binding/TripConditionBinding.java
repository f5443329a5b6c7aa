/*
 * Gives typed access to an already-inflated trip condition view: a linear layout, a plain view, a
 * text view, a switch and two condition inputs, each wrapped in its own ConditionInputBinding.
 * Only bind is offered, so the view tree has to be created elsewhere and passed in. bind resolves
 * every child in order and throws on the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSwitchCompat;

public final class TripConditionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addConditionLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView byConditionTv;

  @NonNull
  public final LocoSwitchCompat conditionSwitch;

  /**
   * layoutCondition and layoutInAdvCondition share a type but are bound from different ids, so
   * each is a separate binding over its own child.
   */
  @NonNull
  public final ConditionInputBinding layoutCondition;

  @NonNull
  public final ConditionInputBinding layoutInAdvCondition;

  private TripConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addConditionLayout, @NonNull View bottomLineView,
      @NonNull TextView byConditionTv, @NonNull LocoSwitchCompat conditionSwitch,
      @NonNull ConditionInputBinding layoutCondition,
      @NonNull ConditionInputBinding layoutInAdvCondition) {
    this.rootView = rootView;
    this.addConditionLayout = addConditionLayout;
    this.bottomLineView = bottomLineView;
    this.byConditionTv = byConditionTv;
    this.conditionSwitch = conditionSwitch;
    this.layoutCondition = layoutCondition;
    this.layoutInAdvCondition = layoutInAdvCondition;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain every child; nothing here inflates.
   */
  @NonNull
  public static TripConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If add_condition_layout is absent, the first lookup breaks at once with id still
    // R.id.add_condition_layout, and none of the later children are checked.
    missingId: {
      id = R.id.add_condition_layout;
      LinearLayout addConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addConditionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.by_condition_tv;
      TextView byConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (byConditionTv == null) {
        break missingId;
      }

      id = R.id.condition_switch;
      LocoSwitchCompat conditionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (conditionSwitch == null) {
        break missingId;
      }

      id = R.id.layout_condition;
      View layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }
      // Runs only after the null check; the raw view is not kept, only its binding.
      ConditionInputBinding binding_layoutCondition = ConditionInputBinding.bind(layoutCondition);

      id = R.id.layout_in_adv_condition;
      View layoutInAdvCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutInAdvCondition == null) {
        break missingId;
      }
      // The same ConditionInputBinding.bind as above, applied to the second child; a failure
      // inside it propagates from this bind.
      ConditionInputBinding binding_layoutInAdvCondition = ConditionInputBinding.bind(layoutInAdvCondition);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TripConditionBinding((ConstraintLayout) rootView, addConditionLayout, bottomLineView,
          byConditionTv, conditionSwitch, binding_layoutCondition, binding_layoutInAdvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
