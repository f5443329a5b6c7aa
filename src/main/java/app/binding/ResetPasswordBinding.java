/*
 * Typed view holder for the activity_reset_password layout. It exposes a fragment container, the
 * root ConstraintLayout, and the included toolbar wrapped by ToolbarBinding. bind finds the
 * container, casts the root, then binds the toolbar include. It throws a NullPointerException
 * naming the first id whose lookup returned null.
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

public final class ResetPasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frameContainer;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frameContainer, @NonNull ConstraintLayout containerLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a tree not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_container;
      FragmentContainerView frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is cast after the frame_container lookup, so a non-ConstraintLayout root throws
      // ClassCastException before the toolbar is looked up.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Fetched as a plain View, so a missing include is reported as toolbar; checks on its
      // children are left to ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ResetPasswordBinding((ConstraintLayout) rootView, frameContainer, containerLayout,
          binding_toolbar);
    }
    // The message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
