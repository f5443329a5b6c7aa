/*
 * Binds one row of the item_possible_device layout under a ConstraintLayout root: an icon, an
 * issue title and description, and a possible-solution block with its own title, description and
 * container. inflate inflates without attaching, attaches by hand when asked, and passes the root
 * to bind. bind checks all six children in order before building the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class IssueItemBinding {
  private final ConstraintLayout rootView;

  public final LocoTextView issueDescriptionTv;

  public final LocoImageView issueIv;

  public final LocoTextView issueTitleTv;

  public final LocoTextView possibleSolutionDescriptionTv;

  public final LinearLayoutCompat possibleSolutionLl;

  public final LocoTextView possibleSolutionTitleTv;

  /**
   * Four LocoTextView parameters share one type, and their positions map them to issue
   * description, issue title, solution description and solution title, in that order.
   */
  private IssueItemBinding(ConstraintLayout constraintLayout, LocoTextView locoTextView,
      LocoImageView locoImageView, LocoTextView locoTextView2, LocoTextView locoTextView3,
      LinearLayoutCompat linearLayoutCompat, LocoTextView locoTextView4) {
    this.rootView = constraintLayout;
    this.issueDescriptionTv = locoTextView;
    this.issueIv = locoImageView;
    this.issueTitleTv = locoTextView2;
    this.possibleSolutionDescriptionTv = locoTextView3;
    this.possibleSolutionLl = linearLayoutCompat;
    this.possibleSolutionTitleTv = locoTextView4;
  }

  public static IssueItemBinding bind(View view) {
    // For example, if issue_iv were missing, i would hold issue_iv when the lookup failed, so the
    // message names it rather than the description text found before it.
    int i = R.id.issue_description_tv;
    LocoTextView locoTextView = (LocoTextView) ViewBindings.findChildViewById(view, R.id.issue_description_tv);
    if (locoTextView != null) {
      i = R.id.issue_iv;
      LocoImageView locoImageView = (LocoImageView) ViewBindings.findChildViewById(view, R.id.issue_iv);
      if (locoImageView != null) {
        i = R.id.issue_title_tv;
        LocoTextView locoTextView2 = (LocoTextView) ViewBindings.findChildViewById(view, R.id.issue_title_tv);
        if (locoTextView2 != null) {
          i = R.id.possible_solution_description_tv;
          LocoTextView locoTextView3 = (LocoTextView) ViewBindings.findChildViewById(view, R.id.possible_solution_description_tv);
          if (locoTextView3 != null) {
            i = R.id.possible_solution_ll;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.possible_solution_ll);
            if (linearLayoutCompat != null) {
              i = R.id.possible_solution_title_tv;
              LocoTextView locoTextView4 = (LocoTextView) ViewBindings.findChildViewById(view, R.id.possible_solution_title_tv);
              if (locoTextView4 != null) {
                // The root cast comes last, after every child has been found.
                return new IssueItemBinding((ConstraintLayout) view, locoTextView, locoImageView, locoTextView2, locoTextView3, linearLayoutCompat, locoTextView4);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static IssueItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent, while
    // attachment is left to the flag below.
    View root = inflater.inflate(R.layout.item_possible_device, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a row with a missing child has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
