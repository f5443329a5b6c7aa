/*
 * Wraps the item_action_tab layout, whose root is a LinearLayout, with two LocoTextView children
 * and a container field. bind finds name and then subname, throwing a NullPointerException with
 * the first missing id, and reuses the root as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class ItemActionTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoTextView name;

  @NonNull
  public final LocoTextView subname;

  /**
   * The same object as the root, exposed as a public field, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final LinearLayout container;

  private ItemActionTabBinding(@NonNull LinearLayout rootView, @NonNull LocoTextView name,
      @NonNull LocoTextView subname, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.name = name;
    this.subname = subname;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists, so callers must give a parent, which may be null
   * when attachToParent is false.
   */
  @NonNull
  public static ItemActionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.name;
      LocoTextView name = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subname;
      LocoTextView subname = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      // container needs no lookup and cannot be missing; it is the root cast a second time.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemActionTabBinding((LinearLayout) rootView, name, subname, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
