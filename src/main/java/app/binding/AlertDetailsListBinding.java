/*
 * Binds the alert details list layout to typed view references. inflate builds the view tree
 * detached, optionally adds it to a parent, and then passes it to bind. bind looks up the
 * navigation host container and the toolbar, and wraps the toolbar's own children through
 * AppBarLayoutBinding. A binding is built only when both views are found; otherwise bind throws a
 * NullPointerException naming the id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class AlertDetailsListBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final AppBarLayoutBinding toolbar;

  private AlertDetailsListBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView navHostFragment, @NonNull AppBarLayoutBinding toolbar) {
    this.root = root;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlertDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done by hand below, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_alert_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDetailsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.nav_host_alert_details_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_tool = AppBarLayoutBinding.bind(tool);

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException instead of reaching the missing-id path.
      return new AlertDetailsListBinding((ConstraintLayout) rootView, navHostFragment,
          binding_tool);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // the navigation host is found but the toolbar is not, id is R.id.tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
