/*
 * Inflates or binds the layout for entering subscription details: a ConstraintLayout root with two
 * text views, a sticky continue button, a separator and an entity container. Both inflate
 * overloads end in bind. bind checks the five ids in order and either returns a binding with every
 * field non-null or throws, naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class CreateSubscriptionDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView categoryNameText;

  @NonNull
  public final LocoTextView categoryText;

  @NonNull
  public final LocoPrimaryStickyButtonView continueButton;

  /** The same view under its id's name. */
  public final LocoPrimaryStickyButtonView continueBtn;

  @NonNull
  public final LocoSeparator divider;

  @NonNull
  public final LinearLayoutCompat entityLayout;

  private CreateSubscriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView categoryNameText, @NonNull LocoTextView categoryText,
      @NonNull LocoPrimaryStickyButtonView continueButton, @NonNull LocoSeparator divider,
      @NonNull LinearLayoutCompat entityLayout) {
    this.rootView = rootView;
    this.categoryNameText = categoryNameText;
    this.categoryText = categoryText;
    this.continueButton = continueButton;
    // continueButton and continueBtn hold the same view, so code using either name acts on one
    // widget.
    this.continueBtn = continueButton;
    this.divider = divider;
    this.entityLayout = entityLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root, so the
    // root's layout attributes from XML are not applied. The root is also never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with the parent used only for layout params, so
    // attaching happens at most once, in the next step.
    View root = inflater.inflate(R.layout.fragment_create_subscription_enter_details, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw, even after the root has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CreateSubscriptionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so after a break the id names the failed view. For example,
    // if category_name_tv and category_tv exist but continue_btn does not, the message names
    // continue_btn.
    missingId: {
      id = R.id.category_name_tv;
      LocoTextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.category_tv;
      LocoTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      LocoPrimaryStickyButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      LocoSeparator divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entity_ll;
      LinearLayoutCompat entityLayout = ViewBindings.findChildViewById(rootView, id);
      if (entityLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new CreateSubscriptionDetailsBinding((ConstraintLayout) rootView, categoryNameText,
          categoryText, continueButton, divider, entityLayout);
    }
    // Reached only through a break; getResourceName makes the numeric id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
