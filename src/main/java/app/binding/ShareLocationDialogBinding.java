/*
 * Binds dialog_share_location, a layout with a LinearLayout root, into typed fields. They cover a
 * date input, the button under generate_link, the LinearLayout under link_layout, the text under
 * link_text, a loading indicator, a title, and the included layout under dialog_button_layout. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up seven ids in
 * order, builds a nested binding for the include, and throws naming the first missing id. The
 * constructor is private, so every instance comes from bind with all fields present.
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
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class ShareLocationDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoTextInputEditText date;

  /**
   * A nested PartialTransactMoneyButtonBinding built from the include's root, so views inside that
   * include are reached through this object.
   */
  @NonNull
  public final PartialTransactMoneyButtonBinding dialogButtonLayout;

  @NonNull
  public final LocoButton generateLink;

  /**
   * A separate LinearLayout found under link_layout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final LocoBrandColorTextView linkText;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView title;

  private ShareLocationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LocoTextInputEditText date,
      @NonNull PartialTransactMoneyButtonBinding dialogButtonLayout,
      @NonNull LocoButton generateLink, @NonNull LinearLayout linkLayout,
      @NonNull LocoBrandColorTextView linkText, @NonNull LoadingIndicatorView progressBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.dialogButtonLayout = dialogButtonLayout;
    this.generateLink = generateLink;
    this.linkLayout = linkLayout;
    this.linkText = linkText;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped and the caller must
   * attach the root itself.
   */
  @NonNull
  public static ShareLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so bind gets the layout's own root with params
   * suited to parent. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ShareLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLocationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      LocoTextInputEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dialog_button_layout;
      // The include is found as a plain View and bound at once, so its nested binding exists
      // before generate_link and the later ids are checked.
      View dialogButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonLayout == null) {
        break missingId;
      }
      PartialTransactMoneyButtonBinding binding_dialogButtonLayout = PartialTransactMoneyButtonBinding.bind(dialogButtonLayout);

      id = R.id.generate_link;
      LocoButton generateLink = ViewBindings.findChildViewById(rootView, id);
      if (generateLink == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_text;
      LocoBrandColorTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all seven lookups
      // succeeded.
      return new ShareLocationDialogBinding((LinearLayout) rootView, date,
          binding_dialogButtonLayout, generateLink, linkLayout, linkText, progressBar, title);
    }
    // Reports the missing view by resource name, for example id/link_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
