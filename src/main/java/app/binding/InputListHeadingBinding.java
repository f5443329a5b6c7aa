/*
 * Binds the input list heading row, giving typed access to its arrow icon, card, date and duration
 * texts and the lower divider view under a RelativeLayout root. The one-argument inflate delegates
 * with no parent. Both inflate paths end in bind, which resolves each child by id in declaration
 * order and throws with the resource name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class InputListHeadingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  /** The same view under its id's name. */
  public final TextView duration;

  @NonNull
  public final View lowerBond;

  private InputListHeadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull CardView card, @NonNull TextView dateText, @NonNull TextView durationText,
      @NonNull View lowerBond) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.card = card;
    this.dateText = dateText;
    this.durationText = durationText;
    // duration is a second name for durationText; both refer to the single view found under the
    // duration id.
    this.duration = durationText;
    this.lowerBond = lowerBond;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputListHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_list_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputListHeadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      // There is no cast here: the divider is kept as a plain View, so any view type under that id
      // is accepted.
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      return new InputListHeadingBinding((RelativeLayout) rootView, arrowIcon, card, dateText,
          durationText, lowerBond);
    }
    // This line is reached only through a break, so id is the one that failed; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
