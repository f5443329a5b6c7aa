/*
 * Binds a list item layout with a CardView root that shows a start and an end row, each with an
 * icon and a time. The item also has a duration text and two plain views named upperBond and
 * lowerBond. inflate always goes through bind, which resolves the nine children in a fixed order
 * and throws a NullPointerException naming the first absent id. The fields are final, so one
 * binding instance stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class InputListItemBinding {
  private final CardView rootView;

  public final TextView duration;

  public final ImageView endIcon;

  public final TextView endTime;

  /**
   * Kept as a plain View, so any view type with this id satisfies the lookup.
   */
  public final View lowerBond;

  public final LinearLayout relativeLayout;

  public final ImageView startIcon;

  public final LinearLayout startLl;

  public final TextView startTime;

  public final View upperBond;

  private InputListItemBinding(CardView rootView, TextView duration,
      ImageView endIcon, TextView endTime, View lowerBond,
      LinearLayout relativeLayout, ImageView startIcon,
      LinearLayout startLl, TextView startTime, View upperBond) {
    this.rootView = rootView;
    this.duration = duration;
    this.endIcon = endIcon;
    this.endTime = endTime;
    this.lowerBond = lowerBond;
    this.relativeLayout = relativeLayout;
    this.startIcon = startIcon;
    this.startLl = startLl;
    this.startTime = startTime;
    this.upperBond = upperBond;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static InputListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is input_list_item_1. attachToRoot is always false here; attaching, when
    // asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.input_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputListItemBinding bind(View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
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

      // The view with id relative_layout is cast to LinearLayout. If the layout declares a
      // different type there, bind throws a ClassCastException instead of the missing-view error.
      id = R.id.relative_layout;
      LinearLayout relativeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // Reached only when all nine lookups returned non-null. With start_time and upper_bond both
      // missing, the error names start_time, the earlier of the two.
      return new InputListItemBinding((CardView) rootView, duration, endIcon, endTime, lowerBond,
          relativeLayout, startIcon, startLl, startTime, upperBond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
