/*
 * Binds a report summary layout under a ConstraintLayout root. It holds distance, travel time and
 * stopped time values with their labels, a today label, an idle time view, a ConstraintLayout
 * Group, a shimmer layout with three placeholder text views, and two plain dividers. bind looks up
 * all fifteen children in declaration order. It returns a binding only when every one is found and
 * otherwise throws, naming the first absent id. The private constructor stores each view by
 * position, so the argument order in bind decides which view lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

@SuppressWarnings("unused")
public final class ReportDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of eight LocoTextView fields; sharing a type, they are kept apart only by their position
   * in the constructor call.
   */
  @NonNull
  public final LocoTextView distance;

  @NonNull
  public final LocoTextView distanceLabelTv;

  @NonNull
  public final LocoTextView idleTimeTv;

  /**
   * A ConstraintLayout Group found by report_data_value_group; this binding only stores it.
   */
  @NonNull
  public final Group reportDataValueGroup;

  /**
   * The shimmer layout found by report_loading_shimmer; together with the three tv_shimmer text
   * views it forms the loading placeholder views exposed here.
   */
  @NonNull
  public final ShimmerFrameLayout reportLoadingShimmer;

  /**
   * separator and viewDivider are both plain View, so a swap between them would not be caught at
   * compile time.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LocoTextView stoppedTime;

  @NonNull
  public final LocoTextView stoppedTimeLabelTv;

  @NonNull
  public final LocoTextView todayLabel;

  @NonNull
  public final LocoTextView travelTime;

  @NonNull
  public final LocoTextView travelTimeLabelTv;

  /**
   * The three shimmer text views are plain TextView, unlike the LocoTextView value and label
   * fields.
   */
  @NonNull
  public final TextView tvShimmerDistance;

  @NonNull
  public final TextView tvShimmerStoppedTime;

  @NonNull
  public final TextView tvShimmerTravelTime;

  @NonNull
  public final View viewDivider;

  /**
   * Sixteen parameters, the root plus fifteen children, each assigned to the field at the matching
   * position.
   */
  private ReportDataBinding(@NonNull ConstraintLayout rootView, @NonNull LocoTextView distance,
      @NonNull LocoTextView distanceLabelTv, @NonNull LocoTextView idleTimeTv,
      @NonNull Group reportDataValueGroup, @NonNull ShimmerFrameLayout reportLoadingShimmer,
      @NonNull View separator, @NonNull LocoTextView stoppedTime,
      @NonNull LocoTextView stoppedTimeLabelTv, @NonNull LocoTextView todayLabel,
      @NonNull LocoTextView travelTime, @NonNull LocoTextView travelTimeLabelTv,
      @NonNull TextView tvShimmerDistance, @NonNull TextView tvShimmerStoppedTime,
      @NonNull TextView tvShimmerTravelTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.distance = distance;
    this.distanceLabelTv = distanceLabelTv;
    this.idleTimeTv = idleTimeTv;
    this.reportDataValueGroup = reportDataValueGroup;
    this.reportLoadingShimmer = reportLoadingShimmer;
    this.separator = separator;
    this.stoppedTime = stoppedTime;
    this.stoppedTimeLabelTv = stoppedTimeLabelTv;
    this.todayLabel = todayLabel;
    this.travelTime = travelTime;
    this.travelTimeLabelTv = travelTimeLabelTv;
    this.tvShimmerDistance = tvShimmerDistance;
    this.tvShimmerStoppedTime = tvShimmerStoppedTime;
    this.tvShimmerTravelTime = tvShimmerTravelTime;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for the first required id not found under rootView. Throws
   * ClassCastException when the root is not a ConstraintLayout or a found view does not match its
   * declared type.
   */
  @NonNull
  public static ReportDataBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported. For example, if both report_loading_shimmer and
    // view_divider are absent, the first four lookups succeed, id holds
    // R.id.report_loading_shimmer at the break, and view_divider is never reached.
    missingId: {
      id = R.id.distance;
      LocoTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_label_tv;
      LocoTextView distanceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabelTv == null) {
        break missingId;
      }

      id = R.id.idle_time_tv;
      LocoTextView idleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idleTimeTv == null) {
        break missingId;
      }

      // Resolved like any other view by id; if the Group is absent from the layout, binding stops
      // here.
      id = R.id.report_data_value_group;
      Group reportDataValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportDataValueGroup == null) {
        break missingId;
      }

      id = R.id.report_loading_shimmer;
      ShimmerFrameLayout reportLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (reportLoadingShimmer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stopped_time;
      LocoTextView stoppedTime = ViewBindings.findChildViewById(rootView, id);
      if (stoppedTime == null) {
        break missingId;
      }

      id = R.id.stopped_time_label_tv;
      LocoTextView stoppedTimeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (stoppedTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.today_label;
      LocoTextView todayLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayLabel == null) {
        break missingId;
      }

      id = R.id.travel_time;
      LocoTextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.travel_time_label_tv;
      LocoTextView travelTimeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeLabelTv == null) {
        break missingId;
      }

      // The three shimmer ids come near the end of the order, so a missing shimmer view is
      // reported only after every value and label view has been found.
      id = R.id.tv_shimmer_distance;
      TextView tvShimmerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerDistance == null) {
        break missingId;
      }

      id = R.id.tv_shimmer_stopped_time;
      TextView tvShimmerStoppedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerStoppedTime == null) {
        break missingId;
      }

      id = R.id.tv_shimmer_travel_time;
      TextView tvShimmerTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerTravelTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen children were found.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; moving two LocoTextView
      // arguments would compile but bind the wrong views.
      return new ReportDataBinding((ConstraintLayout) rootView, distance, distanceLabelTv,
          idleTimeTv, reportDataValueGroup, reportLoadingShimmer, separator, stoppedTime,
          stoppedTimeLabelTv, todayLabel, travelTime, travelTimeLabelTv, tvShimmerDistance,
          tvShimmerStoppedTime, tvShimmerTravelTime, viewDivider);
    }
    // Reached only through a break; id is the last value assigned before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
