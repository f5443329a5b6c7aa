/*
 * Binds a layout that has a title text above a RecyclerView of possible issues. bind must be given
 * an already inflated root. It finds both children by id and then casts the root to
 * LinearLayoutCompat.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class PossibleIssueBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView possibleIssueListRv;

  @NonNull
  public final LocoTextView possibleIssueTitleTv;

  private PossibleIssueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView possibleIssueListRv, @NonNull LocoTextView possibleIssueTitleTv) {
    this.rootView = rootView;
    this.possibleIssueListRv = possibleIssueListRv;
    this.possibleIssueTitleTv = possibleIssueTitleTv;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PossibleIssueBinding bind(@NonNull View rootView) {
    // With both views absent, the first lookup breaks at once, so the message names
    // possible_issue_list_rv. The title is checked only after the list is found.
    int id;
    missingId: {
      id = R.id.possible_issue_list_rv;
      RecyclerView possibleIssueListRv = ViewBindings.findChildViewById(rootView, id);
      if (possibleIssueListRv == null) {
        break missingId;
      }

      id = R.id.possible_issue_title_tv;
      LocoTextView possibleIssueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (possibleIssueTitleTv == null) {
        break missingId;
      }

      // A root of a type other than LinearLayoutCompat fails here with ClassCastException after
      // both lookups succeed.
      return new PossibleIssueBinding((LinearLayoutCompat) rootView, possibleIssueListRv,
          possibleIssueTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
