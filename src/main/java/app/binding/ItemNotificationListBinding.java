/*
 * Holds typed references to the three text views of a notification list row: description, time and
 * title. inflate builds the row from its layout and passes the root to bind. bind looks up the
 * texts in that order and builds the holder only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be the card type returned by
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemNotificationListBinding {
  private final LocoConstraintLayoutCard rootView;

  public final LocoTextView descriptionTv;

  public final LocoTextView timeTv;

  public final LocoTextView titleTv;

  private ItemNotificationListBinding(LocoConstraintLayoutCard rootView,
      LocoTextView descriptionTv, LocoTextView timeTv, LocoTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  public static ItemNotificationListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply while
    // bind still receives the row's own root. A true flag adds the row afterwards.
    View root = inflater.inflate(R.layout.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches the views below rootView, not rootView itself. The first null ends the
    // block with id still pointing at that view.
    missingId: {
      id = R.id.description_tv;
      LocoTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      LocoTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemNotificationListBinding((LocoConstraintLayoutCard) rootView, descriptionTv,
          timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
