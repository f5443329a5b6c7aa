/*
 * Binds an already inflated stoppage-report view tree, rooted at a CoordinatorLayout, to typed
 * fields so callers reach its views without repeated lookups. The static bind method looks up each
 * required child by id in a fixed order. It stops at the first one absent and throws with that
 * id's resource name, and it calls the private constructor only when all are found. Four views are
 * exposed under two field names each, both holding the same object, and the root is exposed both
 * through getRoot and the coordinatorLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/**
 * A view binding class for a stoppage report layout.
 */
@SuppressWarnings("unused")
public final class BraroTiaBinding {
  /**
   * Kept private and read through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView durationText;

  /** The same view under its id's name. */
  public final TextView duration;

  @NonNull
  public final TextView endTimeText;

  /** The same view under its id's name. */
  public final TextView endTime;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final View lowerBound;

  /**
   * Holds the root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoadingIndicatorView progressIndicator;

  /** The same view under its id's name. */
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView startTimeText;

  /** The same view under its id's name. */
  public final TextView startTime;

  @NonNull
  public final RecyclerView stoppageReportRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /** The same view under its id's name. */
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tableHeading;

  @NonNull
  public final TextView textErrorString;

  /**
   * Takes each view once and copies it into both of its field names, so the alias pairs can never
   * point at different views.
   */
  private BraroTiaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView durationText, @NonNull TextView endTimeText,
      @NonNull TextView locationText, @NonNull View lowerBound,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LoadingIndicatorView progressIndicator, @NonNull TextView startTimeText,
      @NonNull RecyclerView stoppageReportRecycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout tableHeading, @NonNull TextView textErrorString) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.duration = durationText;
    this.endTimeText = endTimeText;
    this.endTime = endTimeText;
    this.locationText = locationText;
    this.lowerBound = lowerBound;
    this.coordinatorLayout = coordinatorLayout;
    this.progressIndicator = progressIndicator;
    this.progressBar = progressIndicator;
    this.startTimeText = startTimeText;
    this.startTime = startTimeText;
    this.stoppageReportRecycler = stoppageReportRecycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeContainer = swipeRefresh;
    this.tableHeading = tableHeading;
    this.textErrorString = textErrorString;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a CoordinatorLayout; any other type fails at the cast with
   * ClassCastException, which happens after the first four lookups succeed, while a missing child
   * ends in NullPointerException instead.
   */
  @NonNull
  public static BraroTiaBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in this fixed order and each overwrites id first, so when several views are
    // missing only the first in this order is reported; e.g. if both end_time and location are
    // absent, id still holds R.id.end_time at the break.
    missingId: {
      id = R.id.duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBound = ViewBindings.findChildViewById(rootView, id);
      if (lowerBound == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants, never the root itself.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      LoadingIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.stoppage_report_recycler;
      RecyclerView stoppageReportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stoppageReportRecycler == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.table_heading;
      LinearLayout tableHeading = ViewBindings.findChildViewById(rootView, id);
      if (tableHeading == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView textErrorString = ViewBindings.findChildViewById(rootView, id);
      if (textErrorString == null) {
        break missingId;
      }

      return new BraroTiaBinding((CoordinatorLayout) rootView, durationText, endTimeText,
          locationText, lowerBound, coordinatorLayout, progressIndicator, startTimeText,
          stoppageReportRecycler, swipeRefresh, tableHeading, textErrorString);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full name, of the
    // form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
