/*
 * Gathers one passbook event item into a holder of eleven child views under a ConstraintLayout
 * root: a title text with its icon, start and end time texts with their detail texts, a start
 * icon, a circular dot, a dotted line, a separator and an arrow button. bind finds them in field
 * order and returns the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id absent. There is no inflate method, so the item is
 * inflated elsewhere and its root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

public final class PassbookEventItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorImageView arrowBtnIv;

  /**
   * The dotted line and the start icon are declared as AppCompatImageView, while the circular dot
   * below is a plain ImageView, so the dot accepts any ImageView subclass in the layout.
   */
  @NonNull
  public final AppCompatImageView passbookDottedLine;

  @NonNull
  public final ImageView passbookEventCircularDotIv;

  @NonNull
  public final TextView passbookEventEndDetailTv;

  @NonNull
  public final TextView passbookEventEndTimeTv;

  @NonNull
  public final TextView passbookEventStartDetailsTv;

  @NonNull
  public final AppCompatImageView passbookEventStartIconIv;

  @NonNull
  public final TextView passbookEventStartTimeTv;

  @NonNull
  public final TextView passbookEventTitleTv;

  /**
   * Typed as plain View, so only the absence of passbook_separator, never its class, can stop bind
   * at that step.
   */
  @NonNull
  public final View passbookSeparator;

  @NonNull
  public final LocoImageView passbookTitleIv;

  /**
   * Parameters follow the field order, which is also the order in which bind looks the ids up.
   */
  private PassbookEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorImageView arrowBtnIv,
      @NonNull AppCompatImageView passbookDottedLine,
      @NonNull ImageView passbookEventCircularDotIv,
      @NonNull TextView passbookEventEndDetailTv, @NonNull TextView passbookEventEndTimeTv,
      @NonNull TextView passbookEventStartDetailsTv,
      @NonNull AppCompatImageView passbookEventStartIconIv,
      @NonNull TextView passbookEventStartTimeTv, @NonNull TextView passbookEventTitleTv,
      @NonNull View passbookSeparator, @NonNull LocoImageView passbookTitleIv) {
    this.rootView = rootView;
    this.arrowBtnIv = arrowBtnIv;
    this.passbookDottedLine = passbookDottedLine;
    this.passbookEventCircularDotIv = passbookEventCircularDotIv;
    this.passbookEventEndDetailTv = passbookEventEndDetailTv;
    this.passbookEventEndTimeTv = passbookEventEndTimeTv;
    this.passbookEventStartDetailsTv = passbookEventStartDetailsTv;
    this.passbookEventStartIconIv = passbookEventStartIconIv;
    this.passbookEventStartTimeTv = passbookEventStartTimeTv;
    this.passbookEventTitleTv = passbookEventTitleTv;
    this.passbookSeparator = passbookSeparator;
    this.passbookTitleIv = passbookTitleIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassbookEventItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.arrow_btn_iv;
      // findChildViewById's result is cast to the declared type on assignment. A view of another
      // class under arrow_btn_iv fails here with ClassCastException, not with the missing-view
      // message.
      LocoBrandColorImageView arrowBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtnIv == null) {
        break missingId;
      }

      id = R.id.passbook_dotted_line;
      AppCompatImageView passbookDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (passbookDottedLine == null) {
        break missingId;
      }

      id = R.id.passbook_event_circular_dot_iv;
      ImageView passbookEventCircularDotIv = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventCircularDotIv == null) {
        break missingId;
      }

      id = R.id.passbook_event_end_detail_tv;
      TextView passbookEventEndDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventEndDetailTv == null) {
        break missingId;
      }

      id = R.id.passbook_event_end_time_tv;
      TextView passbookEventEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventEndTimeTv == null) {
        break missingId;
      }

      id = R.id.passbook_event_start_details_tv;
      TextView passbookEventStartDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventStartDetailsTv == null) {
        break missingId;
      }

      id = R.id.passbook_event_start_icon_iv;
      // The start icon must be an AppCompatImageView or a subclass; a plain ImageView under this
      // id throws ClassCastException at this assignment.
      AppCompatImageView passbookEventStartIconIv = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventStartIconIv == null) {
        break missingId;
      }

      id = R.id.passbook_event_start_time_tv;
      TextView passbookEventStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventStartTimeTv == null) {
        break missingId;
      }

      id = R.id.passbook_event_title_tv;
      TextView passbookEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventTitleTv == null) {
        break missingId;
      }

      id = R.id.passbook_separator;
      View passbookSeparator = ViewBindings.findChildViewById(rootView, id);
      if (passbookSeparator == null) {
        break missingId;
      }

      id = R.id.passbook_title_iv;
      // The title icon is the last lookup, so it is reported as missing only when all ten views
      // before it were found.
      LocoImageView passbookTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (passbookTitleIv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all eleven lookups, so a root of another type
      // gives ClassCastException only once every child is present.
      return new PassbookEventItemBinding((ConstraintLayout) rootView, arrowBtnIv,
          passbookDottedLine, passbookEventCircularDotIv, passbookEventEndDetailTv,
          passbookEventEndTimeTv, passbookEventStartDetailsTv, passbookEventStartIconIv,
          passbookEventStartTimeTv, passbookEventTitleTv, passbookSeparator, passbookTitleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
