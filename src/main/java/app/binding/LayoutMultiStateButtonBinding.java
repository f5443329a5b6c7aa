/*
 * Gives typed access to a button-like row from layout_multi_state_button: a LinearLayoutCompat
 * root holding a text, an icon and a progress bar. The inflate overloads create the view detached,
 * attach it when asked, then bind casts the root and looks up the three children. It throws with
 * the name of the first missing id. The root is exposed through both getRoot and container, and
 * the icon through both iconImage and iconIv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class LayoutMultiStateButtonBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The root itself, not a child, because bind casts rootView for this field.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LocoTextView buttonText;

  @NonNull
  public final LocoImageView iconImage;

  /** The same view under its id's name. */
  public final LocoImageView iconIv;

  @NonNull
  public final LocoProgressBar loadingIndicator;

  private LayoutMultiStateButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull LocoTextView buttonText,
      @NonNull LocoImageView iconImage, @NonNull LocoProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.buttonText = buttonText;
    this.iconImage = iconImage;
    this.iconIv = iconImage;
    this.loadingIndicator = loadingIndicator;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiStateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiStateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_state_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiStateButtonBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // at once instead of a missing-view error. This step assigns no id, so every break below
      // follows an assignment and id is set whenever the message is built.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.button_tv;
      LocoTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      LocoImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LocoProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new LayoutMultiStateButtonBinding((LinearLayoutCompat) rootView, container, buttonText,
          iconImage, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
