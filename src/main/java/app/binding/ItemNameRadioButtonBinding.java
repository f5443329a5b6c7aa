/*
 * Gives typed access to a row from item_name_radio_button: a LinearLayout root holding a nested
 * layout, a radio button and a text view. The inflate overloads inflate detached, attach to the
 * parent when asked, and pass the root to bind. bind looks up the three children in order and
 * throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoRadioButton;

public final class ItemNameRadioButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id layout among the root's descendants, so it is a separate view from the root
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LocoRadioButton radioButton;

  @NonNull
  public final TextView textView;

  /** The same view under its id's name. */
  public final TextView text;

  private ItemNameRadioButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull LocoRadioButton radioButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.radioButton = radioButton;
    this.textView = textView;
    this.text = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself; attaching is done separately,
    // and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_name_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameRadioButtonBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.radio_button;
      LocoRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemNameRadioButtonBinding((LinearLayout) rootView, layout, radioButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
