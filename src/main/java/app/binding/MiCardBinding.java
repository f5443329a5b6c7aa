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

  public final LocoCardView itemMiCard;

  public final TextView duration;

  public final TextView hintValue;

  public final LinearLayout textLl;

  public final TextView title;

  public final LocoBrandColorTextView titleValue;

  private MiCardBinding(LocoCardView rootView, LocoCardView itemMiCard, TextView duration,
      TextView hintValue, LinearLayout textLl, TextView title,
      LocoBrandColorTextView titleValue) {
    this.rootView = rootView;
    this.itemMiCard = itemMiCard;
    this.duration = duration;
    this.hintValue = hintValue;
    this.textLl = textLl;
    this.title = title;
    this.titleValue = titleValue;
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
    // The root itself is exposed as b, so a and b are always the same card instance.
    LocoCardView viewItemMiCard = (LocoCardView) rootView;

    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_value;
      LocoBrandColorTextView titleValue = ViewBindings.findChildViewById(rootView, R.id.title_value);
      if (titleValue == null) {
        break missingId;
      }

      return new MiCardBinding((LocoCardView) rootView, viewItemMiCard, duration, hintValue, textLl,
          title, titleValue);
    }
    // Reached only through a break; id then names the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
