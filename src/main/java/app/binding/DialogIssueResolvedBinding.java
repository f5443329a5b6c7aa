/*
 * Holds the title and description texts, the resolved and raise-ticket buttons and the go-back
 * text of the dialog_issue_resolved_bottom_sheet layout, which has a LinearLayoutCompat root. The
 * one-argument inflate forwards to the three-argument form with no parent. That form inflates,
 * optionally attaches, and then calls bind to check and collect the five children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DialogIssueResolvedBinding {
  private final LinearLayoutCompat rootView;

  public final LocoBrandColorTextView goBackTv;

  public final LocoTextView issueDescriptionTv;

  public final LocoTextView issueTitleTv;

  public final LocoTertiaryButton raiseTicketBtn;

  public final LocoPrimaryButton resolvedBtn;

  /**
   * The parameters come in the same order as the fields above. The two LocoTextView arguments
   * share a type: the first is the description and the second is the title, so swapping them would
   * still compile.
   */
  private DialogIssueResolvedBinding(LinearLayoutCompat linearLayoutCompat,
      LocoBrandColorTextView locoBrandColorTextView, LocoTextView locoTextView,
      LocoTextView locoTextView2, LocoTertiaryButton locoTertiaryButton,
      LocoPrimaryButton locoPrimaryButton) {
    this.rootView = linearLayoutCompat;
    this.goBackTv = locoBrandColorTextView;
    this.issueDescriptionTv = locoTextView;
    this.issueTitleTv = locoTextView2;
    this.raiseTicketBtn = locoTertiaryButton;
    this.resolvedBtn = locoPrimaryButton;
  }

  public static DialogIssueResolvedBinding bind(View view) {
    // i is updated before every lookup, so the exception below names whichever ID was being sought
    // when a lookup returned null.
    int i = R.id.go_back_tv;
    LocoBrandColorTextView locoBrandColorTextView = (LocoBrandColorTextView) ViewBindings.findChildViewById(view, R.id.go_back_tv);
    if (locoBrandColorTextView != null) {
      i = R.id.issue_description_tv;
      LocoTextView locoTextView = (LocoTextView) ViewBindings.findChildViewById(view, R.id.issue_description_tv);
      if (locoTextView != null) {
        i = R.id.issue_title_tv;
        LocoTextView locoTextView2 = (LocoTextView) ViewBindings.findChildViewById(view, R.id.issue_title_tv);
        if (locoTextView2 != null) {
          i = R.id.raise_ticket_btn;
          LocoTertiaryButton locoTertiaryButton = (LocoTertiaryButton) ViewBindings.findChildViewById(view, R.id.raise_ticket_btn);
          if (locoTertiaryButton != null) {
            i = R.id.resolved_btn;
            LocoPrimaryButton locoPrimaryButton = (LocoPrimaryButton) ViewBindings.findChildViewById(view, R.id.resolved_btn);
            if (locoPrimaryButton != null) {
              // The root is cast to LinearLayoutCompat only after all five children are found.
              return new DialogIssueResolvedBinding((LinearLayoutCompat) view, locoBrandColorTextView, locoTextView, locoTextView2, locoTertiaryButton, locoPrimaryButton);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static DialogIssueResolvedBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent. Passing false
    // keeps that null parent away from addView.
    return inflate(inflater, null, false);
  }

  public static DialogIssueResolvedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and the flag takes effect only through the addView
    // call below.
    View root = inflater.inflate(R.layout.dialog_issue_resolved_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
