/*
 * Wraps the dialog_reminder_detail layout, whose root is a ScrollView, in a holder with fourteen
 * child references. These are text views, two plain separator views, a close icon, a card, and
 * four included layouts wrapped in ChipGroupBinding, ProceedLoaderBinding, ConditionsBinding and
 * ViewLoaderBinding. Both inflate overloads call bind, which searches the children in the same
 * order as the constructor parameters, wraps each included layout as soon as its view is found,
 * and stops at the first null. The id of that failing lookup becomes the resource name in the
 * thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class DialogReminderDetailBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Kept as a plain View with no cast, so the layout may use any view class for it; the same holds
   * for separator.
   */
  @NonNull
  public final View conditionSeprator;

  @NonNull
  public final ChipGroupBinding entityChipGroupLayout;

  /**
   * Filled from the view with id iv_close, which reaches the constructor as ivClose.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * This field, layoutConditions and entityChipGroupLayout hold nested bindings of included
   * layouts, so their children are reached through those objects.
   */
  @NonNull
  public final ProceedLoaderBinding layoutButtonBar;

  @NonNull
  public final ConditionsBinding layoutConditions;

  /**
   * A ViewLoaderBinding for the included view with id progress_view, not a progress widget itself.
   */
  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final CardView reminderButtonBarCv;

  @NonNull
  public final TextView reminderTitleText;

  @NonNull
  public final TextView reminderTitleTv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView serviceTasksText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vehicleNumberText;

  @NonNull
  public final TextView vehicleNumberTv;

  private DialogReminderDetailBinding(@NonNull ScrollView rootView,
      @NonNull View conditionSeprator, @NonNull ChipGroupBinding entityChipGroupLayout,
      @NonNull AppCompatImageView ivClose, @NonNull ProceedLoaderBinding layoutButtonBar,
      @NonNull ConditionsBinding layoutConditions, @NonNull ViewLoaderBinding progressView,
      @NonNull CardView reminderButtonBarCv, @NonNull TextView reminderTitleText,
      @NonNull TextView reminderTitleTv, @NonNull View separator,
      @NonNull TextView serviceTasksText, @NonNull TextView tvTitle,
      @NonNull TextView vehicleNumberText, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.conditionSeprator = conditionSeprator;
    this.entityChipGroupLayout = entityChipGroupLayout;
    this.closeIcon = ivClose;
    this.layoutButtonBar = layoutButtonBar;
    this.layoutConditions = layoutConditions;
    this.progressView = progressView;
    this.reminderButtonBarCv = reminderButtonBarCv;
    this.reminderTitleText = reminderTitleText;
    this.reminderTitleTv = reminderTitleTv;
    this.separator = separator;
    this.serviceTasksText = serviceTasksText;
    this.tvTitle = tvTitle;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is the ScrollView and not parent. The root is then
    // added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reminder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups start here and follow the constructor's parameter order. Each one assigns id
      // before searching, so the code after the block can name the one that failed.
      id = R.id.condition_seprator;
      View conditionSeprator = ViewBindings.findChildViewById(rootView, id);
      if (conditionSeprator == null) {
        break missingId;
      }

      id = R.id.entity_chip_group_layout;
      View entityChipGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (entityChipGroupLayout == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later child such as
      // iv_close is missing, this object is dropped and the method still throws.
      ChipGroupBinding entityChipGroupLayoutBinding = ChipGroupBinding.bind(entityChipGroupLayout);

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_button_bar;
      View layoutButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBar == null) {
        break missingId;
      }
      // ProceedLoaderBinding.bind receives the included root only after the null check, never
      // null.
      ProceedLoaderBinding layoutButtonBarBinding = ProceedLoaderBinding.bind(layoutButtonBar);

      id = R.id.layout_conditions;
      View layoutConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditions == null) {
        break missingId;
      }
      // Bound before progress_view and the text views are searched, so a missing later child
      // leaves this binding unused.
      ConditionsBinding layoutConditionsBinding = ConditionsBinding.bind(layoutConditions);

      id = R.id.progress_view;
      // The progress view is an included layout and is wrapped in a ViewLoaderBinding.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding progressViewBinding = ViewLoaderBinding.bind(progressView);

      id = R.id.reminder_button_bar_cv;
      CardView reminderButtonBarCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (reminderButtonBarCv == null) {
        break missingId;
      }

      id = R.id.reminder_title_text;
      TextView reminderTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reminderTitleText == null) {
        break missingId;
      }

      // reminder_title_text and reminder_title_tv are distinct ids with separate fields; the same
      // goes for vehicle_number_text and vehicle_number_tv below.
      id = R.id.reminder_title_tv;
      TextView reminderTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reminderTitleTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.service_tasks_text;
      TextView serviceTasksText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceTasksText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_number_text;
      TextView vehicleNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Argument order must match the constructor. Swapping two TextViews, such as
      // reminderTitleText and reminderTitleTv, still compiles but wires the wrong views.
      return new DialogReminderDetailBinding((ScrollView) rootView, conditionSeprator,
          entityChipGroupLayoutBinding, ivClose, layoutButtonBarBinding, layoutConditionsBinding,
          progressViewBinding, reminderButtonBarCv, reminderTitleText, reminderTitleTv, separator,
          serviceTasksText, tvTitle, vehicleNumberText, vehicleNumberTv);
    }
    // Reached only by break, with id still holding the id being searched. For example, if
    // vehicle_number_tv was the only absent child, id is R.id.vehicle_number_tv, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
