/*
 * Inflates activity_select_unit and binds a mix of plain views and three included layouts. Each
 * included layout is found by id and then bound by its own binding's bind method. inflate attaches
 * the root when asked and calls bind, which walks the ids in order and throws on the first missing
 * one. An included layout that is present but lacks its own required children fails inside its
 * nested bind instead. contentLayout is not looked up by id; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

public final class SelectUnitBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the button_layout view, not the view itself; the same applies to
   * loaderBinding and toolBinding.
   */
  public final ItemButtonBinding buttonLayout;

  public final ConstraintLayout contentLayout;

  public final TextView distanceHeading;

  public final ViewLoaderBinding loaderBinding;

  public final RecyclerView unitsRecycler;

  public final AppBarLayoutBinding toolBinding;

  private SelectUnitBinding(ConstraintLayout rootView, ItemButtonBinding buttonLayout,
      ConstraintLayout contentLayout, TextView distanceHeading, ViewLoaderBinding loaderBinding,
      RecyclerView unitsRecycler, AppBarLayoutBinding toolBinding) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.distanceHeading = distanceHeading;
    this.loaderBinding = loaderBinding;
    this.unitsRecycler = unitsRecycler;
    this.toolBinding = toolBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelectUnitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectUnitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectUnitBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a broken included layout fails here before
      // any later id is checked.
      ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

      // There is no id lookup here: contentLayout is the same ConstraintLayout as rootView. If the
      // root has another type, this cast throws ClassCastException before distance_heading is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.distance_heading;
      TextView distanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeading == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      View llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }
      // loaderBinding comes from the ll_loader id; the field name does not follow the id.
      ViewLoaderBinding binding_loaderBinding = ViewLoaderBinding.bind(llLoader);

      id = R.id.rv_units;
      RecyclerView unitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (unitsRecycler == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_toolBinding = AppBarLayoutBinding.bind(tool);

      // getRoot and contentLayout return the same object, because both are filled from rootView.
      return new SelectUnitBinding((ConstraintLayout) rootView, binding_buttonLayout,
          contentLayout, distanceHeading, binding_loaderBinding, unitsRecycler, binding_toolBinding);
    }
    // The contentLayout step assigns no id, so if distance_heading is missing, id still holds
    // R.id.distance_heading and the message names it correctly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
