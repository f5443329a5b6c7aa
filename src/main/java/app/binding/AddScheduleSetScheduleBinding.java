/*
 * Holds typed references to the views of the fragment_add_schedule_set_schedule layout, so callers
 * do not repeat id lookups. inflate builds the view tree and passes it to bind. bind finds each
 * required child by id and wraps the two nested schedule layouts in their own binding classes. It
 * then hands everything to the private constructor. A lookup that returns null stops binding with
 * a NullPointerException naming that id. Two views and both nested bindings are also exposed under
 * a second field that holds the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextViewRadioButton;

public final class AddScheduleSetScheduleBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocoButton continueButton;

  /** The same view under its id's name. */
  public final LocoButton continueBtn;

  @NonNull
  public final LocoTextViewRadioButton customRadioButton;

  @NonNull
  public final TextView customText;

  @NonNull
  public final Group editableGroup;

  @NonNull
  public final ConditionLayoutBinding customScheduleLayout;

  @NonNull
  public final ConditionScheduleBinding recurringScheduleLayout;

  /** The custom schedule layout under its id's name (layout_custom_schedule). */
  public final ConditionLayoutBinding layoutCustomSchedule;

  /** The recurring schedule layout under its id's name (layout_recurring_schedule). */
  public final ConditionScheduleBinding layoutRecurringSchedule;

  @NonNull
  public final TextView nonEditableText;

  /** The same view under its id's name. */
  public final TextView nonEditableTv;

  @NonNull
  public final ConstraintLayout radioContainer;

  @NonNull
  public final LocoTextViewRadioButton recurringRadioButton;

  @NonNull
  public final TextView recurringText;

  @NonNull
  public final TextView setServiceScheduleText;

  private AddScheduleSetScheduleBinding(@NonNull ScrollView rootView,
      @NonNull LocoButton continueButton, @NonNull LocoTextViewRadioButton customRadioButton,
      @NonNull TextView customText, @NonNull Group editableGroup,
      @NonNull ConditionLayoutBinding customScheduleLayout,
      @NonNull ConditionScheduleBinding recurringScheduleLayout, @NonNull TextView nonEditableText,
      @NonNull ConstraintLayout radioContainer,
      @NonNull LocoTextViewRadioButton recurringRadioButton, @NonNull TextView recurringText,
      @NonNull TextView setServiceScheduleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    // continueBtn receives the very object passed as continueButton, so both fields reach one
    // button and a change made through either is seen through the other.
    this.continueBtn = continueButton;
    this.customRadioButton = customRadioButton;
    this.customText = customText;
    this.editableGroup = editableGroup;
    this.customScheduleLayout = customScheduleLayout;
    this.recurringScheduleLayout = recurringScheduleLayout;
    // The id-named aliases get the same binding objects as the two fields above, not copies built
    // by a second bind call.
    this.layoutCustomSchedule = customScheduleLayout;
    this.layoutRecurringSchedule = recurringScheduleLayout;
    this.nonEditableText = nonEditableText;
    // nonEditableTv and nonEditableText hold the same TextView.
    this.nonEditableTv = nonEditableText;
    this.radioContainer = radioContainer;
    this.recurringRadioButton = recurringRadioButton;
    this.recurringText = recurringText;
    this.setServiceScheduleText = setServiceScheduleText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScheduleSetScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout
    // parameters for the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_schedule_set_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object's root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static AddScheduleSetScheduleBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the first
    // view found missing.
    int id;
    // Each lookup leaves this labelled block with break on null, and only reaching the return
    // inside it means every required view was found. Example: if custom_text is absent,
    // continue_btn and custom_radio_button are found first, id stays R.id.custom_text, and the
    // error names that id.
    missingId: {
      id = R.id.continue_btn;
      LocoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.custom_radio_button;
      LocoTextViewRadioButton customRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customRadioButton == null) {
        break missingId;
      }

      id = R.id.custom_text;
      TextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.editable_group;
      Group editableGroup = ViewBindings.findChildViewById(rootView, id);
      if (editableGroup == null) {
        break missingId;
      }

      id = R.id.layout_custom_schedule;
      // The nested layout is first fetched as a plain View, so a missing container is reported
      // under this id. Checks on its own children are left to ConditionLayoutBinding.bind.
      View layoutCustomSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomSchedule == null) {
        break missingId;
      }
      ConditionLayoutBinding binding_customScheduleLayout = ConditionLayoutBinding.bind(layoutCustomSchedule);

      id = R.id.layout_recurring_schedule;
      View layoutRecurringSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecurringSchedule == null) {
        break missingId;
      }
      ConditionScheduleBinding binding_recurringScheduleLayout = ConditionScheduleBinding.bind(layoutRecurringSchedule);

      id = R.id.non_editable_tv;
      TextView nonEditableText = ViewBindings.findChildViewById(rootView, id);
      if (nonEditableText == null) {
        break missingId;
      }

      id = R.id.radio_container_constraint_layout;
      ConstraintLayout radioContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.recurring_radio_button;
      LocoTextViewRadioButton recurringRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (recurringRadioButton == null) {
        break missingId;
      }

      id = R.id.recurring_text;
      TextView recurringText = ViewBindings.findChildViewById(rootView, id);
      if (recurringText == null) {
        break missingId;
      }

      id = R.id.set_service_schedule_text;
      TextView setServiceScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (setServiceScheduleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type is.
      return new AddScheduleSetScheduleBinding((ScrollView) rootView, continueButton,
          customRadioButton, customText, editableGroup, binding_customScheduleLayout,
          binding_recurringScheduleLayout, nonEditableText, radioContainer, recurringRadioButton,
          recurringText, setServiceScheduleText);
    }
    // getResourceName turns the int id into its full resource name for the message. This runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
