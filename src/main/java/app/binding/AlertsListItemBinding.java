/*
 * Binds one alert list row: an arrow image, a title container and a text view, all under a
 * ConstraintLayout root. inflate creates the row without attaching it and hands it to bind. bind
 * looks the three children up in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The only inflate overload takes a parent, which suits list adapters that
 * supply one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

public final class AlertsListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorImageView alertArrow;

  @NonNull
  public final FrameLayout alertTitleLayout;

  @NonNull
  public final LocoTextView alertText;

  private AlertsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorImageView alertArrow, @NonNull FrameLayout alertTitleLayout,
      @NonNull LocoTextView alertText) {
    this.rootView = rootView;
    this.alertArrow = alertArrow;
    this.alertTitleLayout = alertTitleLayout;
    this.alertText = alertText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the row's layout params;
    // attaching happens only if asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_alerts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so whichever lookup fails, the code after this block
    // reports the right name.
    missingId: {
      id = R.id.alert_arrow;
      LocoBrandColorImageView alertArrow = ViewBindings.findChildViewById(rootView, id);
      if (alertArrow == null) {
        break missingId;
      }

      id = R.id.alert_title_fl;
      FrameLayout alertTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleLayout == null) {
        break missingId;
      }

      id = R.id.alert_tv;
      LocoTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new AlertsListItemBinding((ConstraintLayout) rootView, alertArrow, alertTitleLayout,
          alertText);
    }
    // This is reached only by a break, and by then id holds the lookup that returned null; the
    // resource name turns it into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
