/*
 * Binds an asset report row laid out in a RelativeLayout: date, time, location and value text
 * views, a linear layout, and a plain View under lower_bond. bind looks up six ids in a fixed
 * order and throws with the first missing id's name; otherwise it casts the root and builds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ItemAssetReportBinding {
  private final RelativeLayout rootView;

  public final TextView date;

  public final LinearLayout layoutLinear;

  public final TextView location;

  public final View lowerBond;

  public final TextView time;

  public final TextView value;

  private ItemAssetReportBinding(RelativeLayout rootView, TextView date,
      LinearLayout layoutLinear, TextView location, View lowerBond,
      TextView time, TextView value) {
    this.rootView = rootView;
    this.date = date;
    this.layoutLinear = layoutLinear;
    this.location = location;
    this.lowerBond = lowerBond;
    this.time = time;
    this.value = value;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, so callers must give a parent and an attach flag; with
   * attachToParent true the parent must not be null, since addView is called on it.
   */
  public static ItemAssetReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_asset_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is date, layout_ll, location, lower_bond, time, value; for example, with time and
   * value both absent the exception names time, because the search stops there.
   */
  public static ItemAssetReportBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The id layout_ll fills the field layoutLinear.
      id = R.id.layout_ll;
      LinearLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all six
      // children were found.
      return new ItemAssetReportBinding((RelativeLayout) rootView, date, layoutLinear, location,
          lowerBond, time, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
