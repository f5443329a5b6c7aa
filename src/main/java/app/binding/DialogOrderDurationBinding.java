/*
 * Gives typed access to a dialog layout with a title and a RecyclerView, built from
 * R.layout.dialog_order_duration. bind looks up both children in order and needs a
 * LinearLayoutCompat root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DialogOrderDurationBinding {
  private final LinearLayoutCompat rootView;

  public final RecyclerView recyclerView;

  /**
   * This is found under R.id.title_tv. The titleTv field below holds the same reference.
   */
  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private DialogOrderDurationBinding(LinearLayoutCompat rootView, RecyclerView recyclerView,
      LocoTextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so getRoot() is returned unattached.
   */
  public static DialogOrderDurationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOrderDurationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_order_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderDurationBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // recycler_view is checked before this, so a layout missing both ids reports recycler_view.
      id = R.id.title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same titleText is stored in both titleText and titleTv by the constructor.
      return new DialogOrderDurationBinding((LinearLayoutCompat) rootView, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
