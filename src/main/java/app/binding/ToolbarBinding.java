/*
 * Inflates the toolbar layout, whose root is a LocoCustomToolbar, and exposes it along with one
 * child found by id. inflate attaches the view when asked and then calls bind, which fails if
 * blocked_icon is absent. The toolbar field and getRoot return the same instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;

public final class ToolbarBinding {
  private final LocoCustomToolbar rootView;

  public final LinearLayout blockedIcon;

  public final LocoCustomToolbar toolbar;

  private ToolbarBinding(LocoCustomToolbar rootView, LinearLayout blockedIcon,
      LocoCustomToolbar toolbar) {
    this.rootView = rootView;
    this.blockedIcon = blockedIcon;
    this.toolbar = toolbar;
  }

  public LocoCustomToolbar getRoot() {
    return rootView;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must give the toolbar layout params
    // when it adds the view to a container.
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blocked_icon;
      LinearLayout blockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedIcon == null) {
        break missingId;
      }

      // The root view itself is the toolbar.
      LocoCustomToolbar toolbar = (LocoCustomToolbar) rootView;

      // The root argument and the toolbar argument are the same cast object, so rootView and
      // toolbar always match.
      return new ToolbarBinding((LocoCustomToolbar) rootView, blockedIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
