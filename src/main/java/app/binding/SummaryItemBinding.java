/*
 * Binds a view tree rooted in a LinearLayout to three text views looked up by id. There is no
 * inflate method, so callers pass a view they already hold.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class SummaryItemBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  /**
   * Typed as AppCompatTextView, while the other two fields are TextView. The view under
   * secondary_value_tv must be one, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView secondaryValueTv;

  @NonNull
  public final TextView valueTextView;

  private SummaryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull AppCompatTextView secondaryValueTv, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.heading = heading;
    this.secondaryValueTv = secondaryValueTv;
    this.valueTextView = valueTextView;
  }

  /**
   * Returns the LinearLayout that bind cast from the passed view.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.secondary_value_tv;
      AppCompatTextView secondaryValueTv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValueTv == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast happens last, after heading, secondary_value_tv and value_text_view were all
      // found.
      return new SummaryItemBinding((LinearLayout) rootView, heading, secondaryValueTv,
          valueTextView);
    }
    // For example, id is R.id.value_text_view when heading and secondary_value_tv were found but
    // that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
