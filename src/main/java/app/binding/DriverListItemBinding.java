/*
 * Binds one driver row: a LinearLayout root holding name, number and status texts plus a separator
 * view. inflate builds the row and bind resolves the four children by id, returning a binding or
 * throwing with the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class DriverListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field instead of looking up a child, so
   * getRoot() and driverLayout return one view.
   */
  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverNumber;

  /**
   * Typed as plain View, so any view class at id separator is accepted without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView status;

  private DriverListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout driverLayout, @NonNull TextView driverName,
      @NonNull TextView driverNumber, @NonNull View separator, @NonNull TextView status) {
    this.rootView = rootView;
    this.driverLayout = driverLayout;
    this.driverName = driverName;
    this.driverNumber = driverNumber;
    this.separator = separator;
    this.status = status;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached; use the three-argument form to get layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Taken from the root itself before any id is set, so this step cannot lead to the
      // missing-id error; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout driverLayout = (LinearLayout) rootView;

      id = R.id.driver_name;
      TextView driverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_number;
      TextView driverNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverNumber == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new DriverListItemBinding((LinearLayout) rootView, driverLayout, driverName,
          driverNumber, separator, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
