/*
 * Binds a tab item layout with three required children: a separator, an icon and a title. inflate
 * produces the root, and bind either returns the holder or throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class LandingTabBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoImageView icon;

  @NonNull
  public final LocoTextView title;

  private LandingTabBinding(@NonNull ConstraintLayout rootView, @NonNull LocoSeparator separator,
      @NonNull LocoImageView icon, @NonNull LocoTextView title) {
    this.rootView = rootView;
    this.separator = separator;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; because attaching happens only when asked,
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_v3_landing_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run for the separator, then the icon, then the title; the first null breaks out
    // with id still holding that view's id.
    missingId: {
      id = R.id.selection_bottom_separator_view;
      LocoSeparator separator = (LocoSeparator) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_icon_iv;
      LocoImageView icon = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tab_title_tv;
      LocoTextView title = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here with no check, so a root other than ConstraintLayout throws
      // ClassCastException after all three lookups succeeded.
      return new LandingTabBinding((ConstraintLayout) rootView, separator, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
