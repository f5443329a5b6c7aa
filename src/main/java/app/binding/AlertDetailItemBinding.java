/*
 * Gives typed access to the views of the item_alert_detail layout, whose root is a
 * LocoConstraintLayoutCard. inflate builds the tree and passes it to bind, which finds four child
 * views by id in a fixed order. It stops at the first absent view with a NullPointerException
 * naming it. Two of the views are also published under a second field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class AlertDetailItemBinding {
  private final LocoConstraintLayoutCard rootView;

  public final RecyclerView alertDetailList;

  /**
   * Both this field and commentsTv are final and set from the same lookup, so they always refer to
   * one view object; changing either changes the other.
   */
  public final LocoBrandColorTextView comments;

  /** The same view under its id's name. */
  public final LocoBrandColorTextView commentsTv;

  public final LocoTextView vehicleNumberText;

  /** The same view under its id's name. */
  public final LocoTextView vehicleNumberTv;

  public final LocoTertiaryButton viewDetailsButton;

  private AlertDetailItemBinding(LocoConstraintLayoutCard rootView,
      RecyclerView alertDetailList, LocoBrandColorTextView comments,
      LocoTextView vehicleNumberText, LocoTertiaryButton viewDetailsButton) {
    this.rootView = rootView;
    this.alertDetailList = alertDetailList;
    this.comments = comments;
    this.commentsTv = comments;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleNumberTv = vehicleNumberText;
    this.viewDetailsButton = viewDetailsButton;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here. If attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  public static AlertDetailItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDetailItemBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order of these checks decides which id appears in the error when more than one view is
      // absent.
      id = R.id.alert_detail_rv;
      RecyclerView alertDetailList = ViewBindings.findChildViewById(rootView, id);
      if (alertDetailList == null) {
        break missingId;
      }

      id = R.id.comments_tv;
      LocoBrandColorTextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.view_details_btn;
      LocoTertiaryButton viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LocoConstraintLayoutCard ends in
      // ClassCastException rather than in the missing-view error.
      return new AlertDetailItemBinding((LocoConstraintLayoutCard) rootView, alertDetailList,
          comments, vehicleNumberText, viewDetailsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
