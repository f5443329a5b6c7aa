/*
 * Binds an item card layout whose root is a LocoCardView holding a LinearLayout and four text
 * views, one of them a LocoBrandColorTextView. inflate requires an explicit parent and attach flag
 * and passes the inflated root to bind. bind casts the root first, then checks the five children
 * in order. It throws NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCardView;

public final class MiCardBinding {
  private final LocoCardView rootView;

  /**
   * This is the same LocoCardView as rootView; bind passes the one cast root for both.
   */
  public final LocoCardView cardView;

  public final TextView durationText;

  public final TextView hintValue;

  public final LinearLayout textLl;

  public final TextView titleText;

  public final LocoBrandColorTextView titleValueText;

  private MiCardBinding(LocoCardView rootView, LocoCardView cardView, TextView durationText,
      TextView hintValue, LinearLayout textLl, TextView titleText,
      LocoBrandColorTextView titleValueText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.durationText = durationText;
    this.hintValue = hintValue;
    this.textLl = textLl;
    this.titleText = titleText;
    this.titleValueText = titleValueText;
  }

  public LocoCardView getRoot() {
    return rootView;
  }

  public static MiCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mi_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MiCardBinding bind(View rootView) {
    // The cast sits outside the labeled block and before any lookup. A root of another type throws
    // ClassCastException even when every child exists.
    LocoCardView viewCardView = (LocoCardView) rootView;

    int id;
    missingId: {
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, R.id.duration_text);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.hint_value;
      TextView hintValue = ViewBindings.findChildViewById(rootView, R.id.hint_value);
      if (hintValue == null) {
        break missingId;
      }

      id = R.id.text_ll;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, R.id.text_ll);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_value_text;
      LocoBrandColorTextView titleValueText = ViewBindings.findChildViewById(rootView, R.id.title_value_text);
      if (titleValueText == null) {
        break missingId;
      }

      // The root is cast again for the first argument, which yields the same object as
      // viewCardView.
      return new MiCardBinding((LocoCardView) rootView, viewCardView, durationText, hintValue, textLl,
          titleText, titleValueText);
    }
    // For example, if duration_text and hint_value are found but text_ll is not, id is
    // R.id.text_ll and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
