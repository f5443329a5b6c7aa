/*
 * Builds a support ticket row from texts for ticket number, status, vehicle number, description,
 * reported-on and last-updated values, plus an arrow image and a separator. inflate creates the
 * row from item_support_ticket and calls bind. bind looks up the children in a fixed order and
 * binds the rating layout as soon as its root is found. Lookups after the rating layout run only
 * if that nested bind returns normally. The root is a LocoConstraintLayoutCard, exposed through
 * getRoot.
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
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a support ticket row, including a nested rating layout bound through RatingBinding.
 */
public final class SupportTicketItemBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoImageView arrowIv;

  @NonNull
  public final LocoTextView descriptionTv;

  @NonNull
  public final LocoTextView lastUpdatedTv;

  /**
   * Holds the nested binding, not the rating root view.
   */
  @NonNull
  public final RatingBinding layoutSupportRating;

  @NonNull
  public final LocoTextView reportedOnTv;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView ticketNumberTv;

  /**
   * Filled from the id ticket_status_iv even though it is typed as LocoTextView; the layout must
   * put that id on a LocoTextView.
   */
  @NonNull
  public final LocoTextView ticketStatusTv;

  @NonNull
  public final LocoTextView vehicleNumberTv;

  private SupportTicketItemBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoImageView arrowIv, @NonNull LocoTextView descriptionTv,
      @NonNull LocoTextView lastUpdatedTv, @NonNull RatingBinding layoutSupportRating,
      @NonNull LocoTextView reportedOnTv, @NonNull LocoSeparator separator,
      @NonNull LocoTextView ticketNumberTv, @NonNull LocoTextView ticketStatusTv,
      @NonNull LocoTextView vehicleNumberTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.descriptionTv = descriptionTv;
    this.lastUpdatedTv = lastUpdatedTv;
    this.layoutSupportRating = layoutSupportRating;
    this.reportedOnTv = reportedOnTv;
    this.separator = separator;
    this.ticketNumberTv = ticketNumberTv;
    this.ticketStatusTv = ticketStatusTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches. When attachToParent is true, parent must be non-null for addView
   * to succeed.
   */
  @NonNull
  public static SupportTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_support_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups before layout_support_rating are reported through this block; the rating layout's
    // own children are checked during the nested bind.
    missingId: {
      id = R.id.arrow_iv;
      LocoImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      LocoTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.last_updated_tv;
      LocoTextView lastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTv == null) {
        break missingId;
      }

      id = R.id.layout_support_rating;
      // Fetched as a plain View since it is the root of an included layout, which
      // RatingBinding binds next.
      View layoutSupportRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportRating == null) {
        break missingId;
      }
      // A view missing inside the rating layout is reported by RatingBinding.bind with its
      // own message, before the later lookups here run.
      RatingBinding binding_layoutSupportRating = RatingBinding.bind(layoutSupportRating);

      id = R.id.reported_on_tv;
      LocoTextView reportedOnTv = ViewBindings.findChildViewById(rootView, id);
      if (reportedOnTv == null) {
        break missingId;
      }

      id = R.id.separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.ticket_number_tv;
      LocoTextView ticketNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTv == null) {
        break missingId;
      }

      id = R.id.ticket_status_iv;
      LocoTextView ticketStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Casting requires a LocoConstraintLayoutCard root; any other class throws
      // ClassCastException after all lookups pass.
      return new SupportTicketItemBinding((LocoConstraintLayoutCard) rootView, arrowIv,
          descriptionTv, lastUpdatedTv, binding_layoutSupportRating, reportedOnTv, separator,
          ticketNumberTv, ticketStatusTv, vehicleNumberTv);
    }
    // Example: if separator is missing, everything up to and including the rating bind has
    // succeeded, id holds R.id.separator, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
