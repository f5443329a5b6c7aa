/*
 * Binds a two-button dialog layout: a ConstraintLayout root containing a LocoConstraintLayoutCard,
 * title and description text views, and a LocoDualHorizontalButtons. The one-argument inflate
 * passes a null parent and no attachment to the three-argument form. That form inflates,
 * optionally attaches, and calls bind. bind checks the four children in order and throws
 * NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class TwoButtonDialogBinding {
  /**
   * This is distinct from dialogCardLayout: the root is the outer ConstraintLayout, while the card
   * is a child found by ID.
   */
  private final ConstraintLayout rootView;

  public final LocoConstraintLayoutCard dialogCardLayout;

  public final LocoTextView dialogDescriptionTv;

  public final LocoTextView dialogTitleTv;

  public final LocoDualHorizontalButtons dualHorizontalBtn;

  private TwoButtonDialogBinding(ConstraintLayout rootView,
      LocoConstraintLayoutCard dialogCardLayout, LocoTextView dialogDescriptionTv, LocoTextView dialogTitleTv,
      LocoDualHorizontalButtons dualHorizontalBtn) {
    this.rootView = rootView;
    this.dialogCardLayout = dialogCardLayout;
    this.dialogDescriptionTv = dialogDescriptionTv;
    this.dialogTitleTv = dialogTitleTv;
    this.dualHorizontalBtn = dualHorizontalBtn;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TwoButtonDialogBinding inflate(LayoutInflater inflater) {
    // The null parent is safe only because attachToParent is false, which keeps the overload below
    // from calling parent.addView.
    return inflate(inflater, null, false);
  }

  public static TwoButtonDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment happens at most once below, and bind receives the
    // dialog root rather than parent.
    View root = inflater.inflate(R.layout.dialog_loco_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoButtonDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_card_layout;
      LocoConstraintLayoutCard dialogCardLayout = ViewBindings.findChildViewById(rootView, R.id.dialog_card_layout);
      if (dialogCardLayout == null) {
        break missingId;
      }

      // The description is looked up before the title, so when both are missing the error names
      // dialog_description_tv.
      id = R.id.dialog_description_tv;
      LocoTextView dialogDescriptionTv = ViewBindings.findChildViewById(rootView, R.id.dialog_description_tv);
      if (dialogDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      LocoTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, R.id.dialog_title_tv);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.dual_horizontal_btn;
      LocoDualHorizontalButtons dualHorizontalBtn = ViewBindings.findChildViewById(rootView, R.id.dual_horizontal_btn);
      if (dualHorizontalBtn == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null, so every public field
      // of the result is set.
      return new TwoButtonDialogBinding((ConstraintLayout) rootView, dialogCardLayout,
          dialogDescriptionTv, dialogTitleTv, dualHorizontalBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
