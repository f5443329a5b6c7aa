/*
 * Holds the views of a list row with start and end time, location and icon views, distance and
 * duration texts, and three plain divider-style views. inflate builds the row from item_mov_list
 * and hands the root to bind, which resolves fourteen descendants in a fixed order and fails on
 * the first one absent. Distance and duration are each reachable through two fields that the
 * constructor fills with the same TextView, so changes made through either name affect one widget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class MovItemBinding {
  @NonNull
  private final LocoConstraintLayout rootView;

  @NonNull
  public final TextView distanceTv;

  /** The same view under its id's name. */
  public final TextView distance;

  @NonNull
  public final TextView durationTv;

  /** The same view under its id's name. */
  public final TextView duration;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout endInfo;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView endTime;

  /**
   * lowerBond, separator and upperBond are typed as plain View, so their lookups only test
   * presence and never cast.
   */
  @NonNull
  public final View lowerBond;

  /**
   * Cast to LinearLayout, its declared type, although it is found under the id relative_layout; a
   * layout declaring another type there makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final LinearLayout startLl;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View upperBond;

  private MovItemBinding(@NonNull LocoConstraintLayout rootView, @NonNull TextView distanceTv,
      @NonNull TextView durationTv, @NonNull ImageView endIcon, @NonNull LinearLayout endInfo,
      @NonNull TextView endLocation, @NonNull TextView endTime, @NonNull View lowerBond,
      @NonNull LinearLayout relativeLayout, @NonNull View separator, @NonNull ImageView startIcon,
      @NonNull LinearLayout startLl, @NonNull TextView startLocation, @NonNull TextView startTime,
      @NonNull View upperBond) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    // Both fields get the same reference and there is no second lookup, so distance and distanceTv
    // can never point at different views; the same holds for duration below.
    this.distance = distanceTv;
    this.durationTv = durationTv;
    this.duration = durationTv;
    this.endIcon = endIcon;
    this.endInfo = endInfo;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.lowerBond = lowerBond;
    this.relativeLayout = relativeLayout;
    this.separator = separator;
    this.startIcon = startIcon;
    this.startLl = startLl;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.upperBond = upperBond;
  }

  @NonNull
  public LocoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and bind then runs on the detached root. The addView afterwards attaches it only when
    // asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mov_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups follow alphabetical id order. With several children missing, the one whose id name
    // sorts first is reported, e.g. distance before end_time.
    missingId: {
      id = R.id.distance;
      TextView distanceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView durationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_info;
      LinearLayout endInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endInfo == null) {
        break missingId;
      }

      id = R.id.end_location;
      TextView endLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_ll;
      LinearLayout startLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startLl == null) {
        break missingId;
      }

      id = R.id.start_location;
      TextView startLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.upper_bond;
      View upperBond = ViewBindings.findChildViewById(rootView, id);
      if (upperBond == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen children were found, so a root that is not a
      // LocoConstraintLayout throws ClassCastException only once its children are complete.
      return new MovItemBinding((LocoConstraintLayout) rootView, distanceTv, durationTv, endIcon,
          endInfo, endLocation, endTime, lowerBond, relativeLayout, separator, startIcon, startLl,
          startLocation, startTime, upperBond);
    }
    // id still holds the step that broke out. For example, if only upper_bond is absent, id is
    // R.id.upper_bond and the message names upper_bond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
