/*
 * Binds the document navigation screen: a fragment container plus an included toolbar layout that
 * gets its own ToolbarBinding. The inflate overloads inflate the screen layout and pass its root
 * to bind. bind finds the fragment container, then the toolbar root, and binds the toolbar through
 * ToolbarBinding.bind before building this object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class DocumentNavigationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * A nested binding rather than a view; reach the toolbar's own views through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DocumentNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach and
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_document_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it is the root of the included layout, which
      // ToolbarBinding.bind handles next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception raised inside ToolbarBinding.bind passes straight out. This method's own
      // message covers only nav_host_fragment and toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DocumentNavigationBinding((ConstraintLayout) rootView, navHostFragment,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
