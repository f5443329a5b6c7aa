/*
 * Binds the issue selection screen's two dropdowns and its sticky pair of action buttons to typed
 * fields on a ConstraintLayout root. inflate inflates the layout unattached, adds it to the parent
 * if asked, and calls bind. bind looks up the three IDs in order and throws a NullPointerException
 * naming the first one that is missing. The root is cast to ConstraintLayout only after all three
 * are found.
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
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;

/**
 * A view binding class for the layout file fragment_select_an_issue.xml.
 */
@SuppressWarnings("unused")
public final class SelectIssueBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dropdowns share the LocoDropDown type. issueCategory comes from dd_issue_category and
   * issueSubCategory from dd_issue_sub_category.
   */
  @NonNull
  public final LocoDropDown issueCategory;

  @NonNull
  public final LocoDropDown issueSubCategory;

  @NonNull
  public final LocoStickyDualHorizontalButtons dualHorizontalButtons;

  /**
   * Stores the references exactly as bind passes them. There are no aliases in this binding.
   */
  private SelectIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoDropDown issueCategory, @NonNull LocoDropDown issueSubCategory,
      @NonNull LocoStickyDualHorizontalButtons dualHorizontalButtons) {
    this.rootView = rootView;
    this.issueCategory = issueCategory;
    this.issueSubCategory = issueSubCategory;
    this.dualHorizontalButtons = dualHorizontalButtons;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout's own root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_select_an_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectIssueBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leads to an error that names
    // the exact view that is missing.
    missingId: {
      id = R.id.dd_issue_category;
      LocoDropDown issueCategory = ViewBindings.findChildViewById(rootView, id);
      if (issueCategory == null) {
        break missingId;
      }

      id = R.id.dd_issue_sub_category;
      LocoDropDown issueSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (issueSubCategory == null) {
        break missingId;
      }

      // Resolved last. The buttons are only checked after both dropdowns exist.
      id = R.id.dual_horizontal_btn;
      LocoStickyDualHorizontalButtons dualHorizontalButtons = ViewBindings.findChildViewById(rootView, id);
      if (dualHorizontalButtons == null) {
        break missingId;
      }

      return new SelectIssueBinding((ConstraintLayout) rootView, issueCategory, issueSubCategory,
          dualHorizontalButtons);
    }
    // Example: if dd_issue_sub_category is absent, the message names that resource, and
    // dual_horizontal_btn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
