/*
 * Binds one DVR list card to typed references for its created date and title, date, duration and
 * status texts, and its separator. inflate builds the card detached and passes it to bind. bind
 * looks up the six children in a fixed order. It throws a NullPointerException naming the first
 * missing id, and builds the binding only when every child is found. The date and status views are
 * each exposed under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DvrListItemBinding {
  @NonNull
  private final LocoConstraintLayoutCard root;

  @NonNull
  public final LocoTextView createdDateText;

  @NonNull
  public final LocoTextView createdTitleText;

  @NonNull
  public final LocoTextView dateText;

  /** The same view under its id's name. */
  public final LocoTextView dateTv;

  @NonNull
  public final LocoTextView durationText;

  @NonNull
  public final LocoTextView dvrStatusText;

  /** The same view under its id's name. */
  public final LocoTextView dvrStatusTv;

  @NonNull
  public final LocoSeparator separator;

  /**
   * dateTv is assigned from the same argument as dateText, and dvrStatusTv from the same argument
   * as dvrStatusText, so each pair always holds one view.
   */
  private DvrListItemBinding(@NonNull LocoConstraintLayoutCard root,
      @NonNull LocoTextView createdDateText, @NonNull LocoTextView createdTitleText,
      @NonNull LocoTextView dateText, @NonNull LocoTextView durationText,
      @NonNull LocoTextView dvrStatusText, @NonNull LocoSeparator separator) {
    this.root = root;
    this.createdDateText = createdDateText;
    this.createdTitleText = createdTitleText;
    this.dateText = dateText;
    this.dateTv = dateText;
    this.durationText = durationText;
    this.dvrStatusText = dvrStatusText;
    this.dvrStatusTv = dvrStatusText;
    this.separator = separator;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return root;
  }

  @NonNull
  public static DvrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced to false and added by hand afterwards, so
    // bind always runs before the card joins any parent.
    View root = inflater.inflate(R.layout.item_dvr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookups run top to bottom, and each failure breaks out with id still set to the view
      // being looked for.
      id = R.id.created_date_tv;
      LocoTextView createdDateText = ViewBindings.findChildViewById(rootView, id);
      if (createdDateText == null) {
        break missingId;
      }

      id = R.id.created_title_tv;
      LocoTextView createdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (createdTitleText == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocoTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      LocoTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.dvr_status_tv;
      LocoTextView dvrStatusText = ViewBindings.findChildViewById(rootView, id);
      if (dvrStatusText == null) {
        break missingId;
      }

      // The separator's id is separator_1; this is the last required child, so reaching the
      // constructor means all six were found.
      id = R.id.separator_1;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a LocoConstraintLayoutCard; any other root type throws ClassCastException
      // here, after every child has already been found.
      return new DvrListItemBinding((LocoConstraintLayoutCard) rootView, createdDateText,
          createdTitleText, dateText, durationText, dvrStatusText, separator);
    }
    // For example, if duration_tv is absent, the earlier three lookups succeed and the message
    // names duration_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
