/*
 * Inflates item_performace_list, whose root is a LocoConstraintLayoutCard, and exposes a recycler,
 * a title, a unit label and a secondary button found by id. The one-argument inflate passes a null
 * parent and no attaching to the three-argument form, which adds the view when asked and then
 * calls bind. bind resolves the four children in order and throws, naming the first missing id.
 * The title and the button each have a second field name that holds the same instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class PerformanceListBinding {
  private final LocoConstraintLayoutCard rootView;

  public final RecyclerView dataRecycler;

  public final LocoTextView titleView;

  /** The same view under its id's name. */
  public final LocoTextView title;

  public final LocoTextView unitView;

  public final LocoSecondaryButton viewMoreButton;

  /** The same view under its id's name. */
  public final LocoSecondaryButton viewMoreLayout;

  private PerformanceListBinding(LocoConstraintLayoutCard rootView, RecyclerView dataRecycler,
      LocoTextView titleView, LocoTextView unitView, LocoSecondaryButton viewMoreButton) {
    this.rootView = rootView;
    this.dataRecycler = dataRecycler;
    this.titleView = titleView;
    // title is the same view as titleView, and viewMoreLayout below is the same button as
    // viewMoreButton, so a listener or text set through either name lands on one view.
    this.title = titleView;
    this.unitView = unitView;
    this.viewMoreButton = viewMoreButton;
    this.viewMoreLayout = viewMoreButton;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  public static PerformanceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PerformanceListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is false, the caller
    // must add the returned root to a container.
    View root = inflater.inflate(R.layout.item_performace_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PerformanceListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.data_recycler;
      RecyclerView dataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      LocoTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unit;
      LocoTextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // The button is found under the view_more_layout id, so the field viewMoreLayout matches the
      // id name while viewMoreButton does not.
      id = R.id.view_more_layout;
      LocoSecondaryButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a LocoConstraintLayoutCard fails
      // with ClassCastException even when all four children exist.
      return new PerformanceListBinding((LocoConstraintLayoutCard) rootView, dataRecycler, titleView, unitView, viewMoreButton);
    }
    // If data_recycler and title exist but unit does not, id is R.id.unit at the break and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
