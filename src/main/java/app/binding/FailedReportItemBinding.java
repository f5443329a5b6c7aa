/*
 * Binds one failed-report item whose root is a card holding report titles, dates, a failure icon
 * and a failure message. inflate creates the card and calls bind, which looks up seven children by
 * id in a fixed order and throws naming the first one absent. The root card is exposed twice, as
 * the private root behind getRoot() and as the public contentCard. Two text views also carry an
 * alias field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class FailedReportItemBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootCard;

  @NonNull
  public final LocoTextView dateRangeTitleText;

  /** The same view under its id's name. */
  public final LocoTextView dateRangeTitleTv;

  @NonNull
  public final LocoTextView dateText;

  /** The same view under its id's name. */
  public final LocoTextView dateTv;

  @NonNull
  public final LocoImageView generationFailureIcon;

  @NonNull
  public final LocoTextView generationFailureText;

  /**
   * The root card itself, not a child. bind takes it from rootView, so contentCard == getRoot().
   */
  @NonNull
  public final LocoConstraintLayoutCard contentCard;

  @NonNull
  public final LocoTextView reportTitleText;

  @NonNull
  public final LocoTextView requestedDateText;

  @NonNull
  public final LocoTextView requestedTitleText;

  private FailedReportItemBinding(@NonNull LocoConstraintLayoutCard rootCard,
      @NonNull LocoTextView dateRangeTitleText, @NonNull LocoTextView dateText,
      @NonNull LocoImageView generationFailureIcon,
      @NonNull LocoTextView generationFailureText,
      @NonNull LocoConstraintLayoutCard contentCard, @NonNull LocoTextView reportTitleText,
      @NonNull LocoTextView requestedDateText, @NonNull LocoTextView requestedTitleText) {
    this.rootCard = rootCard;
    this.dateRangeTitleText = dateRangeTitleText;
    // Each pair shares one view. Changing text through dateRangeTitleTv is the same as through
    // dateRangeTitleText, and likewise for dateTv and dateText.
    this.dateRangeTitleTv = dateRangeTitleText;
    this.dateText = dateText;
    this.dateTv = dateText;
    this.generationFailureIcon = generationFailureIcon;
    this.generationFailureText = generationFailureText;
    this.contentCard = contentCard;
    this.reportTitleText = reportTitleText;
    this.requestedDateText = requestedDateText;
    this.requestedTitleText = requestedTitleText;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootCard;
  }

  @NonNull
  public static FailedReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the card root. With attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_report_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedReportItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Children are checked in this order: date range title, date, failure icon, failure text,
      // report title, requested date, requested title.
      id = R.id.date_range_title_tv;
      LocoTextView dateRangeTitleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTitleText == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocoTextView dateText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.generation_failure_iv;
      LocoImageView generationFailureIcon = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (generationFailureIcon == null) {
        break missingId;
      }

      id = R.id.generation_failure_tv;
      LocoTextView generationFailureText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (generationFailureText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no id and cannot cause the
      // missing-view exception. A root of another type fails here with ClassCastException, partway
      // through the lookups, after four children were already found.
      LocoConstraintLayoutCard contentCard = (LocoConstraintLayoutCard) rootView;

      id = R.id.report_title_tv;
      LocoTextView reportTitleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTitleText == null) {
        break missingId;
      }

      id = R.id.requested_date_tv;
      LocoTextView requestedDateText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (requestedDateText == null) {
        break missingId;
      }

      id = R.id.requested_title_tv;
      LocoTextView requestedTitleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (requestedTitleText == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootCard and once as contentCard, so both fields
      // hold one object.
      return new FailedReportItemBinding((LocoConstraintLayoutCard) rootView, dateRangeTitleText,
          dateText, generationFailureIcon, generationFailureText, contentCard, reportTitleText,
          requestedDateText, requestedTitleText);
    }
    // Only reached via a break. id still names the last lookup that returned null, for example
    // requested_title_tv if only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
